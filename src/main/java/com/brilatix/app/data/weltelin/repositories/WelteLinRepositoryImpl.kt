/*
 * Turns forum API responses into domain entities and turns entities back into request bodies,
 * exposing the calls either as Flows built with emitFlow or as plain suspend functions. Paged
 * posts go through the inherited CoNetworkBoundResource: observePosts builds a WelteLinPostRequest
 * and passes it to loadResource, and remoteResourceBinder supplies the fetch that calls
 * service.getPosts. Replies are paged directly in markPostRead. Two mutable flags, hasMorePosts
 * and hasMoreReplies, carry paging state between calls. Page 0 resets each flag, and asking for a
 * further page after the last one throws a dedicated exception, so callers must page in order
 * starting from 0.
 */
package com.brilatix.app.data.weltelin.repositories

import com.brilatix.app.data.weltelin.entities.WelteLinAcceptancesBody
import com.brilatix.app.data.weltelin.entities.WelteLinCreatePostBody
import com.brilatix.app.data.weltelin.entities.WelteLinCreatePostReplyBody
import com.brilatix.app.data.weltelin.entities.WelteLinEmailBody
import com.brilatix.app.data.weltelin.entities.WelteLinPost
import com.brilatix.app.data.weltelin.entities.WelteLinPostRequest
import com.brilatix.app.data.weltelin.entities.WelteLinProfile
import com.brilatix.app.data.weltelin.entities.WelteLinUpdatePostEmailedStatusBody
import com.brilatix.app.data.weltelin.services.WelteLinApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.entities.weltelin.WelteLinPostReplyEntity
import com.brilatix.entities.weltelin.WelteLinProfileEntity
import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusBodyEntity
import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusResponseEntity
import com.brilatix.services.WelteLinRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The paging flags are instance state, so two interleaved paging sequences on one instance would
 * overwrite each other's end-of-list state.
 */
class WelteLinRepositoryImpl @Inject constructor(
        private val service: WelteLinApiService
) : CoNetworkBoundResource<WelteLinPostRequest, List<WelteLinPost>>(), WelteLinRepository {

    // Cleared once a page response carries no link to a next page; pages hold 15 items.
    private var hasMorePosts = true
    private var hasMoreReplies = true

    override suspend fun observePosts(buildingUuid: String, page: Int, categoryUuid: String?): Flow<Resource<List<WelteLinPostEntity>>> {
        // Restarting at page 0 lets a new listing load again, even after an earlier sequence
        // reached its last page.
        if (page == 0) {
            hasMorePosts = true
        }
        // The check runs before any flow is built, so the exception comes from the suspend call
        // itself rather than during collection.
        if (!hasMorePosts) {
            throw WelteLinPostsAllEntitiesException()
        }

        // The second argument is page * 15, matching the 15-item pages; for example, page 2 gives
        // 30.
        val request = WelteLinPostRequest(buildingUuid, page * 15, categoryUuid)

        return this.loadResource(request)
                .map { resource ->
                    when (resource.status) {
                        // While loading, an empty list is emitted rather than any partial data.
                        Status.LOADING -> Resource.loading(listOf())
                        Status.ERROR -> {
                            // A NoSuchElementException is reported as a successful empty page, so
                            // it never reaches the caller as a failure.
                            if (resource.error is NoSuchElementException) {
                                Resource.success(listOf())
                            } else {
                                // Any other error keeps whatever data came with it, converted to
                                // entities; null data stays null.
                                Resource.error(resource.error, resource.data?.map { it.toEntity() })
                            }
                        }
                        Status.SUCCESS -> Resource.success(resource.data?.map { it.toEntity() })
                    }
                }
    }

    override fun remoteResourceBinder(): CoRemoteResourceBinder<WelteLinPostRequest, List<WelteLinPost>> =
            object : CoRemoteResourceBinder<WelteLinPostRequest, List<WelteLinPost>> {
                // Fetches one page for the given request and records whether another page follows.
                override suspend fun getResource(param: WelteLinPostRequest): Flow<List<WelteLinPost>> {
                    return emitFlow {
                        (service.getPosts(param.limit, param.offset, param.categoryUuid).let {
                            // The flag is set as a side effect of the fetch, so the next
                            // observePosts call sees it; a null or empty next link ends paging.
                            hasMorePosts = !it.next.isNullOrEmpty()
                            it.data
                        }) ?: run { listOf<WelteLinPost>() }
                    }
                }
            }

    /**
     * Only the category name, subject and body are sent; the created post returned by the service
     * is converted with toEntity.
     */
    override fun createPost(welteLinCreatePostBodyEntity: WelteLinCreatePostBodyEntity): Flow<WelteLinPostEntity> {
        return emitFlow {
            service.createPost(
                    WelteLinCreatePostBody(
                            welteLinCreatePostBodyEntity.categoryName,
                            welteLinCreatePostBodyEntity.subject,
                            welteLinCreatePostBodyEntity.body
                    )
            ).toEntity()
        }
    }

    override fun loadForumSettings(): Flow<List<WelteLinCategoryEntity>> {
        return emitFlow {
            // Each category is copied field by field into its entity, with the list order kept.
            service.getCategories().map {
                WelteLinCategoryEntity(it.id, it.uuid, it.name, it.createdAt, it.updatedAt, it.deletedAt)
            }
        }
    }

    /**
     * Nothing is caught here, so any exception from the service reaches the caller.
     */
    override suspend fun deletePost(postUuid: String) {
        service.deletePost(postUuid)
    }

    override suspend fun deletePostReply(postReplyUuid: String) {
        service.deletePostReply(postReplyUuid)
    }

    override suspend fun sendForumEmail(welteLinEmailBodyEntity: WelteLinEmailBodyEntity) {
        // The email body is built from to, body and subject, in that argument order.
        service.sendEmail(
                WelteLinEmailBody(
                        welteLinEmailBodyEntity.to,
                        welteLinEmailBodyEntity.body,
                        welteLinEmailBodyEntity.subject
                )
        )
    }

    override fun updatePostEmailedStatus(welteLinUpdatePostEmailedStatusBodyEntity: WelteLinUpdatePostEmailedStatusBodyEntity): Flow<WelteLinUpdatePostEmailedStatusResponseEntity> {
        return  emitFlow {
            service.updatePostEmailedStatus(
                    WelteLinUpdatePostEmailedStatusBody(welteLinUpdatePostEmailedStatusBodyEntity.postUuid)
            ).let {
                // Only the post uuid is sent; the response fields are copied one to one into the
                // entity.
                WelteLinUpdatePostEmailedStatusResponseEntity(it.id, it.postId, it.senderUuid, it.updatedAt, it.createdAt)
            }
        }
    }

    override fun createPostReply(welteLinCreatePostReplyBodyEntity: WelteLinCreatePostReplyBodyEntity, postUuid: String): Flow<WelteLinPostReplyEntity> {
        return emitFlow {
            service.createPostReply(WelteLinCreatePostReplyBody(welteLinCreatePostReplyBodyEntity.body), postUuid)
                    .toEntity()
        }
    }

    override suspend fun acceptGuidelines(welteLinAcceptUuidBodyEntity: WelteLinAcceptancesBodyEntity) {
        service.updateAcceptances(WelteLinAcceptancesBody(welteLinAcceptUuidBodyEntity.uuid, welteLinAcceptUuidBodyEntity.userUuid))
    }

    override fun loadCurrentProfile(): Flow<WelteLinProfileEntity> {
        return emitFlow {
            // A null profile fails the flow with a NullPointerException instead of emitting.
            service.getProfile()!!.let {
                WelteLinProfileEntity(it.firstName, it.lastName, it.email, it.avatarUrl, it.isNameHidden, it.isContactable)
            }
        }
    }

    override suspend fun getAcceptances(): List<WelteLinAcceptancesBodyEntity> {
        return service.getAcceptances().map { WelteLinAcceptancesBodyEntity(it.uuid, it.userUuid) }
    }

    /**
     * The entity is copied field by field into the request body, and the flow emits once the
     * update call returns.
     */
    override fun updateForumProfile(welteLinProfileEntity: WelteLinProfileEntity): Flow<Unit> {
        return emitFlow {
            service.updateProfile(WelteLinProfile(
                    welteLinProfileEntity.firstName,
                    welteLinProfileEntity.lastName,
                    welteLinProfileEntity.email,
                    welteLinProfileEntity.avatarUrl,
                    welteLinProfileEntity.isNameHidden,
                    welteLinProfileEntity.isContactable
            ))
        }
    }

    override fun markPostRead(page: Int, postId: String): Flow<List<WelteLinPostReplyEntity>> {
        // The reset happens when markPostRead is called, but the hasMoreReplies check below only
        // runs when the flow is collected.
        if (page == 0) {
            hasMoreReplies = true
        }
        return emitFlow {
            if (hasMoreReplies) {
                // The limit is 15 and the offset is page * 15, so page 1 requests replies 15 to
                // 29; null data gives an empty list.
                service.getPostReplies(postId, 15, page * 15).let {
                    hasMoreReplies = !it.next.isNullOrEmpty()
                    (it.data?.map { postReplies -> postReplies.toEntity() }) ?: listOf()
                }
            } else {
                // Unlike the posts exception, this one is thrown during collection of the flow.
                throw WelteLinPostsRepliesAllEntitiesException()
            }
        }
    }

    /**
     * Signals a request for posts past the last page; it carries no message.
     */
    class WelteLinPostsAllEntitiesException : RuntimeException()
    class WelteLinPostsRepliesAllEntitiesException : RuntimeException()
}
