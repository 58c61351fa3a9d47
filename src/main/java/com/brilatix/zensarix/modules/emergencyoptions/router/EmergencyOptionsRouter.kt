/*
 * Router for the screen; it receives the fragment through injection and adds nothing beyond the
 * base router contract.
 */
package com.brilatix.zensarix.modules.emergencyoptions.router

import com.brilatix.zensarix.modules.emergencyoptions.contract.EmergencyOptionsContract
import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment
import javax.inject.Inject

class EmergencyOptionsRouter @Inject constructor(fragment: EmergencyOptionsFragment) :
    EmergencyOptionsContract.Router
