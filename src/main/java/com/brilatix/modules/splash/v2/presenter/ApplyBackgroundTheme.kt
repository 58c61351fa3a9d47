/*
 * Pushes the data of a loaded theme resource to the attached view, if there is one.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity

internal fun SplashV2Presenter.applyBackgroundTheme(
    t: Resource<ThemeEntity>,
    color: Int
) {
    view?.applyTheme(t.data)
}
