package com.brilatix.core.di

/**
 * The signed-in user's uuid, or null when no user is known.
 */
interface UserUuidProvider {
    suspend fun getUserUuid(): String?
}
