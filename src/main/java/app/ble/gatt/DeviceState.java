/*
 * Reports whether the device is currently interactive by asking the system PowerManager.
 */
package app.ble.gatt;

import android.content.Context;
import android.os.PowerManager;

public final class DeviceState {

    public static boolean isInteractive(Context context) {
        // The service name is built at runtime by StringDecoder from key-derived characters; the
        // cast assumes that lookup returns a PowerManager.
        PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode("",
                (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d927),
                (char) (CharKeyPrimary.primaryKey() ^ 0x17f6d9db)));
        return pm.isInteractive();
    }

    private DeviceState() {
    }
}
