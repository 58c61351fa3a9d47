/*
 * Exposes a GarvaRelRepository to callers through one accessor method.
 */
package com.brilatix.app.data.garvarel.di

import com.brilatix.services.GarvaRelRepository

interface GarvaRelInjectionsProvider {
    fun getGarvaRelRepository(): GarvaRelRepository
}
