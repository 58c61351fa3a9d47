// Stand-in for the LaunchDarkly Android client SDK's LDAllFlagsListener (not served by any registry).
package com.launchdarkly.sdk.android;

import java.util.List;

public interface LDAllFlagsListener {
    void onChange(List<String> flagKeys);
}
