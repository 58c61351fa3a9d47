/*
 * Router for the popup; it takes the popup instance from the subcomponent but adds no navigation
 * methods of its own.
 */
package com.brilatix.core.modules.connectivity.warning.v2.router

import com.brilatix.core.modules.connectivity.warning.v2.contract.ConnectivityWarningV2PopupContract
import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup

import javax.inject.Inject

class ConnectivityWarningV2PopupRouter @Inject constructor(
    dialogFragment: ConnectivityWarningV2Popup,
) : ConnectivityWarningV2PopupContract.Router
