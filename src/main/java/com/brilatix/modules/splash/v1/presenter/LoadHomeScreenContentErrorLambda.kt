/*
 * Handles a failed home content load by logging the error and still moving to the next screen,
 * passing only the splash state the handler was built with.
 */
package com.brilatix.modules.splash.v1.presenter

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import timber.log.Timber

internal class LoadHomeScreenContentErrorLambda(
    private val backgroundBitmap: Bitmap?,
    private val preloadedHomeData: PreloadedHomeData?,
    private val deepLink: BranchDeepLink?,
    private val presenter: SplashV1Presenter,
    private val sharedElements: Map<View, String>,
    private val manualBuildingSwitch: Boolean
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        // Unlike the success path, this Bundle carries no home content, traits or theme, so the
        // next screen gets only the background, deep link, preloaded data and switch flag.
        val extraData = Bundle()
        extraData.putParcelable("backroundBitmap", backgroundBitmap)
        extraData.putSerializable("deeplink_params", deepLink)
        extraData.putParcelable("preloaded_home_data", preloadedHomeData)
        extraData.putBoolean("extra_manual_building_switch", manualBuildingSwitch)
        presenter.view?.showNextScreen(sharedElements, extraData)
    }
}
