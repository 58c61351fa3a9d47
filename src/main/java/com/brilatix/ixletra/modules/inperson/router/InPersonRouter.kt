/*
 * Router for the in-person screen; it receives the fragment from the subcomponent and defines no
 * navigation of its own.
 */
package com.brilatix.ixletra.modules.inperson.router

import com.brilatix.ixletra.modules.inperson.contract.InPersonContract
import com.brilatix.ixletra.modules.inperson.view.InPersonFragment
import javax.inject.Inject

class InPersonRouter @Inject constructor(fragment: InPersonFragment) : InPersonContract.Router
