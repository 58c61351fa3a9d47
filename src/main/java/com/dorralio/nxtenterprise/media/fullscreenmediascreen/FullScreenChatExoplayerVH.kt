/*
 * Plays one chat video inside a list row using ExoPlayer, reading either a local content URI or a
 * remote URL that needs an auth header. display stores the item in cachedData, releases any
 * earlier player and calls resetPlayer. resetPlayer builds a new player, hides the progress bar
 * once playback is ready, prepares the chosen source and binds it to the PlayerView. stop releases
 * the current player and then builds a fresh one for cachedData, so the row can play again without
 * another display call.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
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
internal class FullScreenChatExoplayerVH(view: View, val mediaUrls: MediaUrls) :
        BaseHolder<ChatMedia>(view), Stoppable {

    /**
     * One agent string, shared by both the local and the remote data source factories.
     */
    private val userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(itemView.context, "ZensaRix")

    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * DefaultDataSourceFactory reads content, file and asset URIs, and falls back to HTTP with
     * userAgent for network schemes.
     */
    private fun localMediaSource(contentUri: Uri): ProgressiveMediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(itemView.context, userAgent)).createMediaSource(MediaItem.fromUri(contentUri))

    /**
     * The URL comes from mediaUrls.mediaUrl(mediaId). The header is added inside createDataSource,
     * so every data source the media source opens for this load carries the token.
     */
    private fun remoteMediaSource(mediaId: String, authToken: String): ProgressiveMediaSource =
            ProgressiveMediaSource.Factory(object: DataSource.Factory {

                override fun createDataSource(): DataSource {
                    // Connect and read each fail after 8000 ms. A redirect that switches between
                    // http and https is not followed.
                    val dataSource = DefaultHttpDataSource.Factory().setUserAgent(userAgent).setConnectTimeoutMs(8000)
                        .setReadTimeoutMs(8000).setAllowCrossProtocolRedirects(false).createDataSource()
                    dataSource.setRequestProperty(mediaUrls.authHeaderName, authToken)
                    return dataSource
                }

            }).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrls.mediaUrl(mediaId))))

    override fun stop() {
        exoPlayer?.stop()
        // A released player cannot be reused, so exoPlayer is replaced by the one resetPlayer
        // builds. If nothing was ever displayed, the field keeps the released instance.
        exoPlayer?.release()
        //Rebuilds the player for the last displayed item
        cachedData?.let(this::resetPlayer)
    }

    //once the video is done preloading, the progress bar can be disabled
    private fun resetPlayer(data: ChatMedia) {
        // The bar is shown again on every rebuild and stays visible until the listener sees
        // STATE_READY.
        itemView.findViewById<ProgressBar>(R.id.exoplayer_progress_bar).show()
        val trackSelector = DefaultTrackSelector(itemView.context)
        val loadControl = DefaultLoadControl()

        val context = itemView.context
        val renderersFactory = DefaultRenderersFactory(context)
        // Player callbacks, including the listener below that changes views, run on the calling
        // thread's looper, or on the main looper if that thread has none.
        val simpleExoPlayer = SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setLooper(Util.getCurrentOrMainLooper())
                .build()

        // Only the state change is acted on. Errors and every other event are ignored.
        simpleExoPlayer.addListener(object: Player.Listener {
            override fun onTracksChanged(tracks: Tracks) = Unit
            override fun onLoadingChanged(isLoading: Boolean) = Unit
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit
            override fun onPlayerError(error: PlaybackException) = Unit
            override fun onPositionDiscontinuity(reason: Int) = Unit
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit
            override fun onTimelineChanged(timeline: Timeline, reason: Int) = Unit
            override fun onRepeatModeChanged(repeatMode: Int) = Unit
            // Only the first move to STATE_READY matters here. Buffering later on does not show
            // the bar again.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    itemView.findViewById<ProgressBar>(R.id.exoplayer_progress_bar).hide()
                }
            }
        })
        exoPlayer = simpleExoPlayer

        val playerView = itemView.findViewById<PlayerView>(R.id.fullscreen_video)

        // A local uri wins over a mediaId. With neither, the player is built but never prepared or
        // bound, and the progress bar stays visible.
        val mediaSource =
                if (data.uri != null) localMediaSource(data.uri)
                else if (data.mediaId != null) remoteMediaSource(data.mediaId, mediaUrls.authToken)
                else null

        if (mediaSource != null) {
            exoPlayer?.setMediaSource(mediaSource)
            exoPlayer?.prepare()
            // playWhenReady is not set here, so the source is only prepared and bound to the view.
            playerView.setPlayer(exoPlayer)
        }
    }

    override fun display(data: ChatMedia, clickListener: (ChatMedia) -> Unit) {
        cachedData = data
        // The old player must be released before resetPlayer overwrites exoPlayer, or its
        // resources stay held with no reference to free them.
        exoPlayer?.release()
        resetPlayer(data)
        itemView.contentDescription = itemView.context.getString(R.string.acc_video_preview)
    }

    /**
     * The last item passed to display. stop reads it to rebuild the player.
     */
    private var cachedData: ChatMedia? = null
}
