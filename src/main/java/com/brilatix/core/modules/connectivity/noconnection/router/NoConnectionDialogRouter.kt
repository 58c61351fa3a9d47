/*
 * Router for the no-connection dialog, created by injection with the dialog fragment as its
 * constructor argument; it declares nothing beyond the Router contract.
 */
package com.brilatix.core.modules.connectivity.noconnection.router

import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

import javax.inject.Inject

class NoConnectionDialogRouter @Inject constructor(fragment: NoConnectionDialogFragment) :
    NoConnectionDialogContract.Router
