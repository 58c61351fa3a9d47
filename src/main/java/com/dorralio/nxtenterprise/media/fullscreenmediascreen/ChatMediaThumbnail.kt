package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import com.dorralio.nxtenterprise.media.ChatMedia

/**
 * Represents an image or video to be viewed on the full screen viewer
 *
 */
data class ChatMediaThumbnail(
    var selected: Boolean = false,
    val media: ChatMedia
)
