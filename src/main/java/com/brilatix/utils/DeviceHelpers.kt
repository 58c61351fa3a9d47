package com.brilatix.utils

import android.os.Build
import java.io.File

/**
 * Device facts the universal request headers report.
 */
object DeviceHelpers {

    /**
     * True on an emulator image, judged from the build fingerprint, model and product.
     */
    val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT == "google_sdk"

    /**
     * True when the system image is signed with test keys or an `su` binary is on one of the
     * usual paths.
     */
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su")
                .any { File(it).exists() }
}
