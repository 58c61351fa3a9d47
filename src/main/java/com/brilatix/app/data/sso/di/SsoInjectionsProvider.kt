/*
 * Gives callers an SsoRepository through a single getter.
 */
package com.brilatix.app.data.sso.di

import com.brilatix.services.SsoRepository

interface SsoInjectionsProvider {
    fun getSsoRepository(): SsoRepository
}
