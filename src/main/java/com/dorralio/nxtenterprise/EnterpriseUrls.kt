/*
 * Deep-link strings that share one custom scheme; the camera link is marked for Lollipop and
 * newer.
 */
package com.dorralio.nxtenterprise

import android.os.Build
import androidx.annotation.RequiresApi

object EnterpriseUrls {
    const val OPTIONS_MENU = "zensarix://optionsmenu"
    const val TEXT_ENTRY = "zensarix://textentry"

    const val ATTACHMENTS = "zensarix://attachments"

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    const val CAMERA = "zensarix://camera"
}
