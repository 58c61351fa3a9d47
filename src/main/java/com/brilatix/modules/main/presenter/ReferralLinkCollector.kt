package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralLinkCollector(private val presenter: MainPresenter,
                                     private val scope: CoroutineScope) :
        FlowCollector<Resource<UserInfoEntity>> {

    override suspend fun emit(value: Resource<UserInfoEntity>) {
        // Emissions still loading or without data or a uuid are skipped. Each other one that has a
        // uuid starts the share flow again.
        if (isReferralLinkPending(value)) return
        value.data?.uuid?.let {

            presenter.withMainContext { presenter.shareReferralLink(it) }
        }
    }
}
