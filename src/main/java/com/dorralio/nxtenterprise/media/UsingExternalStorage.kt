/*
 * Lets a component get external storage write access: it checks the permission, requests it
 * through PermissionsRequestManager, or opens app settings once never ask again was recorded, and
 * reports grants through onExternalStoragePermission.
 */
package com.dorralio.nxtenterprise.media

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.dorralio.nxtenterprise.permissions.PermissionsRequestCodes
import com.dorralio.nxtenterprise.permissions.PermissionsRequestManager
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain

interface UsingExternalStorage {
    fun handleExternalStoragePermission(activity: Activity) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE

        val grantResult = ContextCompat.checkSelfPermission(activity, permission)
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            onExternalStoragePermission(true)
        } else {
            // Only the already-granted path calls onExternalStoragePermission here; otherwise a
            // request is started under EXTERNAL_STORAGE_REQ instead.
            PermissionsRequestManager.handlePermission(activity, permission, PermissionsRequestCodes.EXTERNAL_STORAGE_REQ)
        }
    }

    fun handleExternalStoragePermissionOrGoToSettings(activity: Activity) {
        launchCoroutineOnMain {
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE

            if (PermissionsRequestManager.checkIfNeverAskAgain(permission)) {
                PermissionsRequestManager.openAppSettings(activity)
            } else {
                handleExternalStoragePermission(activity)
            }
        }
    }

    /**
     * Overrides must call super so that a grant clears the stored never-ask-again flag for this
     * permission.
     */
    @CallSuper
    fun onExternalStoragePermission(granted: Boolean) {
        if (granted) {
            PermissionsRequestManager.recordNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)
        }
    }
}
