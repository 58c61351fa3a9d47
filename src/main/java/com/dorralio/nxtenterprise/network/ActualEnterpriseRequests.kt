/*
 * Returns a suspend lambda that asks the permissions service for the policies under the given
 * sentinel root and converts the service's response into a CoreResponse. Each call of the returned
 * lambda makes a new request.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.LsMoshiAdapter
import com.dorralio.nxtenterprise.lsmodules.LsSecuredStorage
import com.dorralio.nxtenterprise.lsmodules.LsStorage
import com.dorralio.nxtenterprise.utils.webutils.toCoreResponse

class ActualEnterpriseRequests(
    val storage: LsStorage,
    val secureStorage: LsSecuredStorage,
    val permissionsService: PermissionsService,
    val moshiAdapter: LsMoshiAdapter
) : EnterpriseRequests {

    override fun getPermissions(): suspend (sentinelRoot: String) -> CoreResponse<List<Policy>> {
        return { sentinelRoot ->
            val response = permissionsService.getPermissions(sentinelRoot)
            // This is the lambda's last expression, so the converted value is its result, typed as
            // CoreResponse<List<Policy>>.
            response.toCoreResponse()
        }
    }
}
