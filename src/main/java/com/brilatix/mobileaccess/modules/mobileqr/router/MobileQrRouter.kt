/*
 * Exposes a MobileQrContract.Router implementation through injection, built from a
 * MobileQrFragment, with no members of its own.
 */
package com.brilatix.mobileaccess.modules.mobileqr.router

import com.brilatix.mobileaccess.modules.mobileqr.contract.MobileQrContract
import com.brilatix.mobileaccess.modules.mobileqr.view.MobileQrFragment
import javax.inject.Inject

class MobileQrRouter
@Inject constructor(fragment: MobileQrFragment) : MobileQrContract.Router
