/*
 * A concrete, injectable SSO repository that adds nothing to the behavior it inherits from the
 * base class.
 */
package com.brilatix.app.data.sso.repositories

import com.brilatix.app.data.sso.services.SsoApiService
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

class SsoRepositoryImpl @Inject constructor(service: SsoApiService, tokenProvider: TokenProvider) : BaseSsoRepositoryImpl(service, tokenProvider)
