// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): only the
// members the app calls. There is no config server: fetches complete unchanged, values are defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public boolean getBoolean(String key) {
        Object v = defaults.get(key);
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    public String getString(String key) {
        Object v = defaults.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public long getLong(String key) {
        Object v = defaults.get(key);
        // A string default such as "5" gives 0 here, while Firebase parses string values to
        // numbers.
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }
}
