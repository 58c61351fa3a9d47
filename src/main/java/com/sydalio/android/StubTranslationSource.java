/*
 * Answers every TranslationStore query with an empty result: false for each flag, null for branch
 * id, branch name and secret, an empty base language, and 0 for versions.
 */
package com.sydalio.android;

/**
 * The store used under Robolectric: never configured and never ready, so every string comes from
 * the app's resources.
 */
public class StubTranslationSource extends FallbackResourceSource implements TranslationStore {
    @Override
    public final boolean isConfigured() {
        return false;
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final boolean hasBranch() {
        return false;
    }

    @Override
    public final String getBranchId() {
        return null;
    }

    @Override
    public final String getBranchName() {
        return null;
    }

    @Override
    public final String getSecret() {
        return null;
    }

    @Override
    public final String getBaseLanguage() {
        return "";
    }

    @Override
    public final boolean hasLanguage(String language) {
        return false;
    }

    @Override
    public final boolean isDraftModeAllowed() {
        return false;
    }

    /**
     * Returns 0 for any group and language, which the interface defines as nothing stored.
     */
    @Override
    public final int getVersion(String group, String language) {
        return 0;
    }

    /**
     * Stays 0, matching the per-group versions.
     */
    @Override
    public final int getLastVersion() {
        return 0;
    }
}
