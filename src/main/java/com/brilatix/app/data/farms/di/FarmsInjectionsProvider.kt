/*
 * Contract for something that can hand out the FarmsRepository instance.
 */
package com.brilatix.app.data.farms.di

import com.brilatix.services.FarmsRepository

interface FarmsInjectionsProvider {
  fun getFarmsRepository(): FarmsRepository
}
