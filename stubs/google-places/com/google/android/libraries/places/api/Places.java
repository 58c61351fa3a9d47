// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven Central does
// not serve: only the members the safety SDK calls. No place service: searches find nothing.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {}

    public static boolean isInitialized() { return initialized; }

    public static void initialize(Context context, String apiKey) { initialized = true; }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
