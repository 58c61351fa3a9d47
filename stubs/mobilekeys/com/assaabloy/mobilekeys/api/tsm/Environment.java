// Stand-in for the HID Mobile Keys SDK's server environment (SDK not served): a named server URL with
// the public key pinned for its host.
package com.assaabloy.mobilekeys.api.tsm;

import java.net.URI;

public class Environment {
    private final String displayName;
    private final String url;
    private final String publicKey;

    public Environment(String displayName, String url, String publicKey) {
        this.displayName = displayName;
        this.url = url;
        this.publicKey = publicKey;
    }

    public String displayName() {
        return displayName;
    }

    public String url() {
        return url;
    }

    public String publicKey() {
        return publicKey;
    }

    public String host() {
        return URI.create(url).getHost();
    }
}
