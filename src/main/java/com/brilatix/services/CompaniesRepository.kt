/*
 * Provides one Resource-wrapped Flow filtered by organization, category and an optional search,
 * and three one-shot loads keyed by company uuid.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.company.CompanyEntity
import kotlinx.coroutines.flow.Flow

interface CompaniesRepository {

    suspend fun observeCompanies(
        organizationUuid: String,
        categoryId: Int,
        search: String?
    ): Flow<Resource<List<CompanyEntity>>>

    /**
     * Accepts a null companyUuid yet declares a non-null CompanyEntity result.
     */
    suspend fun getCompanyByUuid(companyUuid: String?): CompanyEntity

    suspend fun loadCompanyContacts(companyUuid: String): CompanyEntity

    suspend fun loadCompanyEmployees(companyUuid: String): List<CompanyEntity>
}
