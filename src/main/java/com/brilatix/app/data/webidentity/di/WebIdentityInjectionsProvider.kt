/*
 * Exposes the web identity repository from the dependency graph to callers outside it.
 */
package com.brilatix.app.data.webidentity.di

import com.brilatix.services.WebIdentityRepository

interface WebIdentityInjectionsProvider {
    fun webIdentityRepository(): WebIdentityRepository
}
