/*
 * Passes a theme to the attached view, or does nothing when no view is attached.
 */
package com.brilatix.modules.profile.v1.presenter

import com.brilatix.entities.theme.ThemeEntity

internal fun ProfileV1Presenter.applyTheme(theme: ThemeEntity) {
    view?.showTheme(theme)
}
