/*
 * Forwards each SUCCESS traits result, paired with the theme result it was built from, to
 * ShowTraitsWork through presenter.withMainContext.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ShowTraitsCollector(
    private val presenter: HomePresenter,
    private val scope: CoroutineScope,
    private val theme: Resource<ThemeEntity>,
    private val isRefresh: Boolean,
    private val onDone: (() -> Unit)?
) : FlowCollector<Resource<List<TraitEntity>>> {
    override suspend fun emit(value: Resource<List<TraitEntity>>) {
        // Non-success results are dropped, so onDone runs once per SUCCESS emission and not at all
        // if none arrives.
        if (value.status == Status.SUCCESS) {
            presenter.withMainContext {
                ShowTraitsWork(value, theme, presenter, isRefresh, onDone)()
            }
        }
    }
}
