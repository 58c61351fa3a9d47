/*
 * Card screen router that Dagger constructs with the CardFragment bound to the component.
 */
package com.brilatix.mobileaccess.modules.card.router

import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.modules.card.view.CardFragment

import javax.inject.Inject

class CardRouter @Inject constructor(fragment: CardFragment) :
    CardContract.Router
