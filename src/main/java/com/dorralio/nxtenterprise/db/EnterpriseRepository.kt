/*
 * Supplies an Enterprise from the Room copy when one exists, or else fetches it over the network.
 * getEnterprise passes a DAO read, a save and a network fetch as lambdas to
 * getFromStorageOrNetworkAndUpdateStorage.
 */
package com.dorralio.nxtenterprise.db

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.network.EnterpriseService
import com.dorralio.nxtenterprise.network.getFromStorageOrNetworkAndUpdateStorage
import com.dorralio.nxtenterprise.utils.invokeCatching
import com.dorralio.nxtenterprise.utils.webutils.toCoreResponse

class EnterpriseRepository(private val dao: EnterpriseDao, private val service: EnterpriseService) {
    // Reads from local storage, falls back to the network and stores the result
    suspend fun getEnterprise(enterpriseId: String, authToken: String): CoreResponse<Enterprise> {
        return getFromStorageOrNetworkAndUpdateStorage(
            { dao.getEnterprise(enterpriseId) },
            { saveEnterprise(it) },
            { getEnterpriseFromNetwork(authToken) })
    }

    /**
     * The request carries only the auth token, so the enterpriseId asked for in getEnterprise is
     * not sent.
     */
    suspend fun getEnterpriseFromNetwork(authToken: String): CoreResponse<Enterprise> {
        return invokeCatching {
            service.getEnterprise(authToken).toCoreResponse().map { it.toEnterprise() }.apply {
                // Only a successful result is written to the DAO, and apply returns the same
                // response either way.
                doIfSuccessful {
                    dao.insertEnterprise(it)
                }
            }
        }
    }

    suspend fun saveEnterprise(enterprise: Enterprise) {
        dao.insertEnterprise(enterprise)
    }
}
