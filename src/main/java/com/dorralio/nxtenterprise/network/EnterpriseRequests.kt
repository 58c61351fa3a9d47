/*
 * Declares the permission lookup as a method that hands back a suspend function taking a string
 * root.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse

@Suppress("FunctionName")
interface EnterpriseRequests {
    fun getPermissions(): suspend (sentinelRoot: String) -> CoreResponse<List<Policy>>
}
