/*
 * Recovers from a failed promoted-article click: a connection error offers a retry dialog, and any
 * other error is logged before falling back to the category details screen.
 */
package com.brilatix.modules.home.presenter

import android.view.View
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.utils.extensions.isConnectionError
import com.brilatix.entities.homecontent.CategoryInfoEntity
import timber.log.Timber

internal suspend fun HomePresenter.handlePromotedArticleClickFailure(
    e: Throwable,
    entity: CategoryInfoEntity,
    analyticsMap: Map<View, String>) {

    if (e.isConnectionError()) {
        view?.showNoConnectionDialog(NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY, null) {
            // Retry reruns the whole click handler with the same entity and analytics map.
            handlePromotedArticleClick(entity, analyticsMap)
        }
        return
    }

    Timber.e(e)
    view?.dismissNoConnectionDialog()
    router.openCategoryDetails(entity, analyticsMap)
}
