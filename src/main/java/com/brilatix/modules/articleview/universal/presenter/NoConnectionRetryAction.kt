package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

/**
 * Shows the "no connection, go back" dialog with an empty action.
 */
class NoConnectionRetryAction(
    private val presenter: UniversalArticleViewPresenter
) {

    suspend fun run() {
        // The trailing lambda is empty, so this class attaches no behaviour of its own.
        presenter.view?.showNoConnectionDialog(
            NoConnectionDialogFragment.DialogType.NO_CONNECTION_GO_BACK,
            null
        ) { }
    }
}
