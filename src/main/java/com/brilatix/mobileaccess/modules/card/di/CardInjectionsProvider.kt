/*
 * Exposes the card subcomponent factory so that a fragment can build its component.
 */
package com.brilatix.mobileaccess.modules.card.di

interface CardInjectionsProvider {
    fun cardComponentFactory(): CardComponent.Factory
}
