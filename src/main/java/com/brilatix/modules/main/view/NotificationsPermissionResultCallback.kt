package com.brilatix.modules.main.view

import androidx.activity.result.ActivityResultCallback

internal object NotificationsPermissionResultCallback : ActivityResultCallback<Boolean> {
  /**
   * Granted and denied lead to the same result here.
   */
  public override fun onActivityResult(isGranted: Boolean): Unit {
    // The permission result is not used.
  }
}
