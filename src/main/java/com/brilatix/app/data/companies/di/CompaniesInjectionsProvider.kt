/*
 * Declares the single property through which a holder hands out the CompaniesRepository used by
 * the companies feature.
 */
package com.brilatix.app.data.companies.di

import com.brilatix.services.CompaniesRepository

interface CompaniesInjectionsProvider {
    val companiesRepository: CompaniesRepository
}
