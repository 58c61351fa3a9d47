package com.sydalio.android;

/**
 * The translation store of the SDK: the project's settings and the translations loaded from the
 * server, per language and group.
 */
public interface TranslationStore extends ProjectConfig {
    /**
     * App id and secret are known, so the server can be asked.
     */
    boolean isConfigured();
    boolean isLoaded();
    boolean isOpen();
    boolean hasBranch();
    String getBranchId();
    String getBranchName();
    String getSecret();
    String getBaseLanguage();
    boolean hasLanguage(String language);
    boolean isDraftModeAllowed();
    /**
     * Stored version of a group in a language, 0 when nothing is stored.
     */
    int getVersion(String group, String language);
    /**
     * Highest group version stored.
     */
    int getLastVersion();
}
