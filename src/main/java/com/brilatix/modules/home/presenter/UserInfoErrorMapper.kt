/*
 * Turns a failure into one error Resource with null data for any payload type;
 * UserInfoLoadingFilter then treats that null data as loading.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

class UserInfoErrorMapper<T> : suspend (FlowCollector<Resource<T>>, Throwable) -> Unit {
    override suspend operator fun invoke(scope: FlowCollector<Resource<T>>, cause: Throwable) {
        scope.emit(Resource.error(
            throwable = cause,
            data = null
        ))
    }
}
