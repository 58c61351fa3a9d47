// Stand-in for the HID Mobile Keys SDK's Bluetooth state receiver (SDK not served): tells its listener
// when Bluetooth turns on, off or is turning off, while registered.
package com.assaabloy.mobilekeys.api.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BluetoothStateChangeReceiver extends BroadcastReceiver {
    public interface BluetoothStateChangedListener {
        void onBluetoothEnabled();

        void onBluetoothDisabled();

        void onBluetoothDisabling();
    }

    private final BluetoothStateChangedListener listener;
    private final Context context;
    private boolean registered;

    public BluetoothStateChangeReceiver(BluetoothStateChangedListener listener, Context context) {
        this.listener = listener;
        this.context = context.getApplicationContext();
    }

    public void register() {
        if (registered) {
            return;
        }
        context.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registered = true;
    }

    public void unRegister() {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            case BluetoothAdapter.STATE_ON:
                listener.onBluetoothEnabled();
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                listener.onBluetoothDisabling();
                break;
            case BluetoothAdapter.STATE_OFF:
                listener.onBluetoothDisabled();
                break;
            default:
                break;
        }
    }
}
