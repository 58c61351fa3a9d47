/*
 * Wraps an article click as a no-argument callback that the no-connection dialog can repeat.
 * Invoking it calls the presenter's handleArticleClick again with the stored entity, map and
 * navigator.
 */
package com.brilatix.modules.home.presenter

import android.view.View
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.homecontent.CategoryInfoEntity

internal class HandleArticleClickRetry(
    private val presenter: HomePresenter,
    private val entity: CategoryInfoEntity,
    private val map: Map<View, String>,
    private val navigator: FragmentNavigator?,
) : () -> Unit {
    override fun invoke() {
            presenter.handleArticleClick(entity, map, navigator)
        }
}
