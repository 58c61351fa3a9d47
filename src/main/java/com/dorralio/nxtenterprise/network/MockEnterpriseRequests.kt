/*
 * Replaces the network permission lookup with a supplied plain function. Without one, every call
 * returns an error saying the call is not mocked.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse

class MockEnterpriseRequests(
    private val getPermissions: (jwtToken: String) -> CoreResponse<List<Policy>> =
        { CoreResponse.Error("Not mocked") }
) : EnterpriseRequests {
    override fun getPermissions(): suspend (jwtToken: String) -> CoreResponse<List<Policy>> {
        return { jwtToken -> getPermissions.invoke(jwtToken) }
    }
}
