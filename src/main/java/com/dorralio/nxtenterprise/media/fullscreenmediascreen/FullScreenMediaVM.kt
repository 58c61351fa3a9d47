/*
 * Drives a full-screen media viewer. Screen actions arrive through handleActions and are routed to
 * handlers that read and push values on the shared model. Entering the screen asks the subclass's
 * getMedia for the list on an IO coroutine, then fills the media list and a parallel thumbnail
 * list whose flags mark the current item. Scrolling and thumbnail taps rewrite those flags, so
 * they depend on the thumbnail list being loaded first. A download click pushes a started id,
 * picks an image or video download by content type, and reports the outcome back through
 * withMainContext.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.content.ContentResolver
import android.net.Uri
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.SnackbarErrorModel
import com.dorralio.nxtenterprise.displayui.VM
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.media.ChatMedia
import com.dorralio.nxtenterprise.media.MediaDownloader
import com.dorralio.nxtenterprise.utils.launchCoroutineOnIO
import com.dorralio.nxtenterprise.utils.withMainContext
import timber.log.Timber

abstract class FullScreenMediaVM(val mediaDownloader: MediaDownloader, model: FullScreenMediaModel) :
    VM<FullScreenMediaScreen.Action, FullScreenMediaModel>(
        model
    ) {

    /**
     * Subclasses supply the media list, resolved through the application's ContentResolver, and
     * the call runs inside the IO coroutine.
     */
    abstract suspend fun getMedia(cr: ContentResolver): List<ChatMedia>

    private fun handleDownloadFileClicked(position: Int?) {
        // A null position or a media list that is not loaded yet makes the click a no-op; a
        // non-null position must be within the list.
        position ?: return
        val medias = model.media.data ?: return
        val media = medias[position]

        launchCoroutineOnIO {
            // The started id is pushed only when mediaId is non-null, and the finished handlers
            // check the same condition, so the started and finished ids stay paired.
            media.mediaId?.let {
                model.mediaStartedDownloading.push(it)
            }

            when (val result = downloadMedia(media)) {
                is CoreResponse.Success -> {
                    withMainContext {
                        onMediaDownloadSuccess(media, result.data)
                    }
                }
                is CoreResponse.Error -> {
                    withMainContext {
                        onMediaDownloadFailed(media, result)
                    }
                }
            }
        }
    }

    private fun handleOnEnterScreen() {
        launchCoroutineOnIO {
            val app = AppSession.appDependencies.application
            val mediaList = getMedia(app.contentResolver)

            withMainContext {
                model.media.pushIfEmpty(mediaList)
                model.thumbnailData.pushIfEmpty(
                    mediaList.mapIndexed { index, chatMedia ->
                        ChatMediaThumbnail(
                            selected = index == 0,
                            media = chatMedia
                        )
                    }
                )
            }
        }
    }

    private fun handleScrolledToPosition(position: Int?) {
        // A scroll only updates the thumbnail flags and does not push selectedThumbnailIndex,
        // unlike a thumbnail tap.
        position?.let { updateThumbnailData(it) }
    }

    private fun handleThumbnailClicked(thumbnail: ChatMediaThumbnail) {
        val media = model.media?.data ?: listOf()
        // Matching uses equality, so with duplicates the last match wins: for [a, b, a], tapping a
        // gives index 2.
        val indexOfSelectedChatMedia = media.indexOfLast { item ->
            item == thumbnail.media
        }

        // indexOfLast returns -1 when there is no match, and that case leaves the state unchanged.
        if (indexOfSelectedChatMedia >= 0) {
            updateThumbnailData(indexOfSelectedChatMedia)
            model.selectedThumbnailIndex.push(indexOfSelectedChatMedia)
        }
    }

    internal fun onMediaDownloadFailed(
        media: ChatMedia,
        error: CoreResponse.Error<*>
    ) {
        media.mediaId?.let {
            model.mediaFinishedDownloading.push(it)
        }

        model.error.push(
            SnackbarErrorModel(
                R.string.error,
                R.string.media_failed_to_download
            )
        )
        Timber.d("Media download failed for media $media: ${error.message}")
    }

    internal fun onMediaDownloadSuccess(
        media: ChatMedia,
        uri: Uri
    ) {
        media.mediaId?.let {
            model.mediaFinishedDownloading.push(it)
        }
        model.mediaDownloadSucceeded.push(uri)
        Timber.d("Media download succeeded for media $media")
    }

    override fun handleActions(action: FullScreenMediaScreen.Action) {
        when (action) {
            is FullScreenMediaScreen.Action.OnEnterScreen -> handleOnEnterScreen()
            is FullScreenMediaScreen.Action.ScrolledToPosition -> handleScrolledToPosition(action.position)
            is FullScreenMediaScreen.Action.ThumbnailClicked -> handleThumbnailClicked(action.thumbnail)
            is FullScreenMediaScreen.Action.DownloadFileClicked -> handleDownloadFileClicked(action.position)
        }
    }

    private fun updateThumbnailData(indexOfSelectedThumbnail: Int) {
        model.thumbnailData.also {
            val data = it.data
            // With no thumbnails loaded yet, nothing is pushed.
            if (data != null) {
                it.push(
                    data.mapIndexed { index, it ->
                        it.copy(selected = index == indexOfSelectedThumbnail)
                    }
                )
            }
        }
    }

    suspend fun downloadMedia(
        media: ChatMedia
    ): CoreResponse<Uri> {
        // The prefix check is case-sensitive, so "image/png" goes to downloadImage and "video/mp4"
        // to downloadVideo. Any other type, such as "application/pdf", returns an Error without
        // calling the downloader.
        return if (media.mediaContentType.startsWith("image")) {
            mediaDownloader.downloadImage(media)
        } else if (media.mediaContentType.startsWith("video")) {
            mediaDownloader.downloadVideo(media)
        } else {
            CoreResponse.Error("Unsupported media type")
        }
    }
}
