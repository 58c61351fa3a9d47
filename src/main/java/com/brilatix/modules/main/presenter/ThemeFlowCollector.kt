/*
 * Runs onComplete through the presenter's main context whenever the collected flow emits a SUCCESS
 * or ERROR resource, and ignores other statuses.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeFlowCollector(
    private val presenter: MainPresenter,
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            // ERROR also counts as done, so loadTheme's callback runs whether or not the theme
            // loads, and it runs again on each later such emission.
            Status.SUCCESS, Status.ERROR -> {
                presenter.withMainContext {
                    onComplete()
                }
            }
            else -> { }
        }
    }
}
