/*
 * Handles each pair of a content resource and its sanitized tags from a flow, and turns it into
 * view actions on the universal article presenter inside the presenter's main context. Connection
 * failures and HTTP 403 or 404 responses are checked first and lead to a retry action or a dialog.
 * Other results that carry data go through a V1 content-viewed event and then a V2 screen
 * impression before the content is displayed.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.app.data.track.entities.v1.TrackEventV1ContentType
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.utils.extensions.isConnectionError
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import timber.log.Timber

/**
 * forceRefresh and contentId are passed back to fetchContent when the user retries from the
 * no-connection dialog, so a retry repeats the same kind of load.
 */
internal class LoadContentCollector(
    private val forceRefresh: Boolean,
    private val presenter: UniversalArticleViewPresenter,
    private val scope: CoroutineScope,
    private val contentId: String,
) : FlowCollector<Pair<Resource<UniversalContentEntity?>, List<SanitizedTagEntity>>> {
    override suspend fun emit(value: Pair<Resource<UniversalContentEntity?>, List<SanitizedTagEntity>>) {
        // During a forced refresh, connection errors and HTTP 403 or 404 end here (for example 404
        // matches, while 401 or 500 do not). The dialogs below are therefore reached for these
        // errors only when forceRefresh is false.
        if (forceRefresh && (value.first.error.isConnectionError() ||
                (value.first.error is HttpException && (value.first.error as HttpException).code() in 403..404))
        ) {
            Timber.d(value.first.error, "Unable to retrieve content")
            // Returning the withMainContext call skips every later branch, so no dialog or content
            // is shown after the retry action runs.
            return presenter.withMainContext {
                NoConnectionRetryAction(presenter).run()
            }
        }
        if (value.first.error.isConnectionError()) {
            Timber.d(value.first.error, "Unable to retrieve content")
            presenter.withMainContext {
                presenter.view?.showNoConnectionDialog(NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY, null) {
                    presenter.fetchContent(contentId, forceRefresh)
                }
            }
        } else if (value.first.error is HttpException && (value.first.error as HttpException).code() in 403..404) {
            presenter.withMainContext {
                presenter.view?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.MISSING_BUILDING)
            }
        } else {
            val tags = value.second
            // Errors outside the two cases above also fall into this branch, and a null data value
            // then leaves the view unchanged.
            value.first.data?.let { universalContentEntity ->
                presenter.withMainContext {
                    // A forced refresh of content whose display end is before now shows only the
                    // loading state, with no tracking. A null or unparseable date makes the check
                    // false and shows the content.
                    if (forceRefresh && universalContentEntity.displayEndAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.before(Date()) == true) {
                        presenter.view?.showLoadingState()
                    } else {
                        presenter.sendTrackingAction(
                            TrackEntityV1(
                                eventType = TrackEventType.CONTENT_VIEWED,
                                properties = mapOf("content_type" to TrackEventV1ContentType.POST.displayName, "content_uuid" to contentId)
                            )
                        ) {
                            // Built only inside the V1 callback, so the V2 impression always
                            // follows the content-viewed event; it uses the entity's uuid rather
                            // than contentId.
                            val trackEntityV2 = TrackEntityV2(TrackTypeEntityV2.TYPE_IMPRESSION, TrackEventTypeEntityV2.SCREEN_IMPRESSION, TrackEntityPropertiesV2(content = TrackEntityPropertiesContentV2(universalContentEntity.uuid), screen = TrackScreensV2.CONTENT))
                            // showContentWithTags sits in the V2 callback, so the content and tags
                            // appear only after both tracking sends have called back.
                            presenter.launchCoroutine {
                                presenter.sendTrackingActionV2(
                                    trackEntityV2,
                                    callback = {
                                        presenter.view?.showContentWithTags(universalContentEntity, tags)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
