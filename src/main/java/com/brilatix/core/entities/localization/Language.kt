/*
 * Enumerates the selectable languages, pairing each one with a display name, a region-qualified
 * languageCode, a localized-string key and a sydalioLanguageCode. Enum ordinals follow declaration
 * order, so inserting an entry mid-list changes the ordinal of every later entry.
 */
package com.brilatix.core.entities.localization

/**
 * languageCode and sydalioLanguageCode differ for some entries (ENGLISH: en-US vs en; POLISH:
 * pl-PL vs pl), so never derive one from the other.
 */
enum class Language(
    val displayName: String,
    val languageCode: String,
    val localizedStringKey: String,
    val sydalioLanguageCode: String
) {
    /**
     * The sydalio code is the bare "en", unlike ENGLISH_UNITED_KINGDOM's "en-GB".
     */
    ENGLISH(
        displayName = "English",
        languageCode = "en-US",
        localizedStringKey = "settings_English",
        sydalioLanguageCode = "en"
    ),
    /**
     * Both of its codes are en-GB, so it differs from ENGLISH in languageCode as well as
     * sydalioLanguageCode.
     */
    ENGLISH_UNITED_KINGDOM(
        displayName = "English (United Kingdom)",
        languageCode = "en-GB",
        localizedStringKey = "settings_English_United_Kingdom",
        sydalioLanguageCode = "en-GB"
    ),
    /**
     * FRENCH and FRENCH_CANADIAN share the fr prefix and differ only by region, so lookups must
     * compare the full code.
     */
    FRENCH(
        displayName = "French",
        languageCode = "fr-FR",
        localizedStringKey = "settings_French",
        sydalioLanguageCode = "fr-FR"
    ),
    FRENCH_CANADIAN(
        displayName = "French-Canadian",
        languageCode = "fr-CA",
        localizedStringKey = "settings_French_Canadian",
        sydalioLanguageCode = "fr-CA"
    ),
    DUTCH(
        displayName = "Dutch",
        languageCode = "nl-NL",
        localizedStringKey = "settings_Dutch",
        sydalioLanguageCode = "nl-NL"
    ),
    GERMAN(
        displayName = "German",
        languageCode = "de-DE",
        localizedStringKey = "settings_German",
        sydalioLanguageCode = "de-DE"
    ),
    SPANISH(
        displayName = "Spanish",
        languageCode = "es-ES",
        localizedStringKey = "settings_Spanish",
        sydalioLanguageCode = "es-ES"
    ),
    ITALY(
        displayName = "Italy",
        languageCode = "it-IT",
        localizedStringKey = "settings_Italy",
        sydalioLanguageCode = "it-IT"
    ),
    POLISH(
        displayName = "Polish",
        languageCode = "pl-PL",
        localizedStringKey = "settings_Polish",
        sydalioLanguageCode = "pl"
    ),
    /**
     * Uses the Bokmål code nb-NO in both code fields, so a lookup using a no-prefixed code finds
     * no match.
     */
    NORWEGIAN(
        displayName = "Norwegian",
        languageCode = "nb-NO",
        localizedStringKey = "settings_Norwegian",
        sydalioLanguageCode = "nb-NO"
    ),
    /**
     * Both codes are pt-PT, and no pt-BR entry exists, so a Brazilian code finds no exact match.
     */
    PORTUGUESE(
        displayName = "Portuguese",
        languageCode = "pt-PT",
        localizedStringKey = "settings_Portuguese",
        sydalioLanguageCode = "pt-PT"
    )
}
