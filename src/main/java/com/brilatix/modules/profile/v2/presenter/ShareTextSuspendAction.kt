/*
 * Requests three localization keys for the share message. The loaded strings go to
 * ShareTextLocalizedAction, which holds the share text, as the loadStrings callback.
 */
package com.brilatix.modules.profile.v2.presenter

internal class ShareTextSuspendAction(
    private val presenter: ProfileV2Presenter,
    private val shareText: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        presenter.localizationProvider.loadStrings(
            listOf(
                "Check_out_the",
                "app_for",
                "nav_left_Share",
            ),
            ShareTextLocalizedAction(presenter, shareText)
        )
    }
}
