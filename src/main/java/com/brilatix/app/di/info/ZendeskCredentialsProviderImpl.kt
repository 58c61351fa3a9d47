/*
 * Assembles support desk credentials in two parts. It waits for the first user info that is no
 * longer LOADING and takes the user's email and names from it. It then reads the desk URL, app id
 * and client id from string resources through the injected Context.
 */
package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.R
import com.brilatix.core.data.repository.Status
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The support desk's settings with the signed-in user's name and email. Throws when no user info
 * loads; callers log that and leave support closed.
 */
class ZendeskCredentialsProviderImpl @Inject constructor(
    private val context: Context,
    private val userInfoRepository: UserInfoRepository,
    @Suppress("UNUSED_PARAMETER") defaultBuildingUuidProvider: DefaultBuildingUuidProvider
) : ZendeskCredentialsProvider {

    override suspend fun getZendeskCredentials(): ZendeskCredentials {
        // first suspends until an emission leaves LOADING. If that emission has null data, the
        // call throws IllegalStateException and returns no credentials.
        val userInfo = userInfoRepository.observeUserInfo().first { it.status != Status.LOADING }.data
            ?: throw IllegalStateException("No user info")
        // Missing email or name fields become empty strings through orEmpty, so a user with no
        // last name still produces credentials.
        return ZendeskCredentials(
            email = userInfo.email.orEmpty(),
            firstName = userInfo.firstName.orEmpty(),
            lastName = userInfo.lastName.orEmpty(),
            zendeskUrl = context.getString(R.string.zendesk_url),
            zendeskAppId = context.getString(R.string.zendesk_app_id),
            zendeskClientId = context.getString(R.string.zendesk_client_id)
        )
    }
}
