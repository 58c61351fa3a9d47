/*
 * Shows the no-connection retry dialog on the presenter's view if one is attached, and refetches
 * the given content with the same forceRefresh flag when the user retries.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

fun showNoConnectionRetry(
    presenter: UniversalArticleViewPresenter,
    contentId: String,
    forceRefresh: Boolean
) {
    presenter.view?.showNoConnectionDialog(NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY, null) {
        presenter.fetchContent(contentId, forceRefresh)
    }
}
