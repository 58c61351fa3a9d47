/*
 * Emits a failure into the flow as an error Resource whose data is null.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<Any?>>.emitErrorAsNull(error: Throwable) =
    emit(Resource.error(error, null))
