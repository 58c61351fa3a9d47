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
        // Loading emissions are dropped; a loaded or failed answer reaches the view, so onDone
        // also fires when the traits fail.
        if (value.status != Status.LOADING) {
            presenter.withMainContext {
                ShowTraitsWork(value, theme, presenter, isRefresh, onDone)()
            }
        }
    }
}
