/*
 * Declares one suspend call with no arguments and no return value.
 */
package com.brilatix.services

interface WhitelabelBaseUrlRepository {

    suspend fun loadBaseUrl()
}
