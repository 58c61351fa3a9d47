/*
 * Requests runtime permissions, opens the app's system settings page, and keeps a per-permission
 * never-ask-again flag in app storage. recordNeverAskAgain and checkIfNeverAskAgain build the same
 * "<permission>_NEVER_ASK_AGAIN" key, so a flag written by one is read by the other.
 */
package com.dorralio.nxtenterprise.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorralio.nxtenterprise.lsmodules.AppSession

object PermissionsRequestManager {
    const val NEVER_ASK_AGAIN = "NEVER_ASK_AGAIN"

    /**
     * A missing stored value counts as false, so a permission never recorded reads as not flagged.
     */
    suspend fun checkIfNeverAskAgain(permission: String): Boolean = AppSession.appDependencies
            .storage.retrieveBool("${permission}_$NEVER_ASK_AGAIN") ?: false

    fun handlePermission(activity: Activity, permission: String, requestCode: Int) {
        // The answer comes back asynchronously through the activity's onRequestPermissionsResult
        // with this requestCode.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    fun openAppSettings(context: Context){
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }
        // Guarded by resolveActivity, so the launch is skipped rather than attempted when no
        // settings activity matches.
        intent.resolveActivity(context.packageManager)?.also { ContextCompat.startActivity(context, intent, null) }
    }

    fun recordNeverAskAgain(permission: String, value: Boolean = true) {
        AppSession.appDependencies.storage.saveBool("${permission}_$NEVER_ASK_AGAIN", value)
    }
}
