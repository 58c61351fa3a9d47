package com.dorralio.nxtenterprise.enterprisemodels.organizations

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.enterprisemodels.organizations.models.Organization
import com.dorralio.nxtenterprise.utils.webutils.toCoreResponse

import java.util.UUID

/**
 * The network call runs only when the returned function is invoked, and every call fetches the
 * orgId captured when it was built.
 */
class OrganizationRequests(
    val network: OrganizationsWebService,
    val storage: OrganizationStorage,
) {
    /**
     * Builds a request that retrieves the [Organization] with the given [orgId].
     * The request's own [UUID] argument is ignored.
     */
    fun getOrganizationByIdRequest(
        orgId: UUID
    ): suspend (UUID) -> CoreResponse<Organization> =
        {
            network.getOrgWithId(
                orgId = orgId
            ).toCoreResponse()
        }
}
