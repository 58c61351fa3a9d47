/*
 * Supplies the injection component for a given no-connection dialog fragment.
 */
package com.brilatix.core.modules.connectivity.noconnection.di

import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

interface NoConnectionDialogComponentProvider {
    fun getComponent(fragment: NoConnectionDialogFragment): NoConnectionDialogComponent
}
