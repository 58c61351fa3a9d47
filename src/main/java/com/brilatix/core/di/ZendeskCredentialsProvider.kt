/*
 * Supplies ZendeskCredentials from a suspending call whose result cannot be null.
 */
package com.brilatix.core.di

import com.brilatix.core.entities.zendesk.ZendeskCredentials

interface ZendeskCredentialsProvider {
    suspend fun getZendeskCredentials(): ZendeskCredentials
}
