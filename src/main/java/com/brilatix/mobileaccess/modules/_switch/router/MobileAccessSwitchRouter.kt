/*
 * Router with no methods of its own; Dagger builds it with the fragment bound by the subcomponent
 * factory.
 */
package com.brilatix.mobileaccess.modules._switch.router

import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import javax.inject.Inject

class MobileAccessSwitchRouter @Inject constructor(fragment: MobileAccessSwitchFragment) :
    MobileAccessSwitchContract.Router
