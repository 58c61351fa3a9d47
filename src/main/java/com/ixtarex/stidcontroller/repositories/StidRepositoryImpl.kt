/*
 * Implements StidRepository, which declares no members, on top of a constructor-injected
 * StidApiService.
 */
package com.ixtarex.stidcontroller.repositories

import com.ixtarex.stidcontroller.services.StidApiService
import com.ixtarex.stidcontroller.services.StidRepository
import javax.inject.Inject

class StidRepositoryImpl @Inject constructor (private val apiService: StidApiService): StidRepository
