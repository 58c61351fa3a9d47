/*
 * Handles a successful home content load by saving the theme's primary colour and packing the
 * loaded data and the presenter's segment data into a Bundle. It then passes that Bundle with the
 * shared-element map to the view's showNextScreen. It reads presenter.segmentData several times,
 * so segment data should be set first; when it is null, the derived flags fall back to false and
 * secondaryContent is left out.
 */
package com.brilatix.modules.splash.v1.presenter

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.brilatix.R
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.main.entities.BranchDeepLink

internal class LoadHomeScreenContentSuccessLambda(
    private val backgroundBitmap: Bitmap?,
    private val preloadedHomeData: PreloadedHomeData?,
    private val deepLink: BranchDeepLink?,
    private val presenter: SplashV1Presenter,
    private val sharedElements: Map<View, String>,
    private val manualBuildingSwitch: Boolean
) : (SplashV1Presenter.HomeScreenData) -> Unit {
    override fun invoke(homeScreenData: SplashV1Presenter.HomeScreenData) {
        // apply writes asynchronously, and a null theme or colour removes the key.
        presenter.sharedPreferences.edit().putString("themePrimaryColor", homeScreenData.themeEntity?.primaryColor).apply()
        val extraData = Bundle()
        // Null lists from the load become empty ArrayLists, so the traits, homeContent and
        // promotedArticle keys are always present in the Bundle.
        val traits = arrayListOf<TraitEntity>()
        homeScreenData.traits?.let { traits.addAll(it) }
        extraData.putParcelableArrayList("traits", traits)

        val homeContent = arrayListOf<CategoryDataEntity>()
        homeScreenData.homeContents?.let { homeContent.addAll(it) }
        val gecinaUUIDs = presenter.context.resources.getStringArray(R.array.gecina_buildings_uuids)
        // This is true only when the default building's UUID appears in the string-array resource;
        // a null UUID or missing segment data gives false.
        val isGecinaBuilding = gecinaUUIDs.contains(presenter.segmentData?.defaultBuildingEntity?.uuid)
        extraData.putBoolean("isGecinaBuilding", isGecinaBuilding)
        extraData.putParcelableArrayList("homeContent", homeContent)

        val promotedArticle = arrayListOf<CategoryInfoEntity>()
        promotedArticle.addAll(homeScreenData.promotedArticle ?: listOf())
        extraData.putParcelableArrayList("promotedArticle", promotedArticle)
        // secondaryContent is added only when spotlight items exist and the building in
        // segmentData.buildings whose UUID matches the default building has a non-empty
        // secondaryContent name. The value stored is that whole building entity, not its name.
        if (!homeScreenData.spotlightsItems.isNullOrEmpty()) {
            val secondaryContentString = presenter.segmentData
                ?.buildings
                ?.find { it.uuid == presenter.segmentData?.defaultBuildingEntity?.uuid }
                ?.secondaryContent
                ?.name
            if (secondaryContentString.isNullOrEmpty().not()) {
                val secondaryContent =
                    presenter
                        .segmentData
                        ?.buildings
                        ?.find { it.uuid == presenter.segmentData?.defaultBuildingEntity?.uuid }

                extraData.putParcelable("secondaryContent", secondaryContent)
            }
        }
        extraData.putParcelable("themeContent", homeScreenData.themeEntity)
        extraData.putParcelable("backroundBitmap", backgroundBitmap)
        extraData.putSerializable("deeplink_params", deepLink)
        // These flags tell the next screen which parts came from cache; missing segment data
        // counts as not cached.
        extraData.putBoolean("homeContentLoadedFromCache", homeScreenData.isLoadedFromCache)
        extraData.putBoolean(
            "paymentsAndCompanyLoadedFromCache",
            presenter.segmentData?.arePaymentsAndCompanyLoadedFromCache ?: false
        )
        extraData.putBoolean(
            "buildingsAndUserLoadedFromCache",
            presenter.segmentData?.areBuildingsAndUserLoadedFromCache ?: false
        )
        extraData.putBoolean("extra_manual_building_switch", manualBuildingSwitch)
        extraData.putParcelable("preloaded_home_data", preloadedHomeData)
        presenter.view?.showNextScreen(sharedElements, extraData)
    }
}
