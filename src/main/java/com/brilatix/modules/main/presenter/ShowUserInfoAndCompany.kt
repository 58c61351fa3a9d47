/*
 * Passes a resource's data and a company to the view, and does nothing when the data is null.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.userinfo.UserInfoEntity

/**
 * The result is null when the data or the view is null, and Unit otherwise.
 */
internal fun MainPresenter.showUserInfoAndCompany(
    res: Resource<UserInfoEntity>,
    company: CompanyEntity
) = res.data?.run {
    view?.showUserInfo(this)
    view?.showCompany(company)
}
