package zendesk.core;

/**
 * Stand-in for the Zendesk core SDK's user identity (zendesk.core.Identity); the Zendesk SDKs are
 * not served.
 */
public interface Identity {
}
