/*
 * Exposes the trait repository to components built against this provider.
 */
package com.brilatix.app.data.traits.di

import com.brilatix.services.UtilityButtonsRepository

interface TraitInjectionsProvider {

    fun utilityButtonsRepository(): UtilityButtonsRepository
}
