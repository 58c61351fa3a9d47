/*
 * Suspending shortcut that returns the presenter's isCacheAvailable result for a fixed argument.
 */
package com.brilatix.modules.splash.v2.presenter

internal suspend fun SplashV2Presenter.resumeIsCacheAvailable() = isCacheAvailable("")
