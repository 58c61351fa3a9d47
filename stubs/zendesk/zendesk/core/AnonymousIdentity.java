/*
 * The builder stores a name and an email, either of which may stay null, and build() wraps them in
 * an immutable identity.
 */
package zendesk.core;

/**
 * Stand-in for the Zendesk core SDK's anonymous identity (zendesk.core.AnonymousIdentity); the
 * Zendesk SDKs are not served.
 */
public final class AnonymousIdentity implements Identity {
    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public static final class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
