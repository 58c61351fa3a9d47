/*
 * Declares one accessor that hands out the AmenitiesRepository.
 */
package com.brilatix.app.data.amenities.di

import com.brilatix.services.AmenitiesRepository

interface AmenitiesInjectionsProvider {
    fun getRepository(): AmenitiesRepository
}
