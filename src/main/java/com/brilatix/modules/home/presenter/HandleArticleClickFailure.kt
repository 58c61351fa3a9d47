/*
 * Handles a failed article click by the kind of error. Connection errors show a no-connection
 * dialog whose retry callback repeats the whole click through HandleArticleClickRetry. Any other
 * error is logged, and navigation then goes ahead exactly as in HandleArticleClickSuccess.
 */
package com.brilatix.modules.home.presenter

import android.view.View
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.utils.extensions.isConnectionError
import com.brilatix.entities.homecontent.CategoryInfoEntity
import timber.log.Timber

internal class HandleArticleClickFailure(
    private val presenter: HomePresenter,
    private val throwable: Throwable,
    private val entity: CategoryInfoEntity,
    private val navigator: FragmentNavigator?,
    private val map: Map<View, String>,
) {
    suspend fun invoke() {
        // Loading is hidden first so that neither branch leaves the indicator showing.
        presenter.view?.hideLoading()
        if (throwable.isConnectionError()) {
            presenter.view?.showNoConnectionDialog(
                dialogType = NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                onDismissListener = null,
                repeatCallback = HandleArticleClickRetry(
                    presenter = presenter,
                    entity = entity,
                    map = map,
                    navigator = navigator,
                )
            )
        } else {
            Timber.e(throwable)
            presenter.view?.dismissNoConnectionDialog()
            val navigationCommand = entity.navigationCommand
            // The command handler is used only when the command has a type and a navigator exists.
            // Otherwise the category details open with the entity and view map.
            if (navigationCommand?.type != null && navigator != null) {
                presenter.navigationCommandHandler.handleCommand(navigationCommand, navigator)
            } else {
                presenter.router.openCategoryDetails(entity, map)
            }
        }
    }
}
