// Stand-in for the LaunchDarkly Android client SDK's LaunchDarklyException (not served by any registry).
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }
}
