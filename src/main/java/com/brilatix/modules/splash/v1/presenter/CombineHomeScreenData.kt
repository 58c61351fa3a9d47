/*
 * Unwraps the theme, content and banner resources to their data payloads and packs them, with the
 * two plain lists, into one HomeScreenData.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.splash.v1.presenter.SplashV1Presenter.HomeScreenData

private fun combineHomeScreenData(
    themeResourceData: Resource<ThemeEntity?>,
    contentResourceData: Resource<List<Nothing>?>,
    menuItems: List<Nothing>?,
    bannerResourceData: Resource<List<Nothing>?>,
    moduleItems: List<Nothing>?,
): HomeScreenData {
    // Resource status is dropped here, and the last argument is always false.
    return HomeScreenData(
        themeResourceData.data,
        contentResourceData.data,
        menuItems,
        bannerResourceData.data,
        moduleItems,
        false,
    )
}
