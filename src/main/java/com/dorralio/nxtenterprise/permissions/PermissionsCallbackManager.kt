/*
 * Maps each permission name to a lambda that forwards a grant result to a callback object. The
 * lambda acts only if that object implements the matching interface; otherwise it does nothing.
 */
package com.dorralio.nxtenterprise.permissions

import android.Manifest
import com.dorralio.nxtenterprise.location.UsingLocation
import com.dorralio.nxtenterprise.media.UsingExternalStorage

object PermissionsCallbackManager {
    val permissionsCallbacks = mapOf(
        Manifest.permission.ACCESS_FINE_LOCATION to {
            callback: Any,
            granted: Boolean,
            requestCode: Int,
            ->
            if (callback is UsingLocation) callback.onLocationPermission(granted, requestCode)
        },
        Manifest.permission.WRITE_EXTERNAL_STORAGE to {
            // Unlike the location entry, this one ignores the request code.
            callback: Any,
            granted: Boolean,
            _: Int,
            ->
            if (callback is UsingExternalStorage) {
                callback.onExternalStoragePermission(granted)
            }
        }
    )
}
