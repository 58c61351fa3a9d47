/*
 * Declares how Intents are built: one per url, with an optional notification flag and analytics
 * info, and one for the homescreen page.
 */
package com.dorralio.nxtenterprise.routing

import android.content.Context
import android.content.Intent

interface Ls8IntentProvider {
    fun createLs8ActivityIntent(
        context: Context,
        url: String,
        comingFromNotification: Boolean = false,
        analyticsInfo: String? = null,
    ): Intent
    fun createLs8HomescreenActivityPageIntent(context: Context): Intent
}
