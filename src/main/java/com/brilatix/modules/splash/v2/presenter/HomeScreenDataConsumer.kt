/*
 * Handles a successful home content load by saving the theme's primary color, building a
 * navigation bundle and asking the view to navigate with shared element transitions. The bundle
 * combines the loaded data, the presenter's segment data and the values given to the constructor.
 * It sets the same keys as the error path, plus theme content and cache-status flags.
 */
package com.brilatix.modules.splash.v2.presenter

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.brilatix.R
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink

internal class HomeScreenDataConsumer(
    private val presenter: SplashV2Presenter,
    private val sharedElements: MutableMap<View, String>,
    private val bitmap: Bitmap?,
    private val deepLink: BranchDeepLink?,
    private val manualBuildingSwitch: Boolean,
    private val preloadedHomeData: PreloadedHomeData?,
) : (SplashV2Presenter.HomeScreenData) -> Unit {

    override fun invoke(homeScreenData: SplashV2Presenter.HomeScreenData) {
        // The write is applied asynchronously, and a null primary color removes the key.
        presenter.sharedPreferences.edit()
            .putString("themePrimaryColor", homeScreenData.themeEntity?.primaryColor)
            .apply()
        val bundle = Bundle()
        // A missing segment data, building or uuid yields false.
        val isGecinaBuilding = presenter.context.resources.getStringArray(R.array.gecina_buildings_uuids)
            .contains(presenter.segmentData?.defaultBuildingEntity?.uuid)
        bundle.apply {
            putBoolean("isGecinaBuilding", isGecinaBuilding)
            putParcelable("themeContent", homeScreenData.themeEntity)
            putParcelable("backroundBitmap", bitmap)
            putSerializable("deeplink_params", deepLink)
            putBoolean("homeContentLoadedFromCache", homeScreenData.isLoadedFromCache)
            // When segment data is missing, both cache flags default to false.
            putBoolean(
                "paymentsAndCompanyLoadedFromCache",
                presenter.segmentData?.arePaymentsAndCompanyLoadedFromCache ?: false,
            )
            putBoolean(
                "buildingsAndUserLoadedFromCache",
                presenter.segmentData?.areBuildingsAndUserLoadedFromCache ?: false,
            )
            putBoolean("extra_manual_building_switch", manualBuildingSwitch)
            putParcelable("preloaded_home_data", preloadedHomeData)
        }
        // If the view is null, no navigation happens and the bundle is dropped.
        presenter.view?.navigateWithTransitions(
            sharedElements,
            bundle,
        )
    }
}
