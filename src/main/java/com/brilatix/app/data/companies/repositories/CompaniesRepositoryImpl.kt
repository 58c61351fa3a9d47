/*
 * Injectable repository with no body of its own. It passes the context, companies API service and
 * company DAO straight to BaseCompaniesRepositoryImpl, so all of its behaviour comes from that
 * base class.
 */
package com.brilatix.app.data.companies.repositories

import android.content.Context
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.services.CompaniesApiService
import javax.inject.Inject

class CompaniesRepositoryImpl @Inject constructor(
        context: Context,
        service: CompaniesApiService,
        companyDao: CompanyDao)

    : BaseCompaniesRepositoryImpl
      (context, service, companyDao)
