/*
 * Holds the media bar's state and updates it in handleEvent, which turns each Event into a copy of
 * MediaBarState through setState. Events open, close or toggle the panel, record
 * storage-permission progress, and store the paged grid items. They also add, toggle, remove,
 * replace or clear the selected media. onMediaAdded is a hook the caller sets, and it runs inside
 * the reducer when a media item newly enters the selection.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import androidx.paging.PagedList
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.mvrx.MvRxViewModel

class MediaBarViewModel(
    initialState: MediaBarState
): MvRxViewModel<MediaBarState>(initialState) {

    sealed class Event {
        object MediaIconClicked: Event()
        object StoragePermissionRequested: Event()
        class StoragePermissionResult(val granted: Boolean): Event()
        class PagedListCreated(val pagedList: PagedList<MediaSelectItem>): Event()
        class MediaCaptured(val media: LsMedia): Event()
        class MediaSelectItemClicked(val media: LsMedia?): Event()
        object AssociatedEditTextReceivedFocus: Event()
        class MediaRemovedExternally(val media: LsMedia): Event()
        class MediaSetExternally(val media: List<LsMedia>): Event()
        object BackPressedWhenExpanded: Event()
        object MediaSubmitted: Event()
        object CollapseCalledExternally: Event()
        object CollapseAndClearMediaCalledExternally: Event()
    }

    /**
     * Each branch returns either a changed copy of the current state or the unchanged state, and
     * the value of the when becomes the new state.
     */
    fun handleEvent(event: Event) = setState {
        when(event) {
            is Event.MediaIconClicked -> copy(
                expanded = !expanded
            )
            is Event.StoragePermissionRequested -> copy(
                hasRequestedStoragePermission = true
            )
            is Event.StoragePermissionResult -> copy(
                hasStoragePermission = event.granted
            )
            is Event.PagedListCreated -> copy(
                mediaSelectItems = event.pagedList
            )
            is Event.MediaCaptured -> {
                // Capture only adds. Media already in the selection leaves the state as it is and
                // does not fire onMediaAdded again.
                if(!selectedMedia.contains(event.media)) {
                    onMediaAdded(event.media)
                    copy(selectedMedia = selectedMedia + event.media)
                } else {
                    this
                }
            }
            is Event.MediaSelectItemClicked -> {
                // Null media keeps the state. Otherwise the click toggles membership: with
                // selection [a], a click on a gives [], and a click on b gives [a, b] and calls
                // onMediaAdded(b).
                event.media?.let { clickedMedia ->
                    if(!selectedMedia.contains(event.media)) {
                        onMediaAdded(event.media)
                    }

                    copy(
                        selectedMedia =  if(selectedMedia.contains(event.media)) {
                            selectedMedia - clickedMedia
                        } else {
                            selectedMedia + clickedMedia
                        }
                    )
                } ?: this
            }
            is Event.AssociatedEditTextReceivedFocus -> {
                copy(expanded = false)
            }
            is Event.MediaRemovedExternally -> copy(
                selectedMedia = selectedMedia - event.media
            )
            is Event.MediaSetExternally -> copy(
                selectedMedia = event.media
            )
            is Event.BackPressedWhenExpanded -> copy(expanded = false)
            is Event.MediaSubmitted -> copy(selectedMedia = listOf())
            is Event.CollapseCalledExternally -> copy(expanded = false)
            is Event.CollapseAndClearMediaCalledExternally -> copy(
                expanded = false, selectedMedia = listOf()
            )
        }
    }

    /**
     * It defaults to a no-op. Removals and externally set media never invoke it.
     */
    var onMediaAdded: (LsMedia) -> Unit = { }
}
