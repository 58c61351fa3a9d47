/*
 * Emits a failure into the flow as an error Resource carrying an empty list instead of data.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<List<Any>>>.emitErrorAsEmptyList(error: Throwable) =
    emit(Resource.error(error, emptyList()))
