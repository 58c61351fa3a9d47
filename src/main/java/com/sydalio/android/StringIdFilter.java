/*
 * Resolves Android string ids or string keys to display text, preferring translations from a
 * ProjectConfig and falling back to the app's own string resources, a caller default, or the key
 * itself. getString and getStringOrDefault enter with an id and getStringByKey enters with a key
 * and id -1; all of them meet in resolveString, which calls lookupTranslation for each candidate
 * language. When a translation is missing in draft mode or under a debugger, the key and its
 * default are recorded in ALInternal.missingStrings and an upload is queued. isTranslated and
 * hasTranslationFor only answer lookup questions and never fall back to resources.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.Resources;
import android.os.Debug;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StringIdFilter {

    /**
     * Typed as ResourceSource but cast to ResourceHelper at every use; both constructors accept
     * only a ResourceHelper, which keeps those casts valid.
     */
    public final ResourceSource provider;
    public final ALDeviceUtil deviceUtil;
    public final ProjectConfig source;
    /**
     * When true, resolveString returns the key, or the resource entry name for an id, instead of
     * any translation, and lookupTranslation returns its key when asked to honour bypass.
     */
    public boolean bypassTranslations = false;
    /**
     * Selects lookupTranslation's mode: true reads TranslationEntry fields from source.getEntry,
     * false asks source.getTranslation directly; useFallback only matters in the entry mode.
     */
    public boolean useEntryLookup = false;
    public boolean useFallback = false;

    public StringIdFilter(final ResourceHelper prov,
                   final ALDeviceUtil dUtil,
                   final ProjectConfig cfg,
                   final boolean bypassTranslations,
                   final boolean useEntryLookup,
                   final boolean useFallback){
        this.provider = prov;
        this.deviceUtil = dUtil;
        this.source = cfg;         
        this.bypassTranslations = bypassTranslations;
        this.useEntryLookup = useEntryLookup;
        this.useFallback = useFallback;
    }
     
    /**
     * Leaves source and deviceUtil null and every flag false, so resolveString always takes its
     * resource-only branch.
     */
    public StringIdFilter(final ResourceHelper prov){
        this.provider = prov;
        this.deviceUtil = null;
        this.source = null;
    }
    
    /**
     * Ids of zero or below log Error 188 and go to getStringWithArgs with an array holding the
     * default value and the format-argument array, still passing the rejected id; positive ids go
     * to resolveString with no key.
     */
    public final String getStringOrDefault(final int id, @Nullable final Object context, final String defaultValue, final Object... formatargs) {
        if(id <= 0){
                AppLog.error("Error 188 - getString was called with an invalid id: %d", id);
                final Object args[] = new Object[]{defaultValue, formatargs};
                return ((ResourceHelper) this.provider).getStringWithArgs(context, args, id);
        } else {
                return this.resolveString(context, null, defaultValue, id, formatargs);
        }
    }
    
    /**
     * Needs either a key or a positive id, with id -1 marking a key-based call. Branches are tried
     * in order: bypass, then no ready source or device info, then an id without an entry name,
     * then the translation path; the first three can end at the plain resource lookup at the
     * bottom.
     */
    public final String resolveString(@Nullable final Object caller, @Nullable final String key, final String defaultValue, int id, final Object... args){

            String val = key;
            
            // Bypass returns the key, or the id's resource entry name; only when neither exists
            // does it log Error 193c and fall through to the resource lookup at the end.
            if(this.bypassTranslations){
                if(val == null){
                    val = ((ResourceHelper) this.provider).getResourceEntryName(id, caller);
                    if(val == null){
                        AppLog.error("Error 193c - getString could not resolve id: %d", id);
                    } else {
                        return val;
                    }
                } else {
                    return val;
                }
            } else if(this.source == null || !this.source.isReady() || this.deviceUtil == null){
                // Error 194 is logged only when the helper has no context and the source is
                // something other than FallbackResourceSource.
                if(!(this.source instanceof FallbackResourceSource) && ((ResourceHelper) this.provider).context == null){
                    AppLog.error("Error 194 - can't get string from sydalio, did you run Sydalio.init()?");
                }

                // Only key-based calls are handled here: the key is looked up as a string resource
                // name in the caller's package. If nothing loads, a non-empty default wins, else
                // the key itself, so key "welcome" with no such resource and a null default
                // returns "welcome". Non-negative ids fall through to the lookup at the end.
                if(id < 0){
                    final ResourceHelper helper = (ResourceHelper) this.provider;
                    String loaded;
                    try {
                        if(id <= 0)
                            id = helper.getResourceId(key, "string", helper.getPackageName(caller));
                        if(id > 0)
                            loaded = helper.getStringWithArgs(caller, args, id);
                        else
                            loaded = null;
                    } catch (Exception e) {
                        loaded = null;
                    }

                    if(loaded == null){
                        if(defaultValue != null && !defaultValue.isEmpty())
                            return defaultValue;
                        return key;
                    }
                    return loaded;
                }
            } else if(val == null && (val = ((ResourceHelper) this.provider).getResourceEntryName(id, caller)) == null) {
                AppLog.error("Error 193 - getString could not resolve id: %d", id);
            } else {
                // a missing default value is treated as an empty one
                String defVal = defaultValue;
                if(defVal == null)
                    defVal = "";
                
                final ProjectConfig src = this.source;
                
                final String curLang = this.deviceUtil.currentLanguageLong;
                final String curLangShort = this.deviceUtil.currentLanguageShort;
                final String curVersion = src.getVersion();

                // Candidate languages are tried in order until one gives non-empty text: the long
                // device language; for "zh-Hant-HK", the "zh-Hant" entry or its languageMap
                // replacement; the short language if it differs; and finally the source's version.
                // For example "de-AT" with no text tries "de", then the version value.
                String translatedValue = this.lookupTranslation(val, curLang, true);

                if ((translatedValue == null || translatedValue.isEmpty()) && curLang.equals("zh-Hant-HK")) {
                    String mapLang = "zh-Hant";
                    if(this.deviceUtil.languageMap.containsKey(mapLang)){
                        mapLang = (String) deviceUtil.languageMap.get(mapLang);
                    }
                    translatedValue = this.lookupTranslation(val, mapLang, true);
                }

                if(!curLangShort.contentEquals(curLang) && (translatedValue == null || translatedValue.isEmpty())){
                    translatedValue = this.lookupTranslation(val, curLangShort, true);
                }

                if (translatedValue == null || translatedValue.isEmpty()) 
                    translatedValue = this.lookupTranslation(val, curVersion, true);

                final boolean translationMissing = translatedValue == null || translatedValue.isEmpty();
                // only a translation that was not found at all is reported as missing
                final boolean translationNull = translatedValue == null;
                // an empty value falls back to the key unless a string resource id was found
                boolean keepEmptyValue = true;

                if(translationMissing){

                    // With no usable translation, the app's own string resource named by the key
                    // is tried; finding an id keeps an empty resource value as the answer, while
                    // finding none lets an empty result fall back to the key further down.
                    if(id <= 0)
                       id = ((ResourceHelper) this.provider).getResourceId(val, "string", ((ResourceHelper) this.provider).getPackageName(caller));

                    if(id > 0){
                        translatedValue = ((ResourceHelper) this.provider).getString(id, caller);
                    } else {
                        keepEmptyValue = false;
                    }

                    // Empty or absent resource text is replaced by the default, which was already
                    // normalised from null to empty.
                    if (translatedValue == null || translatedValue.isEmpty())
                        translatedValue = defVal;

                    // report the default value as a missing translation
                    if(translationNull && !defVal.isEmpty() && defVal.equals(translatedValue)){

                        final ALInternal in = ALInternal.getInstance();

                        // Recording happens only in draft mode or with a debugger attached, only
                        // for keys allowed by ALDeviceUtil.isAllowedString unless skipAllowStrings
                        // is set, and only when the database is initialised and supports the
                        // version language.
                        if((in.draftMode || Debug.isDebuggerConnected()) &&
                                (in.skipAllowStrings || ALDeviceUtil.isAllowedString(val)) &&
                                (in.database.isInitialised()) &&
                                (in.database.isLanguageSupported(curVersion))) 
                        {
                            // An empty key can't be recorded: it throws when crashOnEmptyUpload is
                            // set and otherwise only logs a warning.
                            if (val.isEmpty()) {
                                if (ALInternal.crashOnEmptyUpload) {
                                    throw new RuntimeException(String.format("The key with the value: '%s' for the language '%s' is empty. Contact Sydalio support for more information.", defVal, curVersion));
                                } else {
                                    AppLog.warn("The key with the value: '%s' for the language '%s' is empty. Skipped for missing string upload.", defVal, curVersion);
                                }
                            } else {
                                storeMissing:
                                {
                                    try {
                                        // Keys over 997 UTF-8 bytes are not recorded; keys equal
                                        // to their default text and over 20 bytes are still
                                        // recorded but draw a warning.
                                        final int bytelength = val.getBytes("UTF-8").length;
                                        if (bytelength > 997) {
                                            AppLog.error("You are using an ID that is to large to be uploaded to Sydalio since the maximum ID length is %d Bytes while yours is %d. Please shorten the ID: %s", 997, bytelength, val);
                                            break storeMissing;
                                        } else if (val.equals(defVal) && bytelength > 20) {
                                            AppLog.warn("Key %s is the same as the source text and contains whitespace or is a longer string than recommended. This can lead to localisation errors. Please consider using a shorter key for this text", val);
                                        }
                                    } catch (UnsupportedEncodingException e1) {
                                        e1.printStackTrace();
                                    }

                                    String entryKey = val;
                                    // Line separators are stripped from the stored key, and a key
                                    // made only of them is skipped.
                                    String newline = System.getProperty("line.separator");
                                    if (val.contains(newline)) {
                                        entryKey = val.replace(newline, "");
                                        if(entryKey.isEmpty()) {
                                            AppLog.warn("storeMissingEntry key %s only consists of a new line, this is not supported", entryKey);
                                            break storeMissing;
                                        } else {
                                            AppLog.warn("storeMissingEntry key %s contains a new line, this is not supported, please use single line keys", entryKey);
                                        }
                                    }

                                    // missingStrings maps a version language to a key-to-default
                                    // map, which is created on first use under this lock. A key
                                    // already present leaves the block early, so a repeated miss
                                    // does not queue another send.
                                    synchronized (in.missingStrings) {
                                        HashMap<String, String> currentLang = in.missingStrings.get(curVersion);
                                        if (currentLang == null) {
                                            currentLang = new HashMap<String, String>();

                                            in.missingStrings.put(curVersion, currentLang);
                                        }
                                        if (!currentLang.containsKey(entryKey)) {
                                            AppLog.verbose("storeMissingEntry storing now : language %s, key %s, value %s, collect : %s", curVersion, entryKey, defVal, in.database.isInitialised());
                                            currentLang.put(entryKey, defVal);
                                        } else {
                                            break storeMissing;
                                        }
                                    }
                                    in.queueSendMissingTranslations();
                                }
                            }
                        }
                    }
                } else {
                    keepEmptyValue = false;
                }



                // Example: key "btn_ok" with no translation, no string resource and no default
                // ends here as "btn_ok"; an empty string resource found by id stays empty instead.
                if(translatedValue.isEmpty() && !keepEmptyValue)
                    translatedValue = val;


                // A value of the form "@string/name" is a reference: the eight-character prefix is
                // dropped and name is resolved through getStringByKey, and the result is kept only
                // if it differs from name. A reference to its own key would recurse forever, so it
                // loads the Android string resource directly without arguments and yields null if
                // none exists.
                if (translatedValue.startsWith("@string/")) {
                    String refId = translatedValue.substring(8);
                    // prevent infinite loop
                    if (!refId.equals(val)) {
                        String loaded = this.getStringByKey(caller, refId);
                        if (!refId.equals(loaded)) {
                            translatedValue = loaded;
                        }
                    } else {
                        // try to load the reference
                        Object formatargs[] = new Object[]{};
                        final ResourceHelper helper = (ResourceHelper) this.provider;
                        try {
                            if (id <= 0)
                                id = helper.getResourceId(val, "string", helper.getPackageName(caller));
                            if (id > 0)
                                translatedValue = helper.getStringWithArgs(caller, formatargs, id);
                            else
                                translatedValue = null;
                        } catch (Exception e) {
                            translatedValue = null;
                        }
                    }
                }

            // Arguments are applied only to non-null text; a referenced value arrives here
            // unformatted because getStringByKey is called without arguments.
            if(translatedValue != null && args.length > 0){
                final Context context = ((ResourceHelper) this.provider).context;

                boolean formattedString = true;

                // A single Map argument selects the named placeholders: "Hi %{user}" with
                // {user=Ana} gives "Hi Ana". An empty map falls through to normal formatting.
                if ((args.length == 1) && (args[0] != null) && (args[0] instanceof Map)) {
                    AppLog.warn("Warning 23 - The usage of named arguments are deprecated. Please use the normal android formatting or look at our documentation for placeholder conversion if you want to align placeholders on Android and iOS.");
                    @SuppressWarnings("unchecked")
                    Map<String, String> argMap = (Map<String, String>) args[0];

                    // format named arguments if available, else use formatting rules
                    if (argMap.size() > 0) {
                        Iterator<Map.Entry<String, String>> iter = argMap.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<String, String> entry = iter.next();

                            translatedValue = translatedValue.replace("%{" + entry.getKey() + "}", entry.getValue());
                        }

                        formattedString = false;
                    }
                }

                // Formats with the primary locale of the context's resources; any exception,
                // including one from a missing context, is logged as Error 160 and the unformatted
                // text is returned.
                if(formattedString) {
                    try {
                        Resources res = context.getResources();
                        translatedValue = String.format(ALDeviceUtil.getPrimaryLocale(res), translatedValue, args);
                    } catch (Exception e) {
                        AppLog.error("Error 160 - Error formatting string: %s", e.getLocalizedMessage(), e);
                    }
                }
            }

            return translatedValue;
        }
        // Shared exit for a bypass miss, non-negative ids without a ready source, and ids whose
        // entry name is unknown: the resource string is loaded with the arguments.
        return ((ResourceHelper) this.provider).getStringWithArgs(caller, args, id);
    }

    /**
     * Null or empty keys log Error 190 or 190a and return null; other keys enter resolveString
     * with id -1, which makes it resolve the key as a resource name wherever an id is needed.
     */
    public final String getStringByKey(@Nullable final Object context, @Nullable final String key, final Object... formatargs){
        if (key == null) {
            AppLog.error("Error 190 - getString was called with a null key: %s", (Object) null);
            return null;
        } else if (key.isEmpty()) {
            AppLog.error("Error 190a - getString was called with an empty key: %s", (Object) null);
            return null;
        }

        return this.resolveString(context, key, null, -1, formatargs);
    }
     
    
    /**
     * With bypass honoured it returns the key unchanged. In entry mode with useFallback,
     * preferredValue, value and alternativeValue are tried in that order, and without it only
     * value, each needing non-empty text; otherwise baseValue is returned as is, possibly null or
     * empty. A missing entry gives null.
     */
    public final String lookupTranslation(final String key, final String langId, final boolean try_bypass){
        if(try_bypass && this.bypassTranslations){
                return key;
        } else if(this.useEntryLookup){
            final TranslationEntry entry = this.source.getEntry(key, langId);
            String tmp;
            if(entry != null){
                    if(this.useFallback){
                            if(((tmp = entry.preferredValue) != null) && (tmp.length() >0)){
                                    return tmp;
                            } else if(((tmp = entry.value) != null) && (tmp.length() >0)){
                                    return tmp;
                            } else if(!(((tmp = entry.alternativeValue) == null) || (tmp.length() <=0))){
                                    return tmp;
                            }
                    } else if(((tmp =entry.value) != null) && (tmp.length() >0)){
                            return tmp;
                    }
                    tmp = entry.baseValue;
            } else {
                    tmp = null;
            }
            return tmp;

        } else {
                return this.source.getTranslation(key, langId);
        }
    }
    
    /**
     * Checks only the source's version language and counts any non-null lookup, even empty text,
     * as translated; bypass is not honoured.
     */
    public final boolean isTranslated(final String prop){
        if((this.source != null) && (this.source.isReady())){
            final String curLang = this.source.getVersion();
            final ProjectConfig cfg = this.source;
            if(cfg.isReady() && cfg.isLanguageSupported(curLang)){
                return this.lookupTranslation(prop, curLang, false) != null;
            }
        }
        return false;	
    }
    
    
    /**
     * Same as getStringOrDefault with no default and no format arguments.
     */
    public final String getString(final int id, @Nullable final Object context) {
       return this.getStringOrDefault(id, context, null);
    }
    
    /**
     * Unlike isTranslated, this requires non-empty text and checks the given language; it returns
     * false unless a ready source supports that language.
     */
    public final boolean hasTranslationFor(final String prop, final String language) {

        if((this.source != null) && (this.source.isReady()) && (this.source.isLanguageSupported(language))){
            final String val = this.lookupTranslation(prop, language, false);
            return (val != null) && !val.isEmpty();
        }

        return false;
    }
    
}
