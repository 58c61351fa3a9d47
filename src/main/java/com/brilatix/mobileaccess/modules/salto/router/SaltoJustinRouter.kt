/*
 * Router for the contract's Router role, built by Dagger with the fragment that the subcomponent
 * binds.
 */
package com.brilatix.mobileaccess.modules.salto.router

import com.brilatix.mobileaccess.modules.salto.contract.SaltoJustinContract
import com.brilatix.mobileaccess.modules.salto.view.SaltoJustinFragment
import javax.inject.Inject

internal class SaltoJustinRouter @Inject constructor(fragment: SaltoJustinFragment)
    : SaltoJustinContract.Router
