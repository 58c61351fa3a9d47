/*
 * Lets the popup build its own subcomponent; the popup casts its application context to this type
 * and passes itself in.
 */
package com.brilatix.core.modules.connectivity.warning.v2.di

import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup

interface ConnectivityWarningV2PopupComponentProvider {

    fun createComponent(connectivityWarningV2Popup: ConnectivityWarningV2Popup): ConnectivityWarningV2PopupComponent
}
