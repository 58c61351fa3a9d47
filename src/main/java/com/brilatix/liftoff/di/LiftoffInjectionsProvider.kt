/*
 * Exposes a LiftoffRepository accessor to callers that get dependencies through this interface.
 */
package com.brilatix.liftoff.di

import com.brilatix.liftoff.services.LiftoffRepository

interface LiftoffInjectionsProvider {
    fun liftoffRepository(): LiftoffRepository
}
