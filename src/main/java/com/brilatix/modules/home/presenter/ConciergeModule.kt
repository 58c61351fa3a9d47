/*
 * Fetches support credentials and opens the support screen with them; any failure in either step
 * is only logged at debug level.
 */
package com.brilatix.modules.home.presenter

import timber.log.Timber

suspend fun HomePresenter.handleConciergeModule() {
        runCatching {
            val zendeskCredentials = zendeskCredentialsProvider.getZendeskCredentials()
            router.openZendeskSupport(context, zendeskCredentials)
        }.onFailure { throwable ->
            Timber.d(throwable, "Unable to get Zendesk Credentials")
        }
}
