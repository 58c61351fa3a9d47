package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import com.dorralio.nxtenterprise.media.MediaUrls

/**
 * This bundles navigation arguments for the selected chat's media (images/videos)
 *
 */
internal data class FullScreenMediaArgs(val mediaUrls: MediaUrls)
