/*
 * Records a content-click analytics event through the presenter's track repository in two forms: a
 * v1 event whose content type is mapped from the caller's string, and a v2 action track that
 * carries only the content UUID. The v1 event is sent before the v2 track is saved. If either call
 * throws, the error is logged at debug level and passed to onError; otherwise onSuccess runs.
 * Coroutine cancellation is rethrown rather than reported.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.app.data.track.entities.v1.TrackEventV1ContentType
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.entities.track.TrackEntityV1
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TrackContentClickedEvent(
    private val presenter: MainPresenter,
    private val contentType: String,
    private val contentUuid: String,
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            val trackEventType = TrackEventType.CONTENT_CLICKED
            // Defaults to the raw input, so any string other than the three matched below passes
            // through unchanged; for example "VIDEO" is sent as "VIDEO", while "OFFER" becomes the
            // DEAL display name.
            var contentTypeActual: String = contentType

            //todo Ideally, review translation between articles types and content types of track entity
            when (contentType) {
                "OFFER" -> {
                    contentTypeActual = TrackEventV1ContentType.DEAL.displayName
                }

                "EVENT_POST" -> {
                    contentTypeActual = TrackEventV1ContentType.EVENT.displayName

                }

                "POST" -> {
                    contentTypeActual = TrackEventV1ContentType.POST.displayName
                }

                else -> {
                    //do nothing
                }
            }

            val contentTrackParams = mapOf<String, Any>(
                "content_type" to contentTypeActual,
                "content_uuid" to contentUuid
            )
            val trackEntity = TrackEntityV1(
                eventType = trackEventType,
                properties = contentTrackParams
            )
            // If this throws, the v2 save is skipped and onSuccess is not called.
            presenter.trackRepository.trackEvent(trackEntity)
            val propertiesV2 = TrackEntityPropertiesV2(
                content = TrackEntityPropertiesContentV2(contentUuid)
            )
            presenter.trackRepository.saveTrack(
                TrackEntityV2(
                    type = TrackTypeEntityV2.TYPE_ACTION,
                    eventType = TrackEventTypeEntityV2.CONTENT_CLICK,
                    properties = propertiesV2
                )
            )
            onSuccess()
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation propagating; without it the Throwable catch below
            // would swallow it and call onError.
            throw e
        } catch (e: Throwable) {
            Timber.d(e, "Unable to send track event")
            onError(e)
        }
    }
}
