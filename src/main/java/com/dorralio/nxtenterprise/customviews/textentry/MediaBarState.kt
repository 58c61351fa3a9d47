package com.dorralio.nxtenterprise.customviews.textentry

import androidx.paging.PagedList
import com.airbnb.mvrx.MvRxState
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.lsstyles.AndroidBottomBarTheme
import com.dorralio.nxtenterprise.media.LsMedia

/**
 * State class that keeps track of the state of the media bar.
 */
data class MediaBarState(
  /** Tracks the expanded sate of the MediaBar **/
  val expanded: Boolean = false,
  /** Determines whether or not we have already (attempted) to request the storage permission
   * required to fetch device media **/
  val hasRequestedStoragePermission: Boolean = false,
  /** Determines whether or not we have the storage permission required to fetch device media **/
  val hasStoragePermission: Boolean = false,
  /** List of selected media items in the bar **/
  val selectedMedia: List<LsMedia> = emptyList(),
  /** A paged list of media available for preview within the MediaBar **/
  val mediaSelectItems: PagedList<MediaSelectItem>? = null
) : MvRxState {
  /** Theme used within the media bar, based on its expansion **/
  val bottomBarTheme = AndroidBottomBarTheme(
    colorAttr = if (expanded) R.attr.surface50 else R.attr.surface0,
    useDarkButtons = true
  )
}
