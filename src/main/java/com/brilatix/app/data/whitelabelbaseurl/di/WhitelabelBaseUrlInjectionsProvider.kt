/*
 * Lets a component hand out the whitelabel base URL repository.
 */
package com.brilatix.app.data.whitelabelbaseurl.di

import com.brilatix.services.WhitelabelBaseUrlRepository

interface WhitelabelBaseUrlInjectionsProvider {
    fun getWhitelabelBaseUrlRepository(): WhitelabelBaseUrlRepository
}
