/*
 * The web view config needs only a building uuid; the session load also needs an access token.
 */
package com.brilatix.services

interface WebIdentityRepository {

    suspend fun getWebViewConfig(buildingUuid: String): com.brilatix.entities.webidentity.ConfigDataEntity

    suspend fun loadWebIdentity(buildingUuid: String, accessToken: String): com.brilatix.entities.webidentity.SessionEntity
}
