package com.brilatix.modules.profile.v2.presenter

/**
 * Opens the share sheet once the referral click is tracked; a missing string becomes empty.
 */
internal class ShareLinkCallback(
    private val presenter: ProfileV2Presenter,
    private val shareText: String,
    private val localizedStrings: Map<String, String?>
) : () -> Unit {
    override fun invoke() {
        ShareLinkAction(presenter, shareText, localizedStrings.mapValues { it.value.orEmpty() }).invoke()
    }
}
