/*
 * Pushes the entity's count to the presenter's view as a badge, and does nothing when the view is
 * null.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.entities.userinfo.NotificationsCountDataEntity

internal class NotificationCountLambda(
    private val presenter: HomePresenter,
    private val entity: NotificationsCountDataEntity
) {
    suspend operator fun invoke() {
        presenter.view?.showBadgeCount(entity.count)
    }
}
