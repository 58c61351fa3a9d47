/*
 * Wraps the company looked up by the user's company uuid as success, passing a null uuid when user
 * data is absent.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.modules.home.contract.HomeScreenContentData

private suspend fun HomePresenter.loadCompany(content: HomeScreenContentData) =
    Resource.success(companiesRepository.getCompanyByUuid(content.userInfo.data?.companyUuid))
