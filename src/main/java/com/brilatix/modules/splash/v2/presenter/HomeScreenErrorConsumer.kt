/*
 * Handles a failed home content load by logging the error and still navigating onward with shared
 * element transitions, so the splash flow continues without loaded content.
 */
package com.brilatix.modules.splash.v2.presenter

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import timber.log.Timber

internal class HomeScreenErrorConsumer(
    private val presenter: SplashV2Presenter,
    private val sharedElements: MutableMap<View, String>,
    private val bitmap: Bitmap?,
    private val deepLink: BranchDeepLink?,
    private val preloadedHomeData: PreloadedHomeData?,
    private val manualBuildingSwitch: Boolean,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        // Only the bitmap, deep link, preloaded data and building-switch flag are passed. The
        // theme, cache-flag and isGecinaBuilding keys set by the success path are absent from this
        // bundle.
        val bundle = Bundle().apply {
            putParcelable("backroundBitmap", bitmap)
            putSerializable("deeplink_params", deepLink)
            putParcelable("preloaded_home_data", preloadedHomeData)
            putBoolean("extra_manual_building_switch", manualBuildingSwitch)
        }
        presenter.view?.navigateWithTransitions(
            sharedElements,
            bundle,
        )
    }
}
