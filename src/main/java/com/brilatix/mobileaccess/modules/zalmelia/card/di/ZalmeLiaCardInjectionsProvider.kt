/*
 * Exposes the factory that builds the card screen's subcomponent from a fragment.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.di

interface ZalmeLiaCardInjectionsProvider {
    fun zalmeLiaCardComponentFactory(): ZalmeLiaCardComponent.Factory
}
