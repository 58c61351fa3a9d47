/*
 * PIN-screen router with no methods; the injected fragment is a plain constructor parameter, not
 * stored.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.router

import com.brilatix.mobileaccess.modules.dallanex.pin.contract.DallanexPinContract
import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment
import javax.inject.Inject

internal class DallanexPinRouter @Inject constructor(fragment: DallanexPinFragment) :
    DallanexPinContract.Router
