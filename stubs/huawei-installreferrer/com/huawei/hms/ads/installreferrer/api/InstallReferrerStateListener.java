// Stand-in for the Huawei AppGallery install-referrer API (not served on Maven Central), as far as the
// Branch SDK calls it: the JVM host needs these types to load Branch's referrer code.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
