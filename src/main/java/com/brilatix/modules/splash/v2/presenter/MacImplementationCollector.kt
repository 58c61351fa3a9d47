/*
 * Collects resource emissions only to log errors: an ERROR status logs the attached error, and
 * every other status is ignored.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal object MacImplementationCollector : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.ERROR -> {
                Timber.e(value.error)
            }

            else -> {
            }
        }
    }
}
