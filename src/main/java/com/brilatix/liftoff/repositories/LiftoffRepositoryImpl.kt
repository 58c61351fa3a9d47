/*
 * Backs the LiftoffRepository interface with an injected LiftoffApiService and declares no members
 * of its own.
 */
package com.brilatix.liftoff.repositories

import com.brilatix.liftoff.services.LiftoffApiService
import com.brilatix.liftoff.services.LiftoffRepository
import javax.inject.Inject

class LiftoffRepositoryImpl @Inject constructor(
    private val service: LiftoffApiService
) : LiftoffRepository
