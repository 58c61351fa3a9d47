/*
 * Declares fetching an organization by a nullable id as a flow of Resource-wrapped results.
 */
package com.brilatix.zensarix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.zensarix.data.organizations.entities.Organization
import kotlinx.coroutines.flow.Flow

interface OrganizationRepository {
    suspend fun fetchOrganization(organizationId: String?): Flow<Resource<Organization>>
}
