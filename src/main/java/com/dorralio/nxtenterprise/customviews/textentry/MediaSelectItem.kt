/*
 * Pairs a media item with whether the grid shows it selected.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import com.dorralio.nxtenterprise.media.LsMedia

data class MediaSelectItem(
    val media: LsMedia,
    val selected: Boolean = false
)
