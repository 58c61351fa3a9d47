package zendesk.core;

import android.content.Context;

/**
 * Stand-in for the Zendesk core SDK's entry point (zendesk.core.Zendesk); the Zendesk SDKs are not
 * served. Keeps what the app hands it and talks to no server.
 */
public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
    }

    public boolean isInitialized() {
        return zendeskUrl != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
