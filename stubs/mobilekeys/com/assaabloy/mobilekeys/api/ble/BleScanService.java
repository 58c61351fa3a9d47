// Stand-in for the HID Mobile Keys SDK's BLE scan service (SDK not served): started to scan for
// readers (in the foreground with a notification, if given) and stopped again.
package com.assaabloy.mobilekeys.api.ble;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class BleScanService extends Service {
    public static final String EXTRA_NOTIFICATION = "notification";

    public static void startScanning(Context context) {
        context.startService(new Intent(context, BleScanService.class));
    }

    public static void startForegroundScanning(Context context, Notification notification) {
        Intent intent = new Intent(context, BleScanService.class);
        intent.putExtra(EXTRA_NOTIFICATION, notification);
        context.startService(intent);
    }

    public static void stopScanning(Context context) {
        context.stopService(new Intent(context, BleScanService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
