/*
 * Keys SSO user lookup, creation and linking by provider and uid; creation and linking accept a
 * null body and return different auth entities.
 */
package com.brilatix.services

import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.sso.SsoUserNameEntity

interface SsoRepository {

    suspend fun loadSsoUserName(provider: String, uid: String): SsoUserNameEntity

    suspend fun createSsoUser(provider: String, uid: String, body: SsoCreateUserInfoEntity?): com.brilatix.entities.jwt.SsoAuthenticateV2Entity

    suspend fun linkSsoUser(provider: String, uid: String, body: SsoCreateUserInfoEntity?): com.brilatix.entities.sso.SsoAuthenticateEntity

    /**
     * Returns the raw Retrofit Response, so the caller checks the status and body itself.
     */
    suspend fun loadSsoConfig(uuid: String): retrofit2.Response<com.brilatix.entities.sso.SsoDomainProviderEntity>
}
