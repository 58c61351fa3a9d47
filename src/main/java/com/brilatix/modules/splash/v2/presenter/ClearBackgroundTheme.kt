/*
 * Resets the attached view's theme by applying a null theme to it.
 */
package com.brilatix.modules.splash.v2.presenter

import androidx.core.content.ContextCompat

import com.brilatix.R

internal fun SplashV2Presenter.clearBackgroundTheme() {
    ContextCompat.getColor(context, R.color.white)
    view?.applyTheme(null)
}
