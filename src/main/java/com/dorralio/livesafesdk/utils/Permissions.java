package com.dorralio.livesafesdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import rx.functions.Action0;

/**
 * Runtime permission requests of the SDK's screens.
 */
public final class Permissions {
    public static final String[] PERMISSION_ACCESS_FINE_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private Permissions() {
    }

    /**
     * Runs onAlreadyGranted when every permission is held; otherwise asks for them, and the
     * answer reaches the activity's onRequestPermissionsResult with requestCode.
     */
    public static void ask(Activity activity, String[] permissions, int requestCode, @Nullable Action0 onAlreadyGranted) {
        if (areHeld(activity, permissions)) {
            if (onAlreadyGranted != null) {
                onAlreadyGranted.call();
            }
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static boolean areHeld(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the answer granted something and refused nothing.
     */
    public static boolean areGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
