/*
 * Runs a full-screen media viewer with a horizontal, snapping pager of media above a horizontal
 * strip of thumbnails, both filled from the view model's media list. User input (entering the
 * screen, scrolling, tapping a thumbnail, tapping download) is sent to the view model as Action
 * values. The model's streams drive the UI back: they replace the lists, scroll to a chosen
 * thumbnail, show and cancel download notifications, and report errors. A download waits for the
 * external storage permission: the click makes a fresh deferred and asks for permission, and
 * onExternalStoragePermission completes that deferred. The pager's scroll listener is added in
 * subscribeToModel and removed in leaveScreen.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zensarix.reactive.shortHash
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.showError
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.lsstyles.AndroidBottomBarTheme
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import com.dorralio.nxtenterprise.lsstyles.color.constantGradient
import com.dorralio.nxtenterprise.media.GlideImageLoader
import com.dorralio.nxtenterprise.media.MediaPreviewNotification
import com.dorralio.nxtenterprise.media.UsingExternalStorage
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import kotlinx.coroutines.CompletableDeferred

open class FullScreenMediaScreen(
    vm: FullScreenMediaVM,
    url: String
) : Screen<FullScreenMediaScreen.Action, FullScreenMediaModel>(vm, url), UsingExternalStorage {

    companion object {
        private const val MEDIA_DOWNLOAD_NOTIFICATION_CHANNEL_ID = "MEDIA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
        /**
         * The id is a hash of a string built from the media id, so showing and dismissing the
         * notification for the same media id both target the same notification.
         */
        private fun mediaDownloadNotificationId(mediaId: String): Int {
            return "MEDIA_DOWNLOAD_NOTIFICATION_${mediaId}".shortHash()
        }
    }

    override val getBottomBarTheme: () -> AndroidBottomBarTheme = { AndroidBottomBarTheme(R.attr.surface1000, false) }

    override val layout = R.layout.full_screen_media_screen

    /**
     * Positions are nullable because getScrollPosition yields null when no page is completely
     * visible, and that null is still passed to the view model.
     */
    sealed class Action {
        object OnEnterScreen : Action()
        class ScrolledToPosition(val position: Int?) : Action()
        class DownloadFileClicked(val position: Int?) : Action()
        class ThumbnailClicked(val thumbnail: ChatMediaThumbnail) : Action()
    }

    /**
     * The instance is kept so leaveScreen can remove the exact listener that was added to the
     * pager.
     */
    var fullscreenRecyclerScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * A second LinearSnapHelper cannot be attached to a RecyclerView that already has a fling
     * listener (it throws IllegalStateException), so this flag makes the attach happen once.
     */
    private var snapHelperAttachedToRecyclerView = false

    /**
     * Both adapters start from the media URLs the model holds when the screen is built; later
     * content arrives through submitList.
     */
    val fullscreenAdapter = FullScreenMediaAdapter(vm.model.mediaUrls)
    val fullscreenLM by lazy {
        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }
    val thumbnailLM by lazy {
        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }
    /**
     * A tapped thumbnail is forwarded to the view model, which is expected to answer through
     * selectedThumbnailIndex.
     */
    val thumbnailAdapter = ThumbnailChatAdapter(vm.model.mediaUrls) {
        vm.handleActions(Action.ThumbnailClicked(it))
    }

    /**
     * A CompletableDeferred can complete only once, so downloadButtonClicked swaps in a new one
     * for each click before asking for permission.
     */
    private var deferredExternalStoragePermission = CompletableDeferred<Boolean>()

    /**
     * Creating a channel with an existing id again does not change its importance, so calling this
     * before every download notification is harmless.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val nm = NotificationManagerCompat.from(activity)
        val notificationChannel = NotificationChannel(
            MEDIA_DOWNLOAD_NOTIFICATION_CHANNEL_ID,
            activity.getString(R.string.zensarix_media_download),
            NotificationManager.IMPORTANCE_HIGH
        )

        nm.createNotificationChannel(notificationChannel)
    }

    private fun dismissMediaDownloadNotification(mediaId: String) {
        NotificationManagerCompat
            .from(activity)
            .cancel(mediaDownloadNotificationId(mediaId))
    }

    /**
     * Nothing happens unless a page is fully visible. The position is captured at click time, and
     * the coroutine suspends until the permission result completes the deferred. A denied
     * permission sends no action.
     */
    private fun downloadButtonClicked() {
        getScrollPosition()?.let {
            deferredExternalStoragePermission = CompletableDeferred()
            handleExternalStoragePermission(activity)
            launchCoroutineOnMain {
                val allowDownload = deferredExternalStoragePermission.await()
                if (allowDownload) {
                    vm.handleActions(Action.DownloadFileClicked(it))
                }
            }
        }
    }

    private fun getScrollPosition(): Int? {
        // While a swipe sits between two pages, neither is completely visible, so this returns
        // NO_POSITION and the method yields null.
        val position = fullscreenLM.findFirstCompletelyVisibleItemPosition()
        return if (position != RecyclerView.NO_POSITION) position else null
    }

    /**
     * The channel is needed only on API 26 and above. The notification carries just an icon and a
     * title, and its id comes from the media id so dismissMediaDownloadNotification can cancel it.
     */
    private fun showMediaDownloadNotification(mediaId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        val nm = NotificationManagerCompat.from(activity)
        val notificationId = mediaDownloadNotificationId(mediaId)
        val builder =
            NotificationCompat.Builder(activity, MEDIA_DOWNLOAD_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_file_download_white_30dp)
                .setContentTitle(activity.getString(R.string.zensarix_media_download))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        nm.notify(notificationId, builder.build())
    }

    override fun enterScreen() {
        // The base screen is entered first, then the view model is told, so its answers reach a
        // screen that is already set up.
        super.enterScreen()
        vm.handleActions(Action.OnEnterScreen)
    }

    override fun leaveScreen() {
        // The listener is removed and videos are stopped before the base leaveScreen runs, so no
        // playback or scroll callbacks outlive the screen.
        fullscreenRecyclerScrollListener?.let { listener ->
            root?.findViewById<RecyclerView>(R.id.fullscreen_recycler)?.removeOnScrollListener(listener)
        }

        fullscreenAdapter.stopAllVideos()
        super.leaveScreen()
    }

    /**
     * Dynamically update UI with current view position
     */
    fun newFullscreenMediaScrollListener(): RecyclerView.OnScrollListener {
        // onScrolled fires for every scroll step, so the view model receives many
        // ScrolledToPosition actions per swipe, including null ones mid-swipe.
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                vm.handleActions(Action.ScrolledToPosition(getScrollPosition()))
            }
        }
    }

    override fun onExternalStoragePermission(granted: Boolean) {
        // The interface's default handling runs first. Completing the deferred then resumes a
        // waiting download. If the deferred is already complete, complete does nothing.
        super<UsingExternalStorage>.onExternalStoragePermission(granted)
        deferredExternalStoragePermission.complete(granted)
    }

    override fun subscribeToModel(model: FullScreenMediaModel) {
        root?.apply {
            findViewById<ConstraintLayout>(R.id.fullscreen_media_parent).background =
                LsStyles.colors.darkbackgroundFullscreenMedia.constantGradient()

            findViewById<LinearLayout>(R.id.thumbnail_container).setBackgroundColor(theme.colors.background(1000))

            fullscreenRecyclerScrollListener = newFullscreenMediaScrollListener()

            findViewById<RecyclerView>(R.id.fullscreen_recycler).apply {
                // The null checks keep adapters and layout managers that are already attached when
                // this method runs again.
                if (adapter == null) adapter = fullscreenAdapter
                if (layoutManager == null) layoutManager = fullscreenLM

                fullscreenRecyclerScrollListener?.let { addOnScrollListener(it) }

                if (!snapHelperAttachedToRecyclerView) {
                    LinearSnapHelper().attachToRecyclerView(this)
                    snapHelperAttachedToRecyclerView = true
                }
            }
            findViewById<RecyclerView>(R.id.thumbnail_recycler).apply {
                if (adapter == null) adapter = thumbnailAdapter
                if (layoutManager == null) layoutManager = thumbnailLM
            }

            findViewById<AppCompatImageView>(R.id.back_button).apply {
                setImageResource(R.drawable.ic_arrow_back_white_30dp)
                setOnClickListener { activityWrapper.onBackPressed() }
                contentDescription = context.getString(R.string.acc_back)
            }

            findViewById<AppCompatImageView>(R.id.download_button).apply {
                setImageResource(R.drawable.ic_file_download_white_30dp)
                setOnClickListener { downloadButtonClicked() }
                contentDescription = context.getString(R.string.acc_download)
            }

            // Calling the listener by hand with zero deltas reports the starting position to the
            // view model without any real scroll.
            fullscreenRecyclerScrollListener?.onScrolled(this.findViewById(R.id.fullscreen_recycler), 0, 0)
        }

        // Each new media list also rebuilds the thumbnails, each created with a false first
        // argument, replacing whatever thumbnailData last submitted.
        model.media.subscribeWith {
            fullscreenAdapter.submitList(it)

            val thumbnails = it.map {
                ChatMediaThumbnail(false, it)
            }

            thumbnailAdapter.submitList(thumbnails)
        }

        model.thumbnailData.subscribeWith {
            thumbnailAdapter.submitList(it)
        }

        model.selectedThumbnailIndex.subscribeWith {
            // The pager jumps to the selected index without a smooth scroll animation.
            root?.findViewById<RecyclerView>(R.id.fullscreen_recycler)?.apply {
                clearFocus()
                scrollToPosition(it)
            }
        }

        // Start and finish events pair up through the shared notification id derived from the
        // media id.
        model.mediaStartedDownloading.subscribeWith {
            showMediaDownloadNotification(it)
        }

        model.mediaFinishedDownloading.subscribeWith {
            dismissMediaDownloadNotification(it)
        }

        // A successful download shows a separate preview notification built with the downloaded
        // uri and a Glide image loader, launched in a coroutine on the main thread.
        model.mediaDownloadSucceeded.subscribeWith { uri ->
            launchCoroutineOnMain {
                MediaPreviewNotification(
                    activity, uri, GlideImageLoader(),
                    R.string.zensarix_media_download, R.string.zensarix_media_downloaded
                ).show()
            }
        }

        // Errors from the model are shown through the activity.
        model.error.subscribeWith {
            activity.showError(it)
        }
    }
}
