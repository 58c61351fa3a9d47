/*
 * Builds a Branch universal object and link properties for a referral id, then asks the router to
 * show Branch's share sheet with them. The id sets both the canonical identifier, through a string
 * resource, and the referee_uuid metadata. Feature and channel come from string resources.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.R
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

internal fun MainPresenter.openShareSheet(id: String,
                                                       localizedStrings: Map<String, String>) {

    val buo = BranchUniversalObject().apply {

        setCanonicalIdentifier(this@openShareSheet.context.getString(R.string.branch_universal_object_identifier,
                id))

        setContentMetadata(ContentMetadata().apply {

            addCustomMetadata("referee_uuid", id)

            addCustomMetadata("feature", "sharing")

            addCustomMetadata("campaign", "app sharing")
        })
    }

    val linkProperties = LinkProperties().apply {

        setFeature(this@openShareSheet.context.getString(R.string.branch_link_properties_feature))

        setChannel(this@openShareSheet.context.getString(R.string.branch_link_properties_channel))

        // The escaped dollar sign keeps the literal key $android_url. Its value is the Play Store
        // page with the package id formatted into the URL.
        addControlParameter("\$android_url",
                "https://play.google.com/store/apps/details?id=%s".format("com.example.tenantapp"))
    }

    // A missing nav_left_Share_Link string becomes an empty title instead of null.
    val style = ShareSheetStyle(this@openShareSheet.context, localizedStrings["nav_left_Share_Link"].orEmpty(), "")

    val shareLinkTitle = localizedStrings["nav_left_Share_Link"]

    this@openShareSheet.router.showBranchShareSheet(buo, linkProperties, style)

}
