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

    suspend fun observePosts(
        organizationUuid: String,
        topicId: Int,
        orderBy: String
    ): Flow<Resource<List<WelteLinPostEntity>>>

    /**
     * Unlike the suspend members, this and several others here return at once with an Any result,
     * so callers must know the concrete type.
     */
    fun markPostRead(id: Int, uuid: String): Any

    fun loadForumSettings(): Any

    suspend fun getAcceptances(): Any

    fun loadCurrentProfile(): Any

    /**
     * Suspend with no result: returning means success, and failure can only surface as a thrown
     * exception.
     */
    suspend fun acceptGuidelines(body: WelteLinAcceptancesBodyEntity)

    suspend fun sendForumEmail(body: WelteLinEmailBodyEntity)

    fun createPost(body: WelteLinCreatePostBodyEntity): Any

    fun updatePostEmailedStatus(body: WelteLinUpdatePostEmailedStatusBodyEntity): Any

    fun createPostReply(body: WelteLinCreatePostReplyBodyEntity, replyUuid: String): Any

    suspend fun deletePost(postUuid: String)

    suspend fun deletePostReply(replyUuid: String)

    fun updateForumProfile(profile: WelteLinProfileEntity): Any
}
