/*
 * Loads three localized strings, then shares the referral link for id with them.
 */
package com.brilatix.modules.main.presenter

internal fun MainPresenter.shareReferralLink(id: String) {

    val keys = listOf("Check_out_the", "app_for", "nav_left_Share_Link")

    this.localizationProvider.loadStrings(keys) { localizedStrings ->

        this@shareReferralLink.shareLinkWithStrings(id, localizedStrings)
    }
}
