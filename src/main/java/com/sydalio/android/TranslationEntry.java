package com.sydalio.android;

/**
 * One stored translation: the published value, its draft and the placeholder-converted forms of
 * both. Empty columns arrive as "".
 */
public class TranslationEntry {
    public final String value;
    public final String draft;
    public final String converted;
    public final String draftConverted;
    /**
     * Lookup order with fallback: preferredValue, value, alternativeValue, then baseValue (the
     * published text).
     */
    public final String preferredValue;
    public final String alternativeValue;
    public final String baseValue;

    public TranslationEntry(String value, String draft, String converted, String draftConverted) {
        // A draft, where there is one, is the text shown; the published text stays the base.
        this.value = draft != null && !draft.isEmpty() ? draft : value;
        this.draft = draft;
        this.converted = converted;
        this.draftConverted = draftConverted;
        // The placeholder-converted text is preferred, when lookups fall back.
        this.preferredValue = draftConverted != null && !draftConverted.isEmpty() ? draftConverted : converted;
        this.alternativeValue = converted;
        this.baseValue = value;
    }

    public TranslationEntry(String value, String converted) {
        this(value, "", converted, "");
    }
}
