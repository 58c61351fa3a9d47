package com.brilatix.modules.main.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter maps each prefixed JSON key to its field. The backslash keeps "$"
 * literal instead of starting a string template. Missing keys take the Kotlin defaults, but an
 * explicit JSON null for a non-null field throws. Java serialization of an instance also writes
 * the nested screen, module, action and navigation command values, so those types must be
 * Serializable too.
 */
@JsonClass(generateAdapter = true)
data class BranchDeepLink(
    @Json(name = "\$marketing_title") val marketingTitle: String? = null,
    @Json(name = "~creation_source") val creationSource: Long? = null,
    @Json(name = "+click_timestamp") val clickTimestamp: Long? = null,
    @Json(name = "~feature") val feature: String? = null,
    @Json(name = "~marketing") val marketing: Boolean? = null,
    @Json(name = "~id") val id: Long? = null,
    @Json(name = "\$one_time_use") val oneTimeUse: Boolean? = null,
    @Json(name = "~referring_link") val referringLink: String? = null,
    @Json(name = "building_uuid") val buildingUuid: String? = null,
    @Json(name = "building_uuids") val buildingUuids: List<String>? = null,
    @Json(name = "content_uuid") val contentUuid: String? = null,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "referee_uuid") val refereeUuid: String = "",
    @Json(name = "referral") val referral: Boolean? = null,
    @Json(name = "app_install") val appInstall: Boolean? = null,
    @Json(name = "+is_first_session") val isFirstSession: Boolean = false,
    @Json(name = "+clicked_branch_link") val clickedBranchLink: Boolean = false,
    @Json(name = "screen") val screen: DeepLinkScreen? = null,
    @Json(name = "amenity_uuid") val amenityUuid: String? = null,
    @Json(name = "+match_guaranteed") val matchGuaranteed: Boolean = false,
    @Json(name = "sdk_module") val sdkModule: BranchSdkModule? = null,
    @Json(name = "vertical_module") val verticalModule: BranchVerticalModule? = null,
    @Json(name = "action") val action: BranchActions? = null,
    @Json(name = "navigation_command") val navigationCommand: NavigationCommand? = null,
    @Json(name = "is_notification_navigation_command") val isNotificationNavigationCommand: Boolean = false,
) : Serializable {
    // A link that names its building(s) itself.
    val isBuildingDeepLink: Boolean
        get() = !buildingUuids.isNullOrEmpty() || !buildingUuid.isNullOrBlank()
}
