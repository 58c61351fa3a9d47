package com.sydalio.android;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

/**
 * <p>Public entry point of the SDK: initialisation, language selection and draft mode utilities.</p>
 */
public final class Sydalio {

    /**
     * Initialise manually.
     *
     * @param context an Android {@link Context}
     */
    public static void init(final Context context) {
        ALInternal.getInstance().initialize(context);
    }

    /**
     * Changes the current language.
     *
     * <p>Passing {@code null} resets the selection, so that the system language is used again after a restart.
     * Languages that are not supported by the project are ignored with a warning.</p>
     *
     * @param tag the language tag to switch to, or {@code null} to reset
     */
    public static void setLanguage(final String tag) {
        final ALInternal internal = ALInternal.getInstance();
        // Under unit tests this only logs a warning; nothing is stored or applied.
        if (ALDeviceUtil.isJUnitTest()) {
            AppLog.warn("Warning 24 - Sydalio.setLanguage() is not working running Unit tests.");
        } else {
            final ALDeviceUtil deviceUtil = internal.deviceUtil;
            final ResourceHelper contextHolder = internal.contextHolder;
            final ProjectConfig projectConfig = internal.database;
            final SydalioPreferenceStore store = deviceUtil.preferenceHolder;
            // A null tag clears the stored choice and returns to systemLocale now. With nothing
            // stored, the next start follows the system language.
            if (tag == null) {
                store.clearLanguage();
                deviceUtil.storedLocale = null;
                AppLog.debug("Language has been reset and will revert to system language on restart.");
                deviceUtil.setDeviceLocale(deviceUtil.defaultLocale);
                deviceUtil.checkLanguageChange(contextHolder.context.getResources());
            } else {
                // The second part of the split tag is the language.
                String language = ALDeviceUtil.splitLocaleTag(tag)[1];
                // A missing or empty mapping keeps the parsed language. A non-empty mapping
                // replaces it before the support check, so a mapping must point to a language the
                // project has.
                final String mappedLanguage = (String) deviceUtil.languageMap.get(language);
                if (mappedLanguage != null && !mappedLanguage.isEmpty()) {
                    language = mappedLanguage;
                }
                AppLog.debug("Language change requested with %s, was parsed to %s", tag, language);
                if (!projectConfig.isLanguageSupported(language)) {
                    AppLog.warn("Language %s not supported! Please make sure the language has been added in the Sydalio dashboard!",
                            language);
                } else {
                    final String previousLanguage = store.prefs.getString("SydalioLanguage", null);
                    final Locale locale = ALDeviceUtil.toLocale(language);
                    AppLog.debug("Language change requested to locale %s", locale);
                    // Skips only when both the stored language and the current default locale
                    // already match. If the default locale was changed elsewhere, the same
                    // language is applied again.
                    if (language.equals(previousLanguage) && Locale.getDefault().equals(locale)) {
                        AppLog.debug("Current language already is %s", language);
                    } else {
                        // The choice is stored before the locale is applied. apply() writes
                        // asynchronously.
                        final SharedPreferences.Editor editor = store.prefs.edit();
                        editor.putString("SydalioLanguage", language);
                        editor.apply();
                        deviceUtil.storedLocale = locale;
                        deviceUtil.setDeviceLocale(locale);
                        deviceUtil.updateCurrentLanguage(locale);
                        AppLog.info("Language changed to %s from %s", language, previousLanguage);
                    }
                }
            }
        }
    }


    /**
     * Enables the show-id mode.
     */
    public static void enableShowIdMode() {
        final ALInternal internal = ALInternal.getInstance();
        // showIds is set on every call; the flag and the log change only on the first call.
        internal.stringManager.bypassTranslations = true;
        if (!internal.showIdMode) {
            AppLog.debug("set inShowIdMode: true");
            internal.showIdMode = true;
        }
    }

    /**
     * Plural categories.
     */
    public enum PluralRule {
        Zero, One, Two, Few, Many, Other;
    }

    /**
     * Opens and shows the draft mode dialog.
     *
     * @param activity {@link FragmentActivity} needed to create a dialog
     * @throws RuntimeException if the SDK is not fully initialised
     */
    public static void openDraftModeDialog(FragmentActivity activity) {
        final ALInternal internal = ALInternal.getInstance();
        if (ALDeviceUtil.isJUnitTest()) {
            AppLog.warn("Warning 28 - Draft Mode Dialog not available for unit tests.");
        } else {
            // The dialog is built once and reused. Later calls only show it again, with the
            // project name and branches taken when it was first built.
            if (internal.settings == null) {
                final TranslationStore projectConfig = internal.database;
                // Initialisation is checked only when the dialog is first built.
                if (!internal.initialized || projectConfig == null || !projectConfig.isReady()) {
                    throw new RuntimeException("Error 200 - Draft Mode Dialog cannot be opened if Sydalio is not fully initialised.");
                }
                internal.settings = new DraftModeDialog(projectConfig, internal.draftMode,
                        projectConfig.getBranchId(), projectConfig.getBranches(),
                        new InternalPair(internal, internal));
            }
            internal.settings.showDialog(activity);
        }
    }

    /**
     * Attaches an input listener.
     *
     * @param listener the listener to attach
     */
    public static void attachInputListener(SydalioCallback listener) {
        ALInternal.getInstance().attachInputListener(listener);
    }

    /**
     * Shows or hides the draft mode menu. This only works in draft mode.
     *
     * @param visible   a boolean flag to set visibility of the menu
     * @return          true if the request was handled in draft mode
     */
    public static boolean setDraftModeVisible(Boolean visible) {
        final ALInternal internal = ALInternal.getInstance();
        boolean handled = false;
        if (ALDeviceUtil.isJUnitTest()) {
            AppLog.warn("Warning 27 - The DraftMenu is not available for unit tests.");
        } else if (!internal.draftMode) {
            AppLog.warn("The DraftMenu can only be shown in draftMode!");
        } else {
            final OverlayManager draftMenu = internal.overlay;
            // Unboxing, so a null visible throws NullPointerException.
            final boolean show = visible;
            // Shows only when no menu exists and hides only when one does. Any draft-mode call
            // returns true, even if nothing changed.
            if (draftMenu == null) {
                if (show) {
                    internal.showOverlay();
                }
            } else if (!show) {
                internal.hideOverlay();
            }
            handled = true;
        }
        return handled;
    }


    private Sydalio() {
        // Lets not create an instance of the Sydalio class.
    }
}
