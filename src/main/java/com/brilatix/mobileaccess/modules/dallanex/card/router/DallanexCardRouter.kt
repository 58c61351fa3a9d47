package com.brilatix.mobileaccess.modules.dallanex.card.router

import com.brilatix.mobileaccess.modules.dallanex.card.contract.DallanexCardContract
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import javax.inject.Inject

/**
 * Declares no members; it only implements DallanexCardContract.Router.
 */
class DallanexCardRouter @Inject constructor(fragment: DallanexCardFragment) : DallanexCardContract.Router
