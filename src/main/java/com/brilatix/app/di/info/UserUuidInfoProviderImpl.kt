package com.brilatix.app.di.info

import com.brilatix.core.data.repository.Status
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The uuid of the signed-in user, from the first user info that is not loading.
 */
class UserUuidInfoProviderImpl @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : UserUuidProvider {

    override suspend fun getUserUuid(): String? =
        userInfoRepository.observeUserInfo().first { it.status != Status.LOADING }.data?.uuid
}
