// Stand-in for LaunchDarkly's FeatureFlagChangeListener (launchdarkly-android-client-sdk): the
// callback the client calls with the key of a flag whose value changed.
package com.launchdarkly.sdk.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
