/*
 * Collects notification-count resources from a flow and, when the nested payload exists, runs
 * NotificationCountLambda for the presenter on its main context.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.NotificationsCountEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NotificationCountCollector(
    private val presenter: HomePresenter,
    private val scope: CoroutineScope
) : FlowCollector<Resource<NotificationsCountEntity>> {
    override suspend fun emit(value: Resource<NotificationsCountEntity>) {
        // Any emission whose outer or inner data is null is dropped without touching the
        // presenter.
        value.data?.data?.run{
            val entity = this
            presenter.withMainContext {
                NotificationCountLambda(presenter, entity).invoke()
            }
        }
    }
}
