/*
 * Exposes the open source licenses repository to whatever component implements or depends on this
 * provider.
 */
package com.brilatix.app.data.opensourcelicenses.di

import com.brilatix.services.OpenSourceLicensesRepository

interface OpenSourceLicensesInjectionsProvider {
    fun getOpenSourceLicensesRepository(): OpenSourceLicensesRepository
}
