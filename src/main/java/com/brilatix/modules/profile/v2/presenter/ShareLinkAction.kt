/*
 * Builds a Branch share link for one referee and passes it to the presenter's router: invoke
 * assembles the content object, link properties and share-sheet text from the presenter's context
 * and params, then calls shareProfileLink.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.R
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

internal class ShareLinkAction(
    private val presenter: ProfileV2Presenter,
    private val refereeUuid: String, private val params: Map<String, String>
) : () -> Unit {

    override fun invoke() {
        val buo: BranchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier(presenter.context.getString(R.string.branch_universal_object_identifier, refereeUuid))
            .setContentMetadata(ContentMetadata().apply {
                addCustomMetadata("referee_uuid", refereeUuid)
                addCustomMetadata("feature", "sharing")
                addCustomMetadata("campaign", "app sharing")
            })

        // The backslash stops Kotlin string templating, so the key stays the literal $android_url,
        // which sends Android users to the store listing.
        val lp: LinkProperties = LinkProperties()
            .setFeature(presenter.context.getString(R.string.branch_link_properties_feature))
            .setChannel(presenter.context.getString(R.string.branch_link_properties_channel))
            .addControlParameter("\$android_url", "https://play.google.com/store/apps/details?id=%s".format("com.example.workplace"))

        val sharingTitle = params["nav_left_Share"]
        // A missing title becomes empty; missing message parts are dropped, so if only
        // Check_out_the is present the message is that text alone.
        val ssConfig = ShareSheetStyle(presenter.context, sharingTitle.orEmpty(),
            listOfNotNull(params["Check_out_the"], params["app_for"]).joinToString(" "))

        presenter.router.shareProfileLink(buo, lp, ssConfig)
    }
}
