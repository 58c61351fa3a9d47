package com.brilatix.mobileaccess.modules.zalmelia.landingpage.router

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import javax.inject.Inject

/**
 * Router for the ZalmeLia landing screen, created by injection from the landing fragment.
 */
class SCMobileAccessRouter @Inject constructor(
    fragment: ZalmeLiaLandFragment
) : ZalmeLiaContract.Router
