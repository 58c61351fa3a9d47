package com.brilatix.miniappsdk.data.repositories

import com.brilatix.miniappsdk.services.OfficeProxyApiService
import com.brilatix.miniappsdk.services.OfficeRequestsRepository

import javax.inject.Inject

/**
 * Receives the office proxy API service by constructor injection. The class body declares no
 * members of its own.
 */
class OfficeRequestsRepositoryImpl @Inject constructor(
                                                       private val officeProxyApiService: OfficeProxyApiService) : OfficeRequestsRepository {
}
