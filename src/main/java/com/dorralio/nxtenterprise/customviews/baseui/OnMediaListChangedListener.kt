/*
 * Callback that receives the whole new media list each time the list changes.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import com.dorralio.nxtenterprise.media.LsMedia

interface OnMediaListChangedListener {
  fun onMediaListChanged(newMediaList: List<LsMedia>)
}
