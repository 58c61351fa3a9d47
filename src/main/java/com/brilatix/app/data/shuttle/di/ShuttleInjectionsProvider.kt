/*
 * Declares the single accessor through which a ShuttleRepository is obtained.
 */
package com.brilatix.app.data.shuttle.di

import com.brilatix.services.ShuttleRepository

interface ShuttleInjectionsProvider {
    fun getShuttleRepository(): ShuttleRepository
}
