// Stand-in for the HID Mobile Keys SDK's network reader controller (SDK not served): opens a reader
// reached over the network, by its address.
package com.assaabloy.mobilekeys.api.network;

import android.net.Uri;

public interface NetworkReaderController {
    boolean openNetworkReaderSynchronous(Uri uri);

    void openNetworkReader(Uri uri);

    NetworkParameters networkConfiguration();
}
