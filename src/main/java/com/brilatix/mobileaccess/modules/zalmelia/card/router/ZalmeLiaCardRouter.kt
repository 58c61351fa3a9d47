/*
 * Fills the card screen's router contract; it takes the injected fragment but defines no
 * navigation of its own.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.router

import com.brilatix.mobileaccess.modules.zalmelia.card.contract.ZalmeLiaCardContract
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import javax.inject.Inject

class ZalmeLiaCardRouter @Inject constructor(
    fragment: ZalmeLiaCardFragment,
) : ZalmeLiaCardContract.Router
