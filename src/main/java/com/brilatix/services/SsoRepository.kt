package com.brilatix.services

import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.sso.SsoUserNameEntity

interface SsoRepository {

    /**
     * Unlike the other members, returns a typed entity, so no cast is needed.
     */
    suspend fun loadSsoUserName(provider: String, uid: String): SsoUserNameEntity

    suspend fun createSsoUser(provider: String, uid: String, body: SsoCreateUserInfoEntity): Any

    suspend fun linkSsoUser(provider: String, uid: String, body: SsoCreateUserInfoEntity): Any

    suspend fun loadSsoConfig(uuid: String): Any
}
