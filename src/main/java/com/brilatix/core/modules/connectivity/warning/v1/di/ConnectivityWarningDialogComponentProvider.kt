/*
 * Contract for an object that builds the injection component for a particular connectivity warning
 * dialog fragment.
 */
package com.brilatix.core.modules.connectivity.warning.v1.di

import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment

interface ConnectivityWarningDialogComponentProvider {
    fun createFragmentComponent(fragment: ConnectivityWarningDialogFragment): ConnectivityWarningDialogFragmentComponent
}
