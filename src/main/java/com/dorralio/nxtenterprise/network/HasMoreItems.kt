/*
 * Reports whether another page exists: the moreItems flag of a successful response's
 * PaginatedResponse payload, otherwise false.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.utils.PaginatedResponse

internal object HasMoreItems : (CoreResponse<*>) -> Boolean {
    override operator fun invoke(p1: CoreResponse<*>): Boolean {
        return p1.let {
            // Non-success responses become null here, so the result falls back to false.
            if (it is CoreResponse.Success<*>) it.data else null
        }.let { it: Any? ->
            it as PaginatedResponse?
        }?.moreItems
            ?: false
    }
}
