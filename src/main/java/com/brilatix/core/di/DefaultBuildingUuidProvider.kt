/*
 * Suspending lookup of the default building's uuid, which may be null.
 */
package com.brilatix.core.di

interface DefaultBuildingUuidProvider {
    suspend fun getDefaultBuildingUuid(): String?
}
