// Stand-in for the HID Mobile Keys SDK's NFC support helper (SDK not served): whether the phone can
// answer readers over NFC card emulation now.
package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

public final class NfcSupportHelper {
    private NfcSupportHelper() {
    }

    public static boolean isNfcHceEnabled(Context context) {
        if (context == null
                || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            return false;
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
