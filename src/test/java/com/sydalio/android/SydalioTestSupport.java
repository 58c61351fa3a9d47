package com.sydalio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sydalio.server.SydalioServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the SDK tests: the server stand-in with a seeded project, the manifest settings
 * pointing at it, and a device fingerprint (under Robolectric's own fingerprint the SDK runs in
 * its unit-test mode and serves local strings only).
 */
public abstract class SydalioTestSupport {
    static final String APP_ID = "test-app";
    static final String SECRET = "k3y7-secret";

    Application app;
    SydalioServer server;
    SydalioServer.Project project;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = SydalioServer.start();
        project = server.project(APP_ID, SECRET)
                .translate("en", "ID_SYDALIO_DRAFTMENU_CREATE_ISSUE", "Report a problem")
                .translate("de", "ID_SYDALIO_DRAFTMENU_CREATE_ISSUE", "Problem melden")
                .translate("de", "ID_SYDALIO_DRAFTMENU_EXIT", "Schließen");
        Bundle meta = new Bundle();
        meta.putString("SydalioHost", server.getUrl());
        meta.putString("SydalioAppId", APP_ID);
        meta.putString("SydalioSecret", SECRET);
        meta.putString("SydalioUpdateLanguages", "de");
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = meta;
        app.getApplicationInfo().metaData = meta;
        ShadowBuild.setFingerprint("google/oriole/oriole:14/UQ1A.240105.004/11206848:user/release-keys");
        ALDeviceUtil.unitTestFlag = null;
        ALDeviceUtil.robolectricFlag = null;
        ALDeviceUtil.instrumentationTest = null;
        ALInternal.instance = null;
        ALInternal.initPending = true;
        ALInternal.localFillPending = true;
    }

    @After
    public void stopServer() {
        ALInternal internal = ALInternal.instance;
        if (internal != null && internal.workerThread != null) {
            internal.workerThread.quitSafely();
        }
        ALInternal.instance = null;
        server.stop();
    }

    /** The SDK's own preferences, as a restarted app finds them. */
    SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + ".SydalioPreferences", Context.MODE_PRIVATE);
    }

    /** Waits for everything queued on the SDK's worker so far (init and its first update). */
    static void awaitWorker(ALInternal internal) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        internal.postToWorker(done::countDown);
        if (!done.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("SDK worker did not finish");
        }
    }

    /** Runs the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The draft menu layout inflated the way the app's activities inflate theirs. */
    View inflateMenu() {
        return LayoutInflater.from(new ALContextWrapper(app)).inflate(R.layout.sydalio_overlay_menu, null);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
