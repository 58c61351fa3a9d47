/*
 * Exposes the buildings public repository to whatever depends on this provider.
 */
package com.brilatix.app.data.buildings.di

import com.brilatix.services.BuildingsPublicRepository

interface BuildingsInjectionsProvider {

    fun getBuildingsPublicRepository() : BuildingsPublicRepository
}
