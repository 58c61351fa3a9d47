/*
 * Builds a CardComponent directly from a given fragment, without exposing the factory.
 */
package com.brilatix.mobileaccess.modules.card.di

import com.brilatix.mobileaccess.modules.card.view.CardFragment

interface MobileAccessCardComponentProvider {
    fun createCardComponent(fragment: CardFragment): CardComponent
}
