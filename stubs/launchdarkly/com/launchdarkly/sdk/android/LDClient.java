// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk),
// which no registry serves. Only the members the app calls. Its flag source is a flag file on this
// machine in place of the flag service: a JSON object of flag keys and values, read from the path in
// the system property "launchdarkly.flags", else stubs/launchdarkly/flags.json. A flag that the file
// does not hold answers its default (off). The file is read again when it changes, and the listeners
// hear of the flags whose values changed, as from the service's stream.
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

public class LDClient {
    static final String FLAGS_PROPERTY = "launchdarkly.flags";
    static final String DEFAULT_FLAGS = "stubs/launchdarkly/flags.json";

    private static LDClient instance;
    private LDContext context;
    private Map<String, LDValue> flags = Collections.emptyMap();
    private String flagsVersion;
    private final List<LDAllFlagsListener> allFlagsListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<FeatureFlagChangeListener>> flagListeners = new HashMap<>();

    private LDClient(LDContext context) {
        this.context = context;
    }

    public static synchronized LDClient init(Application application, LDConfig config, LDContext context,
            int startWaitSeconds) {
        if (instance == null) {
            instance = new LDClient(context);
        }
        instance.flags();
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
        flags();
        return CompletableFuture.completedFuture(null);
    }

    public void registerAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.add(listener);
    }

    public synchronized void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        flagListeners.computeIfAbsent(flagKey, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public synchronized void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        List<FeatureFlagChangeListener> listeners = flagListeners.get(flagKey);
        if (listeners != null) listeners.remove(listener);
    }

    public Map<String, LDValue> allFlags() {
        return new HashMap<>(flags());
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        LDValue value = flags().get(flagKey);
        return value != null && value.getType() == com.launchdarkly.sdk.LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    /** The flags of the flag file, read again when the file changed; listeners hear of changed values. */
    private Map<String, LDValue> flags() {
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            File file = new File(System.getProperty(FLAGS_PROPERTY, DEFAULT_FLAGS));
            String version = file.getAbsolutePath() + ":" + file.lastModified() + ":" + file.length();
            if (version.equals(flagsVersion)) return flags;
            flagsVersion = version;
            Map<String, LDValue> read = new HashMap<>();
            if (file.isFile()) {
                try {
                    LDValue json = LDValue.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    for (String key : json.keys()) read.put(key, json.get(key));
                } catch (IOException | RuntimeException e) {
                    System.err.println("LaunchDarkly stand-in: unreadable flag file " + file + ": " + e);
                }
            }
            for (String key : read.keySet()) if (!read.get(key).equals(flags.get(key))) changed.add(key);
            for (String key : flags.keySet()) if (!read.containsKey(key)) changed.add(key);
            flags = Collections.unmodifiableMap(read);
        }
        if (!changed.isEmpty()) {
            for (String key : changed) {
                List<FeatureFlagChangeListener> listeners;
                synchronized (this) { listeners = new ArrayList<>(flagListeners.getOrDefault(key, Collections.emptyList())); }
                for (FeatureFlagChangeListener listener : listeners) listener.onFeatureFlagChange(key);
            }
            for (LDAllFlagsListener listener : allFlagsListeners) listener.onChange(new ArrayList<>(changed));
        }
        return flags;
    }
}
