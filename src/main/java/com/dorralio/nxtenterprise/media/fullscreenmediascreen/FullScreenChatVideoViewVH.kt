/*
 * Plays one chat video inside a list row with the platform VideoView and a MediaController.
 * display sets a local URI, or a remote URL with the auth header. It shows the buffering indicator
 * until the video is prepared, then hides it and shows the controls. stop halts playback and shows
 * the indicator again, but it does not set a source, so playing again goes through display.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import com.zensarix.reactive.Stoppable
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.media.ChatMedia
import com.dorralio.nxtenterprise.media.MediaUrls
import com.dorralio.nxtenterprise.utils.BaseHolder

/**
 * Shows a single semi-fullscreen video. To be placed in a RecyclerView in the FullScreenMediaScreen
 *
 */
@Suppress("DEPRECATION")
internal class FullScreenChatVideoViewVH(view: View, val mediaUrls: MediaUrls) : BaseHolder<ChatMedia>(view),
        Stoppable {
    override fun stop() {
        try {
            // Any exception from stopPlayback is swallowed so the indicator below is still shown.
            itemView.findViewById<VideoView>(R.id.video_view).stopPlayback()
        } catch (e: Exception) {
            //ignore
        }
        itemView.findViewById<ProgressBar>(R.id.buffering_indicator).show()
    }

    override fun display(data: ChatMedia, clickListener: (ChatMedia) -> Unit) {
        val mediaController = MediaController(itemView.context)
        itemView.findViewById<ProgressBar>(R.id.buffering_indicator).show()

        val videoView = itemView.findViewById<VideoView>(R.id.video_view)

        // A local uri wins over a mediaId. With neither, no source is set, onPrepared never fires
        // and the indicator stays visible.
        if (data.uri != null) {
            videoView.setVideoURI(data.uri)
        } else if (data.mediaId != null) {
            val apiUri = mediaUrls.mediaUrl(data.mediaId)
            // The single auth header is sent with the request for the remote URL.
            val headers = mapOf(Pair(mediaUrls.authHeaderName, mediaUrls.authToken))
            videoView.setVideoURI(Uri.parse(apiUri), headers)
        }
        videoView.setMediaController(mediaController)

        videoView.setOnPreparedListener(object: MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                itemView.findViewById<ProgressBar>(R.id.buffering_indicator).hide()
                // A timeout of 0 keeps the controls on screen until they are hidden explicitly.
                mediaController.show(0) //duration is in milliseconds
                videoView.show()
            }
        })
        // The controller is anchored to the same VideoView that it controls.
        mediaController.setAnchorView(itemView.findViewById<VideoView>(R.id.video_view))
    }
}
