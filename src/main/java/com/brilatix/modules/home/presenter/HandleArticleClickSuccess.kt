/*
 * Finishes a successful article click by hiding loading and then navigating.
 */
package com.brilatix.modules.home.presenter

import android.view.View
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.homecontent.CategoryInfoEntity

internal class HandleArticleClickSuccess(
    private val presenter: HomePresenter,
    private val entity: CategoryInfoEntity,
    private val navigator: FragmentNavigator?,
    private val map: Map<View, String>,
) {
    suspend fun invoke() {
        presenter.view?.hideLoading()
        val navigationCommand = entity.navigationCommand
        // A null command, a null type or a null navigator each fall back to opening category
        // details. This keeps a command from reaching the handler without a navigator.
        if (navigationCommand?.type != null && navigator != null) {
            presenter.navigationCommandHandler.handleCommand(navigationCommand, navigator)
        } else {
            presenter.router.openCategoryDetails(entity, map)
        }
    }
}
