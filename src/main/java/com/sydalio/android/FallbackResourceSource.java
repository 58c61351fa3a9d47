/*
 * Answers every ProjectConfig query with a fixed value or an exception: isReady, isDraftMode and
 * loadArchive return false, getEntryIndex returns 0, getAppId and getBranches return null, and all
 * other methods throw RuntimeException. StringIdFilter.resolveString skips its "did you run
 * Sydalio.init()" error when the source is this class.
 */
package com.sydalio.android;

import com.sydalio.android.util.ArchiveSource;

import java.io.IOException;
import java.util.List;

/**
 * FallbackResourceSource has only stub implementations of the ProjectConfig interface.
 */
public class FallbackResourceSource implements ProjectConfig {
	@Override
	public final String getAppId() {
		return null;
	}

	@Override
	public final String getProjectName() {
		throw new RuntimeException("This is only a Stub");
	}

	@Override
	public final String getTranslation(final String key, final String language) {
		throw new RuntimeException("This is only a Stub");
	}

	@Override
	public final int getEntryIndex(final String key, final String language) {
		return 0;
	}

	@Override
	public final boolean loadArchive(final ArchiveSource archiveSource) throws IOException {
		return false;
	}

	@Override
	public final TranslationEntry getEntry(final String key, final String language) {
		throw new RuntimeException("This is only a Stub");
	}

	@Override
	public final List<Branch> getBranches() {
		return null;
	}

	@Override
	public final String getVersion() {
		throw new RuntimeException("This is only a Stub");
	}

	@Override
	public final String getLanguage() {
		throw new RuntimeException("This is only a Stub");
	}

	@Override
	public final boolean isLanguageSupported(final String language) {
		throw new RuntimeException("This is only a Stub");
	}

	/**
	 * Returning false sends StringIdFilter.resolveString to its resource-only branch, and it stops
	 * isTranslated and hasTranslationFor before they reach the lookups that throw.
	 */
	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final boolean isInitialised() {
		throw new RuntimeException("This is only a Stub");
	}

	@Override
	public final int getEntryCount() {
		throw new RuntimeException("This is only a Stub");
	}

	@Override
	public final boolean isDraftMode() {
		return false;
	}

	@Override
	public final boolean isOnline() {
		throw new RuntimeException("This is only a Stub");
	}
}
