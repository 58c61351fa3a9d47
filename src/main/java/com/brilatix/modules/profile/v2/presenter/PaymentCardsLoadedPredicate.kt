/*
 * Accepts a resource once it holds data and its status is not loading. An error status that still
 * carries data also passes.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

internal class PaymentCardsLoadedPredicate : suspend (Resource<*>) -> Boolean {
    override suspend fun invoke(paymentResource: Resource<*>) =
        paymentResource.data != null && paymentResource.status != Status.LOADING
}
