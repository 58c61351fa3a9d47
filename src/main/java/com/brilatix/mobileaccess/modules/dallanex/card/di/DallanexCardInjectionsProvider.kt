package com.brilatix.mobileaccess.modules.dallanex.card.di

interface DallanexCardInjectionsProvider {
    /**
     * Exposes the factory a parent graph uses to create DallanexCardComponent.
     */
    fun dallanexCardComponentFactory(): DallanexCardComponent.Factory
}
