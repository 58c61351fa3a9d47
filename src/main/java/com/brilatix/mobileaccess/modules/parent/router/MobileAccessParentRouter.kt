/*
 * Parent-screen router with no behaviour of its own. The fragment is a plain constructor parameter
 * that is not kept as a property, so nothing in the class uses it after construction.
 */
package com.brilatix.mobileaccess.modules.parent.router

import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import javax.inject.Inject

class MobileAccessParentRouter @Inject constructor(
    fragment: MobileAccessParentFragment
): MobileAccessParentContract.Router
