package com.sydalio.android;

/**
 * Created once when the plugin entry class loads.
 */
public class PluginInitializer {
    public PluginInitializer() {
        AppLog.verbose("Sydalio plugin loaded, SDK version %s", "4.0.194");
    }
}
