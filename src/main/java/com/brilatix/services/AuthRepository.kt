/*
 * Thirteen of the fifteen calls suspend. getAuthToken and isLoggedIn do not, so they can run
 * outside a coroutine.
 */
package com.brilatix.services

import android.accounts.AuthenticatorException
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.auth.AuthEntity
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.whitelabel.WhitelabelConfigEntity
import com.brilatix.entities.jwt.JwtV3TokenEntity
import com.brilatix.entities.jwt.LoginV2Entity
import com.brilatix.entities.jwt.SignUpV2Entity
import com.brilatix.entities.signup.SignUpAuthEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.SignUpResponseEntity
import com.brilatix.entities.signup.v2.SignUpResponseEntityV2
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface AuthRepository {

    suspend fun signIn(username: String, password: String): JwtV3TokenEntity

    suspend fun signOut()

    suspend fun refreshSession(): WhitelabelConfigEntity

    /**
     * Declared to throw the checked AuthenticatorException, so Java callers must catch it.
     */
    @Throws(AuthenticatorException::class)
    fun getAuthToken(): String

    suspend fun getBuildingsByEmail(email: String): List<SignupBuildingEntity>

    suspend fun signUp(singUpEntity: SignUpEntity): SignUpAuthEntity

    /**
     * Nullable, so callers must treat null as a third answer besides true and false.
     */
    fun isLoggedIn(): Boolean?

    suspend fun upgradeJwtToken(token: String): JwtV3TokenEntity

    suspend fun fetchSignUpFields(): List<SignupBuildingEntity>

    suspend fun clearSession()

    /**
     * Returns the raw Retrofit Response, as signUpLegacy does, so the caller reads the HTTP status
     * and error body itself.
     */
    suspend fun signUpV2(email: String): Response<SignUpResponseEntityV2>

    suspend fun authenticateWithCode(email: String, code: String): LoginV2Entity

    suspend fun createAccount(singUpEntity: SignUpEntity): SignUpV2Entity

    suspend fun signUpLegacy(email: String): Response<SignUpResponseEntity>

    /**
     * Unlike signIn, delivers its result as Resource values in a Flow.
     */
    suspend fun observeLogin(username: String, password: String): Flow<Resource<AuthEntity>>
}
