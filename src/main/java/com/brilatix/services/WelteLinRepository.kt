/*
 * Mixes three styles: observePosts suspends and yields Resource-wrapped post lists, several calls
 * return plain Flows without suspending, and the acceptance, email and delete calls are one-shot
 * suspend functions.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.entities.weltelin.WelteLinProfileEntity
import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusBodyEntity
import kotlinx.coroutines.flow.Flow

interface WelteLinRepository {

    /**
     * orderBy may be null; the organization and topic may not.
     */
    suspend fun observePosts(
        organizationUuid: String,
        topicId: Int,
        orderBy: String?
    ): Flow<Resource<List<WelteLinPostEntity>>>

    /**
     * Takes an Int id and a uuid and returns a Flow of replies rather than a status.
     */
    fun markPostRead(id: Int, uuid: String): Flow<List<com.brilatix.entities.weltelin.WelteLinPostReplyEntity>>

    fun loadForumSettings(): Flow<List<com.brilatix.entities.weltelin.WelteLinCategoryEntity>>

    /**
     * Returns the same entity type that acceptGuidelines takes as its body.
     */
    suspend fun getAcceptances(): List<WelteLinAcceptancesBodyEntity>

    fun loadCurrentProfile(): Flow<WelteLinProfileEntity>

    suspend fun acceptGuidelines(body: WelteLinAcceptancesBodyEntity)

    suspend fun sendForumEmail(body: WelteLinEmailBodyEntity)

    fun createPost(body: WelteLinCreatePostBodyEntity): Flow<com.brilatix.entities.weltelin.WelteLinPostEntity>

    fun updatePostEmailedStatus(body: WelteLinUpdatePostEmailedStatusBodyEntity): Flow<com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusResponseEntity>

    fun createPostReply(body: WelteLinCreatePostReplyBodyEntity, replyUuid: String): Flow<com.brilatix.entities.weltelin.WelteLinPostReplyEntity>

    suspend fun deletePost(postUuid: String)

    suspend fun deletePostReply(replyUuid: String)

    /**
     * Returns Flow<Unit>, so the emitted values carry no data; success shows only as emission or
     * completion.
     */
    fun updateForumProfile(profile: WelteLinProfileEntity): Flow<Unit>
}
