/*
 * Collects the tenant's MAC implementation flow until it completes, ignoring each value; any
 * thrown failure is logged at debug level and swallowed, so the call returns Unit.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.services.MACRepository
import timber.log.Timber

private suspend fun loadMacImplementation(macRepository: MACRepository, tenantId: String): Unit =
    runCatching {
        macRepository.observeMacImplementation(tenantId).collect { }
    }.onFailure { e ->
        Timber.d(e, "Unable to load MAC implementation")
    }.getOrDefault(Unit)
