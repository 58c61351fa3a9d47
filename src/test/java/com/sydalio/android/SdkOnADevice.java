package com.sydalio.android;

import android.app.Application;

import org.robolectric.shadows.ShadowBuild;

/**
 * For the app's tests: starts the SDK again after the app's own start, as on a device (under
 * Robolectric's own fingerprint it runs in its unit-test mode and serves local strings only), and
 * puts it back into that mode after the test.
 */
public final class SdkOnADevice {
    private SdkOnADevice() {
    }

    public static void start(Application app) throws InterruptedException {
        ShadowBuild.setFingerprint("google/oriole/oriole:14/UQ1A.240105.004/11206848:user/release-keys");
        reset();
        Sydalio.init(app);
        SydalioTestSupport.awaitWorker(ALInternal.getInstance());
    }

    public static void stop() {
        ALInternal internal = ALInternal.instance;
        if (internal != null && internal.workerThread != null) {
            internal.workerThread.quitSafely();
        }
        reset();
    }

    private static void reset() {
        ALDeviceUtil.unitTestFlag = null;
        ALDeviceUtil.robolectricFlag = null;
        ALDeviceUtil.instrumentationTest = null;
        ALInternal.instance = null;
        ALInternal.initPending = true;
        ALInternal.localFillPending = true;
    }
}
