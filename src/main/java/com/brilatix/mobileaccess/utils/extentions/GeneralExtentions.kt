/*
 * Builds a rounded-rectangle background, checks location and Bluetooth runtime permissions, and
 * opens this app's system settings page. The functions do not depend on each other. Each
 * permission check asks ContextCompat for the grant state at the moment it is called and caches
 * nothing.
 */
package com.brilatix.mobileaccess.utils.extentions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun createCornerDrawable(
    @DimenRes cornerRadiusRes: Int,
    context: Context,
    @ColorInt color: Int
): GradientDrawable {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE

    // getDimension returns the dimension in pixels, already scaled for screen density.
    val cornerRadius = context.resources.getDimension(cornerRadiusRes)
    // GradientDrawable.cornerRadii takes an x and a y radius for each of the four corners, which
    // is why there are eight values; repeating one radius rounds every corner equally.
    val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
        cornerRadius, cornerRadius, cornerRadius, cornerRadius
    )
    shape.cornerRadii = cornerRadii

    shape.setColor(color)
    return shape
}

fun Context.hasBackgroundLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

fun Context.hasBluetoothPermissions(): Boolean {
    // Below Android 12 (S) these runtime permissions do not exist, so the check returns true. From
    // S on, any one of the three grants is enough, because the checks are joined with OR.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_ADVERTISE
        ) == PackageManager.PERMISSION_GRANTED)
    }
    return true
}

fun Context.hasFineLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

fun Context.openAppSettings(fragment: Fragment) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package URI built from this app's own package name makes the settings screen open on
        // this app's details page.
        data = Uri.fromParts("package", packageName, null)
    }
    fragment.startActivity(intent)
}
