/*
 * Passes traits and theme to presenter.setUtilityButtons only when both carry data, then calls
 * onDone either way so the caller's completion callback still fires.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity

internal class ShowTraitsWork(
    private val traits: Resource<List<TraitEntity>>,
    private val theme: Resource<ThemeEntity>,
    private val presenter: HomePresenter,
    private val isRefresh: Boolean,
    private val onDone: (() -> Unit)?
) {
    operator fun invoke() {
        val traitData = traits.data
        val themeData = theme.data
        if (traitData != null && themeData != null) {
            presenter.setUtilityButtons(traitData, themeData, isRefresh)
        }
        onDone?.invoke()
    }
}
