// Stand-in for the HID Mobile Keys SDK's BLE support helper (SDK not served): whether Bluetooth is on,
// whether the device has BLE and whether the app holds the Bluetooth permissions a mode needs.
package com.assaabloy.mobilekeys.api.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import java.util.ArrayList;
import java.util.List;

public final class BleSupportHelper {
    private BleSupportHelper() {
    }

    public static boolean isBleEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }

    public static boolean supportsBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean hasBlePermission(Context context, BluetoothMode mode) {
        List<String> needed = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            needed.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (mode.central) {
                needed.add(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (mode.peripheral) {
                needed.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            }
        } else {
            needed.add(Manifest.permission.BLUETOOTH);
            if (mode.central) {
                needed.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        for (String permission : needed) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
