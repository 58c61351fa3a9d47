/*
 * Hands a theme to the presenter's view; nothing happens while view is null.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.entities.theme.ThemeEntity

internal class ApplyThemeWork(
    private val presenter: HomePresenter,
    private val theme: ThemeEntity
) {
    operator fun invoke() { presenter.view?.applyTheme(theme) }
}
