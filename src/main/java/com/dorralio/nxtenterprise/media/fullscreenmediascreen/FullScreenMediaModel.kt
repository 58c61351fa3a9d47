/*
 * Holds the full-screen media screen's observable state as reactive subjects: the media list,
 * thumbnail data, selected thumbnail index, download start, finish and success events, and errors,
 * next to the given media URLs. Other code publishes into these subjects and subscribes to them,
 * and unsubscribeAll detaches the subscribers of all seven at once.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.net.Uri
import com.zensarix.reactive.DistinctSubject
import com.zensarix.reactive.FutureSubject
import com.zensarix.reactive.Subject
import com.dorralio.nxtenterprise.customviews.baseui.SnackbarErrorModel
import com.dorralio.nxtenterprise.displayui.Model
import com.dorralio.nxtenterprise.media.ChatMedia
import com.dorralio.nxtenterprise.media.MediaUrls

/**
 * Model object that holds the data for FullScreenMediaScreen
 */
class FullScreenMediaModel(val mediaUrls: MediaUrls) : Model {

    val media: Subject<List<ChatMedia>> = Subject<List<ChatMedia>>()

    /**
     * Built with null as its starting value rather than an empty list.
     */
    val thumbnailData = DistinctSubject<List<ChatMediaThumbnail>>(null)

    val selectedThumbnailIndex = FutureSubject<Int>()
    /**
     * Download start and finish each carry a String, while a successful download carries a Uri.
     */
    val mediaStartedDownloading = FutureSubject<String>()
    val mediaFinishedDownloading = FutureSubject<String>()
    val mediaDownloadSucceeded = FutureSubject<Uri>()

    val error = FutureSubject<SnackbarErrorModel>()

    /**
     * Drops the subscribers of the media, thumbnail, download and error subjects listed below.
     */
    override fun unsubscribeAll() {
        media.unsubscribeAll()
        thumbnailData.unsubscribeAll()
        selectedThumbnailIndex.unsubscribeAll()
        mediaStartedDownloading.unsubscribeAll()
        mediaFinishedDownloading.unsubscribeAll()
        mediaDownloadSucceeded.unsubscribeAll()
        error.unsubscribeAll()
    }
}
