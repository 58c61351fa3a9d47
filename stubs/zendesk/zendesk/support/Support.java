package zendesk.support;

import zendesk.core.Zendesk;

/**
 * Stand-in for the Zendesk support SDK's entry point (zendesk.support.Support); the Zendesk SDKs
 * are not served.
 */
public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public boolean isInitialized() {
        return zendesk != null;
    }
}
