/*
 * Loads one universal content item for the current building and keeps the screen in step with it.
 * The content flow, once past its loading states, is combined with the building's content-tag
 * flow, so a new value from either one re-renders the view. Failures are logged, and only
 * connection errors lead to a retry.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.app.data.homecontent.entities.UniversalContentRequest
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.utils.extensions.isConnectionError
import com.brilatix.entities.track.TrackEntityV1
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import timber.log.Timber

private suspend fun UniversalArticleViewPresenter.loadContent(contentUuid: String, forceRefresh: Boolean) {
    try {
        // A null building uuid ends the load quietly, with nothing rendered.
        buildingsRepository.loadBuildingDetails().uuid?.let { buildingUuid ->
            val contentFlow = contentRepository.loadUniversalContent(UniversalContentRequest(buildingUuid, contentUuid))
                .dropWhile { it.isLoading() }

            val contentTagsFlow = contentRepository.observeContentTags(buildingUuid)
            // This flag is local to each call, so a retried load treats its first content as new
            // again.
            var isFirstContent = true

            contentFlow.combine(contentTagsFlow) { universalContentResponseEntity, contentTagsResponseEntity ->
                universalContentResponseEntity?.apply {
                    // Tags are written onto the response object itself, with their keys turned
                    // into Long. A non-numeric key makes toLong throw, which ends up in the catch
                    // below. A response that is not a PostEntity becomes null and is skipped.
                    contentTags = contentTagsResponseEntity?.mapKeys { entry -> entry.key.toLong() }
                } as? PostEntity
            }.collect { content ->
                if (content != null) {
                    currentContent = content
                    view?.renderContent(content, qrCodeHelpersFactory)

                    // Toolbar setup and the screen-opened event happen only once, on a non-forced load,
                    // so neither a refresh nor a tag update repeats them.
                    if (!forceRefresh && isFirstContent) {
                        isFirstContent = false
                        configureToolbar(content)
                        val properties = mapOf("content_type" to content.contentTypeTag, "content_uuid" to content.uuid)

                        trackEvent(TrackEntityV1(TrackEventType.CONTENT_DETAILS_SCREEN_OPENED, properties))
                    }
                }
            }
        }
    } catch (t: Throwable) {
        Timber.d(t, "Unable to load universal content")
        if (t.isConnectionError()) {
            runWithRetry {
                // The retry runs the whole load again with the same arguments, including the
                // building lookup.
                loadContent(contentUuid, forceRefresh)
            }
        }
    }
}
