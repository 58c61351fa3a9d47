/*
 * Turns each user-info emission into a share of the user's uuid. When both the data and its uuid
 * are present, it switches to the main context and starts the share flow with the uuid as the
 * share text. Emissions missing either value are skipped.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ShareClickCollector(private val presenter: ProfileV2Presenter, private val scope: CoroutineScope) :
    FlowCollector<Resource<UserInfoEntity>> {

    override suspend fun emit(value: Resource<UserInfoEntity>) {
        value.data?.uuid?.let {
            presenter.withMainContext { ShareTextSuspendAction(presenter, it)() }
        }
    }
}
