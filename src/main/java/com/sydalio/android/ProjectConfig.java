/*
 * Declares the read side of a project's configuration and translations: app id, version,
 * per-language lookups of translations and entries, language support, state flags and branches,
 * plus loading from an ArchiveSource, which may throw IOException.
 */
package com.sydalio.android;

import com.sydalio.android.util.ArchiveSource;

import java.io.IOException;
import java.util.List;

/**
 * Configuration and translation data of a project.
 */
public interface ProjectConfig {

    String getAppId();
    String getVersion();

    String getTranslation(final String id, final String language);
    int getEntryIndex(final String id, final String language);
    int getEntryCount();
    TranslationEntry getEntry(final String id, final String language);

    String getLanguage();
    boolean isLanguageSupported(final String language);
    boolean isInitialised();
    boolean isReady();
    boolean isDraftMode();
    boolean isOnline();
    String getProjectName();
    List<Branch> getBranches();

    boolean loadArchive(ArchiveSource archiveSource) throws IOException;
}
