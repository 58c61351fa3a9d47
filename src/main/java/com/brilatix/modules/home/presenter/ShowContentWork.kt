/*
 * Shows the theme with an empty item list when theme data exists, then calls onDone in every case,
 * even without data.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity

internal class ShowContentWork(
    private val resource: Resource<ThemeEntity>,
    private val presenter: HomePresenter,
    private val isRefresh: Boolean,
    private val onDone: (() -> Unit)?
) {
    operator fun invoke() {
        resource.data?.let {
            presenter.view?.showContent(arrayListOf(), it, isRefresh)
        }
        onDone?.invoke()
    }
}
