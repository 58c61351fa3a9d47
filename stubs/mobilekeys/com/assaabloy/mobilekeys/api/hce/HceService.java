// Stand-in for the HID Mobile Keys SDK's card-emulation service (SDK not served): only its class is
// used (to turn the manifest component on or off).
package com.assaabloy.mobilekeys.api.hce;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HceService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
