/*
 * Handles a failed module click: a connection error while online shows a retry dialog that repeats
 * the click, and any other failure is logged and the click is routed anyway.
 */
package com.brilatix.modules.home.presenter

import android.os.Bundle
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.utils.extensions.isConnectionError
import com.brilatix.entities.trait.TraitEntity
import timber.log.Timber

internal fun HomePresenter.handleModuleClickFailure(
    isOnline: Boolean,
    throwable: Throwable,
    traitEntity: TraitEntity,
    campusParam: Bundle?
) {
    // Loading is hidden first, so both branches start without a spinner.
    view?.hideLoading()
    // A connection failure offers a retry of the same click
    if (isOnline && throwable.isConnectionError()) {
        view?.showNoConnectionDialog(
            NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
            null,
            repeatCallback = {
                handleModuleClick(traitEntity, campusParam, isOnline)
            }
        ) ?: return
    } else {
        Timber.e(throwable)
        view?.dismissNoConnectionDialog()
        // needToReload follows isOnline, so an offline failure routes without asking for a reload.
        routeTraitClick(
            module = traitEntity,
            args = campusParam,
            needToReload = isOnline
        )
    }
}
