/*
 * Receives theme resources for the selected building and reacts only to settled results. On each
 * success or error it hides the view's loading indicator and applies the theme on the main
 * context, passing along the building-switch flag and deep link it was built with.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedBuildingCollector(
    private val presenter: MainPresenter,
    private val coroutineScope: CoroutineScope,
    private val forceBuildingSwitch: Boolean,
    private val deepLink: BranchDeepLink?
): FlowCollector<Resource<ThemeEntity?>> {

    override suspend fun emit(value: Resource<ThemeEntity?>) {
        // LOADING emissions are ignored; an error still applies value.data, which may be null.
        if (value.status == Status.SUCCESS || value.status == Status.ERROR) {
            presenter.withMainContext {
                // A null view skips both calls.
                presenter.view?.hideLoading()
                presenter.view?.applyTheme(value.data, forceBuildingSwitch, deepLink)
            }
        }
    }
}
