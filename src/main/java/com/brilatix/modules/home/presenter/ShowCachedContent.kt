/*
 * Cancels the caller's job, then renders cached home screen data on the view and broadcasts the
 * same data locally under the update_cached_data action. Items, categories, theme and utility
 * buttons are pushed to the view; the broadcast bundle carries the lists, theme, buildings, user
 * info and a flag that the content is cached.
 */
package com.brilatix.modules.home.presenter

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.R
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.modules.home.contract.HomeScreenContentData
import kotlinx.coroutines.Job

suspend fun HomePresenter.showCachedContent(job: Job, homeScreenData: HomeScreenContentData) {
    job.cancel()
    view?.showEmptyState()
    with(homeScreenData) {
        homeScreenItems.data?.let { homeItems -> view?.showHomeItems(homeItems) }
        view?.showCategories(promotedArticle.data, false)
        val theme = theme.data
        val utilityButtons = utilityButtons
        val building = defaultBuilding.data
        val buildingUuid = building?.uuid
        // Utility buttons are set only when a cached theme exists; the building flag is true when
        // the default building's uuid appears in the string array resource, and false when no
        // default building is cached.
        theme?.let {
            view?.applyTheme(it)
            utilityButtons.data?.let { traits ->
                setUtilityButtons(
                    traits,
                    it,
                    buildingUuid in context.resources.getStringArray(R.array.gecina_buildings_uuids)
                )
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("update_cached_data").apply {
            putExtras(Bundle().apply {
                putBoolean("extra_contains_cached_data", true)
                // The secondary content is taken from the cached buildings list entry of the default building
                if (!spotLightItems.data.isNullOrEmpty() &&
                    buildings.data?.firstOrNull { it.uuid == buildingUuid }?.secondaryContent?.name?.isBlank() == true
                ) {
                    // Added only when spotlight items exist and the matching building's secondary
                    // content name is blank; a null name skips it.
                    putParcelable("secondaryContent", buildings.data?.firstOrNull { it.uuid == buildingUuid })
                }
                putBoolean(
                    "isGecinaBuilding",
                    buildingUuid in context.resources.getStringArray(R.array.gecina_buildings_uuids)
                )
                // Missing item and button lists are sent empty, not omitted.
                putParcelableArrayList("homeContent", ArrayList(homeScreenItems.data.orEmpty()))
                putParcelableArrayList("traits", ArrayList(utilityButtons.data.orEmpty()))
                promotedArticle.data?.let { putParcelableArrayList("promotedArticle", ArrayList(it)) }
                theme?.let { putParcelable("themeContent", it) }
                buildings.data?.let { putParcelableArrayList("extra_cached_buildings", ArrayList(it)) }
                userInfo.data?.let { putSerializable("extra_cached_user_info", it) }
            })
        })
    }
}
