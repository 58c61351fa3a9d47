package com.brilatix.core.di

import java.io.Serializable

interface ZendeskCredentialsProvider {
    /**
     * Typed only as Serializable; callers must cast it and handle null.
     */
    suspend fun getZendeskCredentials(): Serializable?
}
