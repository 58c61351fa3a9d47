/*
 * Implements the memberless office requirements contract and holds an injected office requests
 * repository.
 */
package com.brilatix.miniappsdk.data.api

import com.brilatix.miniappsdk.OfficeRequirementsProxyManager
import com.brilatix.miniappsdk.services.OfficeRequestsRepository

import javax.inject.Inject

class OfficeRequirementsProxyManagerImpl @Inject constructor(
    private val repository: OfficeRequestsRepository
): OfficeRequirementsProxyManager {
}
