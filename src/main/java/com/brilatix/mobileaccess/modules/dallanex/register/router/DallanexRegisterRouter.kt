package com.brilatix.mobileaccess.modules.dallanex.register.router

import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import javax.inject.Inject

/**
 * Gets the fragment bound by DallanexRegisterComponent.Factory and declares no navigation of its
 * own.
 */
internal class DallanexRegisterRouter @Inject constructor(
    fragment: DallanexRegisterFragment
) : DallanexRegisterContract.Router
