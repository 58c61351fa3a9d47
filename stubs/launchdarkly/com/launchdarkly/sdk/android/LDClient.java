// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk),
// which no registry serves. Only the members the app calls; it talks to no server and holds no flags,
// so every variation answers its default.
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient {
    private static LDClient instance;
    private LDContext context;

    private LDClient(LDContext context) {
        this.context = context;
    }

    public static synchronized LDClient init(Application application, LDConfig config, LDContext context,
            int startWaitSeconds) {
        if (instance == null) {
            instance = new LDClient(context);
        }
        return instance;
    }

    public static synchronized LDClient get() throws LaunchDarklyException {
        if (instance == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()!");
        }
        return instance;
    }

    public Future<Void> identify(LDContext context) {
        this.context = context;
        return CompletableFuture.completedFuture(null);
    }

    /**
     * This and the next register method drop their listener, which is never called; the real
     * client calls registered listeners when flag values change.
     */
    public void registerAllFlagsListener(LDAllFlagsListener listener) {
    }

    public void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
    }

    public void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
    }

    public Map<String, LDValue> allFlags() {
        return Collections.emptyMap();
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return defaultValue;
    }
}
