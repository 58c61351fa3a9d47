/*
 * Shows a media bar under a text entry: a media icon expands a horizontal grid of device media, a
 * camera icon starts capture, and an overlay appears when storage permission is missing. Clicks,
 * focus changes, permission results and activity results become MediaBarViewModel events, and
 * invalidate reads the resulting state to show or hide views, tint the icon, set the back-press
 * handler and forward the state to the parent TextEntryViewModel. The grid is backed by a
 * PagedList built on an IO coroutine from LsMediaManager's data source. It is rebuilt when
 * selected media or permission changes while permission is held, and on start when permission is
 * already granted.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.SoftKeyboardManager
import com.dorralio.nxtenterprise.accessibility.TracksKeyNavigation
import com.dorralio.nxtenterprise.customviews.addViewIdempotent
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.setBottomBarTheme
import com.dorralio.nxtenterprise.customviews.setTint
import com.dorralio.nxtenterprise.customviews.showOrHide
import com.dorralio.nxtenterprise.customviews.textentry.MediaBarViewModel.Event.AssociatedEditTextReceivedFocus
import com.dorralio.nxtenterprise.customviews.textentry.MediaBarViewModel.Event.BackPressedWhenExpanded
import com.dorralio.nxtenterprise.customviews.textentry.MediaBarViewModel.Event.MediaCaptured
import com.dorralio.nxtenterprise.customviews.textentry.MediaBarViewModel.Event.MediaRemovedExternally
import com.dorralio.nxtenterprise.customviews.textentry.MediaBarViewModel.Event.MediaSetExternally
import com.dorralio.nxtenterprise.customviews.textentry.TextEntryViewModel.Event.MediaBarStateChanged
import com.dorralio.nxtenterprise.media.GlideImageLoader
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.LsMediaManager
import com.dorralio.nxtenterprise.media.UsingExternalStorage
import com.dorralio.nxtenterprise.utils.getThemeColor
import com.dorralio.nxtenterprise.utils.ioContext
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import com.dorralio.nxtenterprise.utils.uniqueOnlyRandom
import kotlinx.coroutines.launch

@SuppressLint("UseRequireInsteadOfGet")
class MediaBarFragment : BaseMvRxFragment(), UsingExternalStorage, TracksKeyNavigation {

    /**
     * Decides focus handling in handleAssociatedEditTextFocusChanged: touch-driven focus gains go
     * to the view model, while key-navigation focus losses force the keyboard closed.
     */
    override var usingKeyNavigation: Boolean = false

    /**
     * Created in onCreateView; it stays null before then, so onActivityResult and the camera click
     * skip capture until the view exists.
     */
    private var cameraLauncher: CameraLauncher? = null

    internal val vm: MediaBarViewModel by fragmentViewModel()

    internal val textEntryVm: TextEntryViewModel by parentFragmentViewModel()

    /**
     * Each click on a grid item is forwarded to the view model, which owns the selection.
     */
    internal val controller = MediaSelectController(GlideImageLoader()) { media ->
        vm.handleEvent(MediaBarViewModel.Event.MediaSelectItemClicked(media))
    }

    /**
     * The setter copies the callback into the view model as well, so the view model calls whatever
     * the host assigned last.
     */
    var onMediaAdded: (LsMedia) -> Unit = {}
        set(value) {
            field = value
            vm.onMediaAdded = value
        }

    /**
     * Holds a view passed to addViewAtEnd before the layout existed; onViewCreated attaches it and
     * onDestroyView drops it.
     */
    private var viewToAddAtEnd: View? = null

    private fun refreshMediaSelectRecycler() {
        // Builds the paged list off the main thread and hands the result to the view model as an
        // event rather than binding it here.
        lifecycleScope.launch(ioContext) {
            vm.handleEvent(MediaBarViewModel.Event.PagedListCreated(getPagedList()))
        }
    }

    /**
     * Adds the view at once if the end frame is inflated; otherwise it is kept until
     * onViewCreated.
     */
    fun addViewAtEnd(view: View) {
        val mediaBarEndFrame = this.view?.findViewById<FrameLayout?>(R.id.media_bar_end_frame)
        if (mediaBarEndFrame != null) {
            mediaBarEndFrame.addViewIdempotent(view)
        } else {
            viewToAddAtEnd = view
        }
    }

    fun collapse() {
        vm.handleEvent(MediaBarViewModel.Event.CollapseCalledExternally)
    }

    fun collapseAndClearMedia() {
        vm.handleEvent(MediaBarViewModel.Event.CollapseAndClearMediaCalledExternally)
    }

    /**
     * The initial load hint equals the page size (50), so the first load fetches one page instead
     * of PagedList's default of three pages.
     */
    private fun getPagedListConfig(): PagedList.Config {
        return PagedList.Config
            .Builder()
            .setPageSize(MEDIA_SELECT_PAGE_SIZE)
            .setInitialLoadSizeHint(MEDIA_SELECT_PAGE_SIZE)
            .build()
    }

    /**
     * Reads the current state once, so each item's selected flag is fixed when the list is built;
     * that is why the list is rebuilt whenever selectedMedia changes. Null placeholders from the
     * data source pass through as null items.
     */
    suspend fun getPagedList(): PagedList<MediaSelectItem> {
        return withState(vm) { mediaBarState: MediaBarState ->
            val dataSource = LsMediaManager
                .getMediaDataSource(requireContext().contentResolver, MEDIA_SELECT_PAGE_SIZE).map<MediaSelectItem> {
                    if (it != null) {
                        MediaSelectItem(
                            it,
                            mediaBarState.selectedMedia.contains(it)
                        )
                    } else {
                        null
                    }
                }

            PagedList.Builder(dataSource, getPagedListConfig())
                // Paging callbacks are delivered on the main thread
                .setNotifyExecutor { Handler(Looper.getMainLooper()).post(it) }
                .setFetchExecutor {
                    // Each fetch runnable runs in a coroutine on ioContext within the fragment's
                    // lifecycle scope instead of on a dedicated thread pool.
                    lifecycleScope.launch(ioContext) { it.run() }
                }
                .build()
        }
    }

    override fun handleExternalStoragePermission(activity: Activity) {
        // The qualified super call selects the UsingExternalStorage implementation.
        super<UsingExternalStorage>.handleExternalStoragePermission(activity)
    }

    override fun onExternalStoragePermission(granted: Boolean) {
        super<UsingExternalStorage>.onExternalStoragePermission(granted)

        // After the default handling, the result updates hasStoragePermission in state, which
        // drives invalidate and the grid refresh subscription.
        vm.handleEvent(MediaBarViewModel.Event.StoragePermissionResult(granted))
    }

    override fun handleExternalStoragePermissionOrGoToSettings(activity: Activity) {
        super<UsingExternalStorage>.handleExternalStoragePermissionOrGoToSettings(activity)
    }

    fun handleAssociatedEditTextFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && !usingKeyNavigation) {
            vm.handleEvent(AssociatedEditTextReceivedFocus)
        }

        if (!hasFocus && usingKeyNavigation) {
            SoftKeyboardManager.forceHideKeyboard(view)
        }
    }

    /**
     * Called on every state change of the subscribed view models, so each branch must be safe to
     * repeat.
     */
    override fun invalidate() {
        withState(vm) {
            if (it.expanded) {
                // StoragePermissionRequested is sent before the system request so
                // hasRequestedStoragePermission blocks a second request on later invalidates while
                // expanded.
                if (!it.hasStoragePermission && !it.hasRequestedStoragePermission) {
                    vm.handleEvent(MediaBarViewModel.Event.StoragePermissionRequested)
                    handleExternalStoragePermission(activity!!)
                }

                requireView().findViewById<ConstraintLayout>(R.id.no_storage_permission_container).showOrHide(!it.hasStoragePermission)
                requireView().findViewById<EpoxyRecyclerView>(R.id.media_select_recycler).showOrHide(it.hasStoragePermission)
                // While expanded, a back press is consumed (returns true) and reported to the view
                // model.
                onBackPressed = {
                    vm.handleEvent(BackPressedWhenExpanded)
                    true
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.no_storage_permission_container).hide()
                requireView().findViewById<EpoxyRecyclerView>(R.id.media_select_recycler).hide()
                onBackPressed = {
                    false
                }
            }

            // The controller gets the current item list on every state change.
            controller.submitList(it.mediaSelectItems)

            requireView().findViewById<AppCompatImageView>(R.id.media_icon).apply {
                setTint(
                    if (it.expanded) {
                        context.getThemeColor(R.attr.primary200)
                    } else {
                        context.getThemeColor(R.attr.onSurface900)
                    }
                )

                contentDescription = getString(
                    if (it.expanded) {
                        R.string.acc_stop_selecting_media
                    } else {
                        R.string.acc_select_media
                    }
                )
            }

            activity!!.setBottomBarTheme(view!!, it.bottomBarTheme)

            // Passes the whole media bar state up so the parent text entry can react to it.
            textEntryVm.handleEvent(MediaBarStateChanged(it))
        }

        withState(textEntryVm) {
            // The ripple runs when the parent state asks for it; tapping either icon stops it.
            if (it.shouldAnimateMedia) {
                ripplePulseLayout.startRippleAnimation()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled, and only while the fragment still has a context.
        if (resultCode == Activity.RESULT_OK) {
            val context = context

            if (context != null) {
                if (requestCode == LsMediaManager.PICK_MEDIA_REQ) {
                    if (data != null && data.data != null) {
                        vm.handleEvent(MediaCaptured(LsMedia(data.data!!, context.contentResolver)))
                    }
                } else if (requestCode == LsMediaManager.TAKE_PICTURE_OR_VIDEO_REQ) {
                    launchCoroutineOnMain {
                        // A video URI in the result intent wins; otherwise the launcher's
                        // temporary image file is used. If neither yields media, no event is sent.
                        val media = cameraLauncher?.run { videoFromIntent(data) ?: imageFromTempFile() }

                        if (media != null) {
                            vm.handleEvent(MediaCaptured(media))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.media_bar, container, false).apply {
            // Passing this fragment's startActivityForResult routes capture results back to
            // onActivityResult here.
            cameraLauncher = CameraLauncher(context, ::startActivityForResult)

            findViewById<AppCompatImageView>(R.id.media_icon).setOnClickListener {
                ripplePulseLayout.stopRippleAnimation()

                // The override returns Unit when set and null when absent, so the default media
                // toggle runs only when no override is installed.
                if (overrideMediaButtonClicked?.invoke() == null) {
                    vm.handleEvent(MediaBarViewModel.Event.MediaIconClicked)
                }
            }

            findViewById<FrameLayout>(R.id.no_storage_permission_overlay).apply {
                contentDescription = context.getString(
                    R.string.acc_description_tap_to_action,
                    context.getString(R.string.storage_permission_is_turned_off_and_media_cannot_be_accessed),
                    context.getString(R.string.turn_on_storage)
                )

                setOnClickListener {
                    // Either asks for storage permission again or sends the user to settings.
                    handleExternalStoragePermissionOrGoToSettings(activity!!)
                }
            }

            findViewById<EpoxyRecyclerView>(R.id.media_select_recycler).apply {
                setController(controller)
                // A horizontal grid with 4 rows, where the controller's span lookup decides how
                // many rows each item spans.
                layoutManager = GridLayoutManager(this.context, 4, RecyclerView.HORIZONTAL, false)
                    .apply {
                        spanSizeLookup = controller.spanSizeLookup
                    }
            }

            findViewById<AppCompatImageView>(R.id.camera_icon).apply {
                contentDescription = context.getString(R.string.acc_take_picture)
                setOnClickListener {
                    ripplePulseLayout.stopRippleAnimation()
                    SoftKeyboardManager.forceHideKeyboard(this)

                    if (overrideMediaButtonClicked?.invoke() == null) {
                        cameraLauncher?.launchCameraChooser()
                    }
                }
            }

            // Watches selection and permission together. Whenever either changes and permission is
            // held, the paged list is rebuilt so the selected flags match the state.
            vm.selectSubscribe(
                this@MediaBarFragment,
                MediaBarState::selectedMedia,
                MediaBarState::hasStoragePermission,
                uniqueOnlyRandom()
            ) { _, hasPermission ->
                if (hasPermission) {
                    refreshMediaSelectRecycler()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a recreated view does not receive a view stored for an earlier layout.
        viewToAddAtEnd = null
    }

    /**
     * Returns whether a back press was consumed; invalidate replaces it according to the expanded
     * state.
     */
    var onBackPressed: () -> Boolean = {
        false
    }

    override fun onStart() {
        super.onStart()

        // Checked on every start so a permission granted outside the app, for example in settings,
        // is picked up and the grid is loaded.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            vm.handleEvent(MediaBarViewModel.Event.StoragePermissionResult(true))
            refreshMediaSelectRecycler()
        }
    }

    /**
     * When set, taps on the media or camera icon call this instead of the default action.
     */
    var overrideMediaButtonClicked: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewToAddAtEnd != null) {
            // Attaches a view that addViewAtEnd received before the layout was inflated.
            requireView().findViewById<FrameLayout>(R.id.media_bar_end_frame).addViewIdempotent(viewToAddAtEnd!!)
        }

        // Assigned here because invalidate and the icon click listeners use it; reading it earlier
        // would throw for an uninitialized lateinit.
        ripplePulseLayout = requireView().findViewById(R.id.layout_ripplepulse)
    }

    fun setMedia(media: List<LsMedia>) {
        // External media updates go through the view model so state stays the single source for
        // selection.
        vm.handleEvent(MediaSetExternally(media))
    }

    fun onMediaRemovedExternally(media: LsMedia) {
        vm.handleEvent(MediaRemovedExternally(media))
    }

    fun onMediaSubmitted() {
        vm.handleEvent(MediaBarViewModel.Event.MediaSubmitted)
    }

    companion object {
        /**
         * Used both as the page size for the data source and as the paging config's page size and
         * initial load hint.
         */
        const val MEDIA_SELECT_PAGE_SIZE = 50
    }

    lateinit var ripplePulseLayout: RipplePulseLayout
}
