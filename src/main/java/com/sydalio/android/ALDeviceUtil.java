/*
 * Collects device and app facts into static fields each time an instance is built, and tracks
 * which language the app shows. The constructor reads a comma-separated language map from the
 * manifest meta-data, loads or creates a persisted device id, probes for Flutter and React Native,
 * and loads every asset whose name ends in the meta XML name into the shared metaData object. It
 * then applies a stored language preference and derives the short and long language codes that
 * later calls read. Static helpers use reflection on WindowManagerGlobal and ActivityThread to
 * find on-screen windows and the running activity. The same preference store also persists the
 * chosen branch as JSON.
 */
package com.sydalio.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

// Snapshot of device properties captured when contextSource, languageMap, and pref are set
class ALDeviceUtil {
    /**
     * Written under a lock on the class by every constructor. Under Robolectric it holds the
     * device model; otherwise it holds the value stored under the device-id preference key, which
     * is created as a random UUID on first run.
     */
    public static String deviceId;
    public static String appVersion;
    public static String deviceModel;
    public static String osVersion;
    public static String platform;
    /**
     * Starts as "YES" and is then overwritten by the constructor from the Build tags and superuser
     * file check. It is a "YES"/"NO" string, not a boolean.
     */
    public static String rootStatus;
    public static String bundleId;
    /**
     * Shared by all instances. Each construction loads matching assets into this same object, and
     * isAllowedString and the plugin-version checks read it.
     */
    public static final SydalioMeta metaData = new SydalioMeta();
    /**
     * Filled by updateCurrentLanguage from Locale.toString, so it uses the underscore form, such
     * as "en_US".
     */
    @Deprecated
    public static String localeString; // the current locale within the app as String
    public Locale currentLocale; // the current locale within the app as Locale Object
    /**
     * Both language fields are derived in updateCurrentLanguage after languageMap is applied. The
     * short one is a bare or mapped language code, and the long one may add a script or country.
     */
    public String currentLanguageShort; // the current language within the app as String
    public String currentLanguageLong; // the current language within the app as String

    /**
     * Null means the check has not run yet. isJUnitTest fills it once and keeps the result for the
     * life of the process.
     */
    public static AtomicBoolean unitTestFlag = null;
    public static AtomicBoolean instrumentationTest = null;

    /**
     * Captured in the constructor before setDeviceLocale can replace the JVM default, so it keeps
     * the locale the process started with.
     */
    public final Locale defaultLocale; // the defaultLocale of the device, will not changed during runtime
    public final ResourceSource contextSource;
    public final SydalioPreferenceStore preferenceHolder;

    /**
     * Parsed from the language preference. It stays null when no language is stored, and
     * checkLanguageChange relies on that.
     */
    public Locale storedLocale = null; // custom Locale which is stored in prefs

    /**
     * These flags have three states. Null means not yet probed; after a probe, the stored result
     * is reused for the rest of the process.
     */
    public static Boolean flutterInUse = null;
    public static Boolean reactNativeSoLoaderInUse = null;
    public static Boolean flutterPluginInUse = null;
    public static Boolean reactNativeModuleInUse = null;
    public static Boolean robolectricFlag = null;

    /**
     * Keys and values are tags already passed through normalizeLocaleTag. The map is a raw
     * HashMap, so readers cast its values to String.
     */
    @NonNull public HashMap languageMap;

    /**
     * Preference key under which saveCurrentBranch stores the branch as JSON and loadCurrentBranch
     * reads it back.
     */
    private static final String CURRENT_BRANCH_TAG = "SydalioCurrentBranch";

    /**
     * Reads the private window lists of WindowManagerGlobal by reflection. It keeps only shown
     * views that are not ALOverlayView, each with its window type, and returns them sorted by
     * ascending window type. Any reflection failure prints the trace and returns an empty list,
     * because the list is filled only after the scan.
     */
    public static ArrayList<View> getVisibleViews() {
        ArrayList<View> ret = new ArrayList<>();
        // Maps each kept view to its window type. The map serves as both the filter result and the
        // sort key below.
        HashMap<View, Integer> viewsTypesDebug = new HashMap<>();

        try {
            Class wmgClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = wmgClass.getMethod("getInstance");
            // getInstance is static, so it is invoked with a null receiver.
            WeakReference<Object> wmgWeakReference = new WeakReference<>(getInstance.invoke(null));

            Field viewsField = wmgClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);

            Field paramsField = wmgClass.getDeclaredField("mParams");
            paramsField.setAccessible(true);

            Field rootsField = wmgClass.getDeclaredField("mRoots");
            rootsField.setAccessible(true);

            // The same index i is used in mViews and mParams, which pairs each root view with its
            // window's layout params.
            int size = ((ArrayList<?>) viewsField.get(wmgWeakReference.get())).size();
            int appLevelCount = 0;

            // Walks from the last list entry to the first. Every view is logged, but only shown
            // ones enter the map.
            for (int i = size - 1; i >= 0; i--) {
                View view = ((ArrayList<View>) viewsField.get(wmgWeakReference.get())).get(i);

                WindowManager.LayoutParams layoutParams = ((ArrayList<WindowManager.LayoutParams>) paramsField.get(wmgWeakReference.get())).get(i);
                if (view.isShown() && !(view instanceof ALOverlayView)) {
                    // The count only feeds the warning below; it does not affect the result.
                    if (layoutParams.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                        appLevelCount += 1;
                    }
                    viewsTypesDebug.put(view, layoutParams.type);
                }
                // The screen position is computed only for the debug log, and it is computed for
                // every view, shown or not.
                int[] loc = new int[2];
                view.getLocationOnScreen(loc);

                AppLog.debug("View found %s, type : %s, activity %s, pos x: %s, pos y: %s, isShown %s",
                        view, layoutParams.type, findActivityForView(view), loc[0], loc[1], view.isShown());
            }

            if (appLevelCount > 1) {
                AppLog.debug("More than one active visible Application window found!! Count : %s", appLevelCount);
            }

            //Little trick to make sure that popups and dialogs are global and action bar and the other views are the last
            for (View v : viewsTypesDebug.keySet()) {
                // Each view is inserted before the first placed view whose type is strictly
                // greater. For example, inserting types 1000 then 1 gives [1, 1000], and another 1
                // gives [1, 1, 1000]. Views with equal types keep the order the HashMap yields
                // them.
                Integer type = viewsTypesDebug.get(v);
                int pos = -1;
                for (int j = 0; j < ret.size(); j++) {
                    Integer tempType = viewsTypesDebug.get(ret.get(j));
                    // tempType is never null, because every view in ret was taken from this map.
                    if (tempType > type) {
                        pos = j;
                        break;
                    }
                }

                if (pos >= 0) {
                    ret.add(pos, v);
                } else {
                    ret.add(v);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Convenience form that wraps the resolver's context in a LegacyPreferenceStore.
     */
    public ALDeviceUtil(ResourceHelper resourceNameResolver) {
        this(resourceNameResolver, new LegacyPreferenceStore(resourceNameResolver.context));
    }

    /**
     * Order matters here. The language map must exist before updateCurrentLanguage runs at the
     * end, and the static fields are overwritten on every construction.
     */
    public ALDeviceUtil(@NonNull ResourceHelper resourceNameResolver, @NonNull LegacyPreferenceStore preferences) {
        storedLocale = null;
        contextSource = resourceNameResolver;
        preferenceHolder = preferences;
        // Taken before setDeviceLocale below can change Locale.getDefault.
        defaultLocale = Locale.getDefault();
        deviceModel = android.os.Build.DEVICE + "/" + android.os.Build.MODEL;
        osVersion = "Android " + android.os.Build.VERSION.RELEASE + " " + android.os.Build.VERSION.INCREMENTAL;
        platform = "android";
        rootStatus = "YES";
        bundleId = resourceNameResolver.context.getPackageName();
        appVersion = "";

        // Any failure while reading the meta-data, including a missing package, is swallowed, and
        // the map stays empty.
        String languageMapString = null;
        try {
        ApplicationInfo ai = resourceNameResolver.context.getPackageManager().getApplicationInfo(resourceNameResolver.context.getPackageName(), PackageManager.GET_META_DATA);
        if (ai.metaData != null && ai.metaData.containsKey("SydalioLanguageMap")) {
            languageMapString = ai.metaData.getString("SydalioLanguageMap");
            AppLog.info("Sydalio Setting found: %s value: %s", "SydalioLanguageMap", languageMapString);
        }
        } catch (Exception e) { }


        // For example, "de-AT=de,en-GB=en" splits on commas and then on "=", mapping "de-AT" to
        // "de" and "en-GB" to "en". An entry such as "fr" has one part, so it is only warned
        // about.
        HashMap<String, String> mapping = new HashMap<>();
        if (languageMapString != null && !languageMapString.isEmpty()) {
            String[] mappings = languageMapString.split(",");
            for (String mapString : mappings) {
                String[] keyValue = mapString.split("=");
                if(keyValue.length == 2) {
                    String key = ""; String value = "";
                    try {
                        key = normalizeLocaleTag(keyValue[0].trim());
                        value = normalizeLocaleTag(keyValue[1].trim());
                    } catch (Exception e) { };
                    // A side that normalizes to an empty string is logged as invalid and not
                    // stored. This includes a side whose parsing threw, since key and value start
                    // as "".
                    if(key.length() > 0 && value.length() > 0) {
                        mapping.put(key, value);
                        AppLog.info("SydalioLanguageMap: %s is mapped to %s", key, value);
                    } else
                        AppLog.warn("SydalioLanguageMap: %s=%s is not valid", key, value);
                } else
                    AppLog.warn("SydalioLanguageMap: %s could not be parsed", Arrays.toString(keyValue));
            }
        }
        languageMap = mapping;

        AppLog.debug("DeviceModel : %s, OperatingSystem : %s, Platform : %s, bundleIdentifier : %s", ALDeviceUtil.deviceModel, ALDeviceUtil.osVersion, ALDeviceUtil.platform, ALDeviceUtil.bundleId);

        // Only logs that a stored language exists; the preference is applied further down.
        if (preferenceHolder.prefs.getString("SydalioLanguage", null) != null) {
            AppLog.info("Sydalio.setLanguage is active with the following language: %s. To turn it off use Sydalio.setLanguage(null).", preferences.prefs.getString("SydalioLanguage", null));
        }
        // Preference key under which the generated device id persists between launches.
        final String did = "device_id_2022";
        try {
            // On NameNotFoundException, appVersion keeps the "" set above.
            appVersion = resourceNameResolver.context.getPackageManager().getPackageInfo(resourceNameResolver.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.error("Error 158 - Could not read packageInfo. %s", e.getLocalizedMessage(), e);
        }
        AppLog.debug("BundleVersion: %s", appVersion);
        AppLog.debug("SdkVersion: %s", "4.0.194");

        // deviceId is static, so the lock makes the read, create and store sequence run for one
        // constructor at a time. The Robolectric branch gives tests a stable id without touching
        // the preferences.
        synchronized (ALDeviceUtil.class) {
            if ("robolectric".equals(Build.FINGERPRINT)) { // robolectric tests
                deviceId = deviceModel;
            } else {
                deviceId = preferences.prefs.getString(did, null);
                if (deviceId == null) {
                    try {
                        deviceId = UUID.randomUUID().toString();
                    } catch (Exception e) {
                        byte[] b = new byte[7];
                        new Random().nextBytes(b);
                        deviceId = new String(b, Charset.forName("UTF-8"));
                    }
                    // commit writes synchronously, so the new id is persisted before the lock is
                    // released.
                    preferences.prefs.edit().putString(did, deviceId).commit();
                }
            }
        }
        AppLog.verbose("did: %s", deviceId);

        // Test-keys build tags or the presence of the superuser APK file count as rooted.
        // Exceptions from the file check are ignored.
        boolean rooted = android.os.Build.TAGS != null && android.os.Build.TAGS.contains("test-keys");
        if (!rooted) {
            try {
                File fileSU = new File("/system/app/Superuser.apk");
                rooted = rooted || fileSU.exists();
            } catch (Exception e) { }
        }
        rootStatus = rooted ? "NO" : "YES";

        // Looks for a "flutter_assets" folder at the asset root. An IOException counts as not
        // found, and the result is cached across instances.
        if(flutterInUse == null) {
            try {
                List<String> tmp = Arrays.asList(((ResourceHelper) contextSource).context.getAssets().list(""));
                flutterInUse = tmp.contains("flutter_assets");
            } catch (IOException e) {
                flutterInUse = Boolean.FALSE;
                e.printStackTrace();
            }
            if(flutterInUse)
                AppLog.info("Flutter in use.");
        }
        if(flutterInUse) { }
        // The presence of the SoLoader class is taken as React Native being in use, and the result
        // is cached.
        if(reactNativeSoLoaderInUse == null) {
            try {
                Class.forName("com.facebook.soloader.SoLoader");
                reactNativeSoLoaderInUse = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                reactNativeSoLoaderInUse = Boolean.FALSE;
            }
            if(reactNativeSoLoaderInUse)
                AppLog.info("React-Native in use.");
        }
        if(reactNativeSoLoaderInUse) { }
        // These calls return their caches when already set, so the plugin classes are probed at
        // most once per process.
        flutterPluginInUse = isFlutterInUse();
        reactNativeModuleInUse = isReactNativeInUse();
        robolectricFlag = isRobolectric();

        SydalioMeta metaData = ALDeviceUtil.metaData;
        Context context = resourceNameResolver.context;

        // without any asset list the meta checks below are skipped
        metaCheck: {
            try {
                // A null listing logs an error or a warning, depending on whether a Flutter or
                // React Native plugin class is present, and then leaves the block. That skips the
                // three warnings below.
                String[] assetEntries = context.getAssets().list("");
                if (assetEntries == null) {
                    if (!isFlutterInUse() && !isReactNativeInUse())
                        AppLog.error("Error 300 - No sydalio_meta.xml found. Are you using the Sydalio Plugin?");
                    else
                        AppLog.warn("Error 300 - No sydalio_meta.xml found. If your app is vanilla react native or flutter you can ignore this message else you need to use the Sydalio Plugin.");
                    break metaCheck;
                }
                for (String entry : assetEntries) {
                    if (!entry.endsWith("sydalio_meta.xml"))
                        continue;
                    // Every asset ending in sydalio_meta.xml is loaded in turn; only the exact
                    // name is read in legacy format.
                    boolean hasLegacyMeta = entry.equals("sydalio_meta.xml");
                    // enabled is set before loading, so it stays true even if loadFromAssets
                    // throws for this entry.
                    metaData.enabled = true;
                    AppLog.info("sydalio_meta found : " + entry);
                    metaData.loadFromAssets(context, entry, hasLegacyMeta);
                }
            } catch (Exception e) {
                AppLog.error("Error 301 - Parsing of sydalio_meta.xml failed. Please clean and build your project again.");
            }
            // These run after all files are loaded, so each warning means that no loaded file
            // supplied that part.
            if (metaData.allowStrings.size() <= 0)
                AppLog.warn("%s not found! Is the sydalio plugin running correctly?", "allow strings");
            if (metaData.modules.size() <= 0)
                AppLog.warn("%s not found! Is the sydalio plugin running correctly?", "plugin versions");
            if (metaData.packageName == null)
                AppLog.warn("%s not found! Is the sydalio plugin running correctly?", "package name");
        }

        // For example, a stored "pt_br" becomes "pt-BR" through splitLocaleTag and then Locale
        // pt_BR through toLocale. It is applied only when it differs from the current default.
        final String systemLocaleTag = preferenceHolder.prefs.getString("SydalioLanguage", null);
        final String systemLocaleClean = systemLocaleTag != null ? splitLocaleTag(systemLocaleTag)[1] : null;
        storedLocale = toLocale(systemLocaleClean);

        // storedLocale will be null if stored language is not set
        if(storedLocale != null && !storedLocale.equals(Locale.getDefault())) {
            AppLog.debug("Sydalio stored language preference found, setting locale to %s from %s.", storedLocale, Locale.getDefault());

            // The device locale is switched first and the language fields second.
            // checkLanguageChange then finds currentLocale equal to storedLocale and leaves them
            // alone.
            setDeviceLocale(storedLocale);
            updateCurrentLanguage(storedLocale);
        }
        // With no stored language, this sets the language fields from the primary locale of the
        // constructor's context resources.
        checkLanguageChange(resourceNameResolver.context.getResources());
    }

    /**
     * Maps the legacy ISO codes to their current forms. Null and every other code are returned
     * unchanged.
     */
    public static String normalizeLanguageCode(String code) {
        if (code != null)
            switch (code) {
                // legacy language codes
                case "in":
                    return "id";
                case "iw":
                    return "he";
                case "ji":
                    return "yi";
            }
        return code;
    }

    /**
     * Underscores are turned into hyphens so that "en_US" parses like "en-US". Null input gives
     * null.
     */
    public static Locale toLocale(String languageTag) {
        return languageTag == null ? null : Locale.forLanguageTag(languageTag.replaceAll("_", "-"));
    }

    /**
     * Returns [language, tag, last region part], or null for null input. For example, "zh_hant_tw"
     * splits into zh, hant, tw; "HANT" is longer than two letters, so it becomes "Hant"; the
     * result is ["zh", "zh-Hant-TW", "TW"]. "iw-il" gives ["he", "he-IL", "IL"]. Parts after the
     * third are ignored.
     */
    public static String[] splitLocaleTag(String input) {
        String[] tags = null;
        String countryCode = null;
        if (input == null) return null;
        String[] result = input.split("-|_");

        String language = normalizeLanguageCode(result[0].toLowerCase()); //ISO 639 (Alpha-2)
        String languageTag = language;
        if (result.length > 1) {
            countryCode = result[1].toUpperCase(); //ISO 3166 (Alpha-2)
            if (countryCode.length() > 2)
                countryCode = countryCode.substring(0, 1).toUpperCase() + countryCode.substring(1).toLowerCase();
            languageTag = language + "-" + countryCode;
            if (result.length > 2) {
                countryCode = result[2].toUpperCase();
                languageTag = languageTag + "-" + countryCode;
            }
        }
        tags = new String[3];
        tags[0] = language;
        tags[1] = languageTag;
        tags[2] = countryCode;
        return tags;
    }

    /* check if the code runs in a Robolectric test */
    public static boolean isRobolectric() {
        // The constructor also assigns this flag, so the Build fingerprint is read only on the
        // first call.
        if(robolectricFlag != null)
            return robolectricFlag;
        return (robolectricFlag = "robolectric".equals(Build.FINGERPRINT));
    }

    /**
     * Case-sensitive exact match against each trimmed allow entry. Entries that are empty after
     * trimming never match.
     */
    public static boolean isAllowedString(String text) {
        if (text == null) return false;
        if (text.isEmpty()) return false;

        if (metaData.allowStrings == null)
            return false;

        for (String allow : metaData.allowStrings) {
            allow = allow.trim();
            if (allow.length() > 0 && text.contentEquals(allow))
                return true;
        }
        return false;
    }

    public static boolean isReactNativeInUse() {
        // The result is cached, so the class lookup and the log line happen only once.
        if(reactNativeModuleInUse != null)
            return reactNativeModuleInUse;
        try {
            Class.forName("com.sydalio.android.react.SydalioModule");
            reactNativeModuleInUse = Boolean.TRUE;
        } catch (ClassNotFoundException e) {
            reactNativeModuleInUse = Boolean.FALSE;
        }
        if(reactNativeModuleInUse)
            AppLog.info("Sydalio React-Native SDK in use.");
        return reactNativeModuleInUse;
    }

    public static boolean isFlutterInUse() {
        // Cached like isReactNativeInUse; only the first call tries to load the plugin class.
        if(flutterPluginInUse != null)
            return flutterPluginInUse;
        try {
            Class.forName("com.sydalio.sydalio_flutter.SydalioFlutterPlugin");
            flutterPluginInUse = Boolean.TRUE;
        } catch (ClassNotFoundException e) {
            flutterPluginInUse = Boolean.FALSE;
        }
        if(flutterPluginInUse)
            AppLog.info("Sydalio Flutter SDK in use.");
        return flutterPluginInUse;
    }

    /**
     * True only when at least one module is listed and every module's version equals the version
     * literal. An empty or null list gives false.
     */
    public static boolean isPluginVersionExpected() {
        if (metaData.modules != null && metaData.modules.size() >= 1) {
            boolean allExpected = true;
            for (ProjectModule module : metaData.modules) {
                if (!module.version.equals("4.0.194"))
                    allExpected = false;
            }
            return allExpected;
        }
        return false;
    }

    /**
     * The first module's version becomes the reference, and any differing version gives false. An
     * empty list gives true and null gives false. A module with an empty version leaves the
     * reference unset, so the next module's version becomes the reference.
     */
    public static boolean isPluginVersionConsistent() {
        if (metaData.modules == null)
            return false;
        String lastVersion = "";
        for (ProjectModule module : metaData.modules) {
            if (lastVersion.equals(""))
                lastVersion = module.version;
            if (!module.version.equals(lastVersion))
                return false;
        }
        return true;
    }

    /**
     * Returns the HMAC-SHA256 of the UTF-8 value under the UTF-8 key as 64 lowercase hex
     * characters. Any of the caught exceptions yields "".
     */
    public static String hmacSha256Hex(String value, String key) {
        String sha256_HMAC = null;
        try {
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            Mac sha256_HMAC1 = Mac.getInstance("HmacSHA256");
            sha256_HMAC1.init(secret_key);

            byte[] digest = sha256_HMAC1.doFinal(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255; byte -1 becomes "ff", and byte 10
                // becomes "a", which is padded to "0a".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            sha256_HMAC = sb.toString();
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
        }
        if (sha256_HMAC == null) {
            sha256_HMAC = "";
        }
        return sha256_HMAC;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. It returns null when the chain ends
     * without one.
     */
    private static Activity findActivityForView(View v) {
        Context context = v.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // The loop stops once getBaseContext returns something that is not a wrapper,
            // including null.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                return ((Activity) context);
            }
        }

        return null;
    }

    public static boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    /**
     * True when the Build fields fully match the newer Google SDK image pattern, or when any
     * single marker in the broader list is present.
     */
    public static boolean isEmulator() {
        boolean emulatorDetectBeta = Build.FINGERPRINT.startsWith("google/sdk_gphone_")
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.MANUFACTURER.equals("Google")
                && Build.PRODUCT.startsWith("sdk_gphone_")
                && Build.BRAND.equals("google")
                && Build.MODEL.startsWith("sdk_gphone_");

        boolean emulatorDetectDetect = Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.FINGERPRINT.contains("sdk_google_atv")
                || Build.FINGERPRINT.contains("sdk_gphone_arm64")
                || Build.FINGERPRINT.contains("sdk_gphone_x86_arm")
                || Build.FINGERPRINT.contains("sdk_gphone64_arm64/emu")
                || Build.FINGERPRINT.contains("sdk_gphone64_x86_64/emulator64")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);

        return emulatorDetectBeta || emulatorDetectDetect;
    }

    public static synchronized boolean isTestEnvironment() {
        ClassAvailability classAvailability = new ClassAvailability();
        // The result is the same as isJUnitTest.
        return isJUnitTest();
    }

    /**
     * True when the JUnit Test class is present and either the fingerprint is Robolectric's or the
     * fingerprint is null. The check is computed once under the class lock and then reused.
     */
    public static synchronized boolean isJUnitTest() {
        if (unitTestFlag == null) {
            boolean flag = ClassAvailability.isClassAvailable("org.junit.Test");
            String fingerPrint = Build.FINGERPRINT;
            boolean unitTestEnvironment = fingerPrint == null;

            unitTestFlag = new AtomicBoolean(flag && (isRobolectric() || unitTestEnvironment));
        }
        return unitTestFlag.get();
    }

    /**
     * Always false when isJUnitTest is true. Otherwise it is true if any listed test class name
     * can be loaded, and the result is cached for later calls.
     */
    public static synchronized boolean isEspressoTest(ClassAvailability classAvailability) {
        if (instrumentationTest != null) {
            return instrumentationTest.get();
        }

        boolean isInstrumentation = !isJUnitTest()
                && (ClassAvailability.isClassAvailable("androidx.test.espresso.Espresso.onView")
                || ClassAvailability.isClassAvailable("androidx.test.espresso.Espresso")
                || ClassAvailability.isClassAvailable("android.support.test.runner.AndroidJUnitRunner")
                || ClassAvailability.isClassAvailable("android.support.test.uiautomator.UiObject")
                || ClassAvailability.isClassAvailable("androidx.test.internal.runner.junit4.AndroidJUnit4ClassRunner"));

        instrumentationTest = new AtomicBoolean(isInstrumentation);
        return isInstrumentation;
    }

    /**
     * Compares simple names only, walking up the superclass chain and checking clazz itself first.
     * Classes with the same simple name in different packages therefore match.
     */
    public static boolean hasSuperclassNamed(Class<?> clazz, String name) {
        if (clazz.getSimpleName().equals(name)) {
            return true;
        } else if (clazz.getSuperclass() != null) {
            if (clazz.getSuperclass().getSimpleName().equals(name)) {
                return true;
            } else {
                return hasSuperclassNamed(clazz.getSuperclass(), name);
            }
        }

        return false;
    }

    /**
     * Finds the window whose root view equals the given view's root and returns that window's
     * layout params at the same index. It returns null when the view is not found or reflection
     * fails.
     */
    @SuppressWarnings("unchecked")
    public static WindowManager.LayoutParams getWindowLayoutParams(View rootView) {
        View root = rootView.getRootView();
        try {
            Class wmgClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = wmgClass.getMethod("getInstance");
            WeakReference<Object> wmgWeakReference = new WeakReference<>(getInstance.invoke(null));

            Field viewsField = wmgClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);

            Field paramsField = wmgClass.getDeclaredField("mParams");
            paramsField.setAccessible(true);

            int size = ((ArrayList<?>) viewsField.get(wmgWeakReference.get())).size();

            for (int i = size - 1; i >= 0; i--) {
                View view = ((ArrayList<View>) viewsField.get(wmgWeakReference.get())).get(i);
                if (view.equals(root))
                    return ((ArrayList<WindowManager.LayoutParams>) paramsField.get(wmgWeakReference.get())).get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the tag from language, script and country only, dropping variants and extensions.
     * For example, "zh-hant-tw" gives "zh-Hant-TW" because Locale normalizes each part's case.
     */
    public static String normalizeLocaleTag(String input) {
        Locale locale = Locale.forLanguageTag(input);
        String langTag = locale.getLanguage();
        String langTagScript = locale.getScript();
        String langTagCountry = locale.getCountry();
        if(langTagScript.length() > 0)
            langTag = String.format("%s-%s", langTag, langTagScript);
        if(langTagCountry.length() > 0)
            langTag = String.format("%s-%s", langTag, langTagCountry);
        return langTag;
    }

    /**
     * Looks for pkg + ".R" and drops the last dotted segment after each miss. For example, if
     * com.example.app.feature.R is missing, it tries com.example.app.R next. It returns the first
     * package that has an R class, or null when no dotted prefix is left.
     */
    public static String findResourcePackage(String pkg) {
        if (pkg == null)
            return null;
        boolean cont = true;
        String lastPath = null;
        while (cont) {
            try {
                Class.forName(pkg + ".R");
                lastPath = pkg;
                // Package name has been found.
            } catch (ClassNotFoundException e) {
                // Class not found. Shorting package name and trying again if there remains some part.
                if (pkg.length() > 0) {
                    int lastDot = pkg.lastIndexOf(".");
                    if (lastDot != -1) {
                        pkg = pkg.substring(0, lastDot);
                        // continue skips the cont = false below, so the loop retries with the
                        // shorter name.
                        continue;
                    } else {
                        AppLog.warn("Could not determine package name for android resource class! Please check proguard settings regarding to the Sydalio documentation.");
                    }
                }
            }
            cont = false;
        }
        return lastPath;
    }

    /**
     * Wraps the reflective lookup; any exception is logged and gives null.
     */
    public static Activity getCurrentActivity() {
        Activity activity = null;
        try {
            activity = getCurrentActivityReflect();
        } catch (Exception e) {
            AppLog.debug("Error in getCurrentActivity %s", e);
        }
        return activity;
    }

    /**
     * Scans ActivityThread's activity records and returns the activity of a record whose paused
     * field is false. If several records are not paused, the last one in the map's iteration order
     * wins; missing fields throw to the caller.
     */
    @SuppressWarnings("unchecked")
    public static Activity getCurrentActivityReflect() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
        Activity currentActivity = null;

        Class activityThreadClass = Class.forName("android.app.ActivityThread");
        Method currentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
        Object activityThread = currentActivityThreadMethod.invoke(null);
        Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
        activitiesField.setAccessible(true);

        Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);

        for (Object activityRecord : activities.values()) {
            Class<?> activityRecordClass = activityRecord.getClass();
            Field activityField = activityRecordClass.getDeclaredField("activity");
            activityField.setAccessible(true);
            Activity activity = (Activity) activityField.get(activityRecord);
            Field pausedField = activityRecordClass.getDeclaredField("paused");
            pausedField.setAccessible(true);
            if (!pausedField.getBoolean(activityRecord)) {
                currentActivity = activity;
            }
        }
        return currentActivity;
    }

    /**
     * Appends every SurfaceView below the view, depth first, to the caller's list.
     */
    public static void collectSurfaceViews(View view, ArrayList<SurfaceView> result) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectSurfaceViews(group.getChildAt(i), result);
            }
        } else if (view instanceof SurfaceView) {
            result.add((SurfaceView) view);
        }
    }

    /**
     * Uses the first entry of the configuration's locale list as the primary locale.
     */
    public static Locale getPrimaryLocale(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }

    // internal functions

    public final void saveCurrentBranch(@Nullable Branch branch) {
        // A null branch removes the key asynchronously with apply. A non-null branch is written as
        // JSON with a synchronous commit.
        if (branch == null) {
            SharedPreferences.Editor editor = preferenceHolder.prefs.edit();
            editor.remove(CURRENT_BRANCH_TAG);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = preferenceHolder.prefs.edit();
            String json = null;
            try {
                JSONObject obj = new JSONObject();
                obj.put("id", branch.id);
                obj.put("name", branch.name);
                obj.put("appId", branch.appId);
                json = obj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString(CURRENT_BRANCH_TAG, json);
            editor.commit();
        }
    }

    public final void setDeviceLocale(Locale locale) {
        // contextSource is cast to ResourceHelper, because the context lives on that type.
        ResourceHelper rr = contextSource != null ? (ResourceHelper) contextSource : null;
        if (rr == null || rr.context == null) {
            AppLog.error("Error 184 - Could not find a Context: Set device locale failed.");
            return;
        }
        // Changes the JVM default locale for the whole process, which later Locale.getDefault
        // calls see.
        Locale.setDefault(locale);

        // The application configuration is copied before the locale is set, so the context's own
        // configuration is not edited.
        Configuration cfgApp = new Configuration(rr.context.getResources().getConfiguration());
        cfgApp.setLocale(locale);

        Context appCxt = rr.context;
        // The resolver's context is replaced here, and again below when an activity is found, so
        // the activity-based context wins.
        rr.initContext(appCxt.createConfigurationContext(cfgApp));

        Activity activity = getCurrentActivity();
        Resources resForActivity = null;
        if (activity != null) {
            resForActivity = activity.getBaseContext().getResources();
            // Unlike the application path, this configuration object is changed without a copy.
            Configuration cfgActivity = resForActivity.getConfiguration();
            cfgActivity.setLocale(locale);
            rr.initContext(activity.createConfigurationContext(cfgActivity));
        }

        AppLog.debug("setDeviceLocale :  defLocale " + Locale.getDefault() + " " +
                "activity locale " + (resForActivity != null ? getPrimaryLocale(resForActivity) : " failed to access ") + " " +
                "appCxt locale " + getPrimaryLocale(rr.context.getResources()));
    }

    /**
     * Derives the language codes from the locale, applies languageMap, then reshapes them. For
     * example, de_AT gives "de-AT"; with the mapping "de-AT" to "de", long and short both become
     * "de". zh-Hant-TW becomes long "zh-Hant", zh-Hant-HK keeps all three parts, and sr-Latn-RS
     * becomes "sr-Latn".
     */
    public final void updateCurrentLanguage(Locale locale) {
        localeString = locale.toString();
        currentLocale = locale;
        String normalizedLanguage = normalizeLanguageCode(locale.getLanguage());
        String languageWithScript = locale.getScript().isEmpty() ? normalizedLanguage : String.format("%s-%s", normalizedLanguage, locale.getScript());
        String languageWithCountry = locale.getCountry().isEmpty() ? languageWithScript : String.format("%s-%s", languageWithScript, locale.getCountry());

        // The long lookup uses the full language-script-country tag as its key.
        String mappedLong = (String) languageMap.get(languageWithCountry);
        currentLanguageLong = mappedLong != null && !mappedLong.isEmpty() ? mappedLong : languageWithCountry;

        Locale outputLocale = Locale.forLanguageTag(currentLanguageLong);

        String outputLanguage = outputLocale.getLanguage();
        String outputScript = outputLocale.getScript();
        String outputCountry = outputLocale.getCountry();

        outputLanguage = normalizeLanguageCode(outputLanguage);

        if(outputLanguage.equals("sr") && outputScript.equals("Latn"))  {
            currentLanguageLong = String.format("%s-%s", outputLanguage, outputScript);
        } else if(outputLanguage.equals("zh") && outputCountry.equals("HK") && outputScript.equals("Hant"))  {
            currentLanguageLong = String.format("%s-%s-%s", outputLanguage, outputScript, outputCountry);
        } else if (outputScript.equals("Hant") || outputScript.equals("Hans")) {
            currentLanguageLong = String.format("%s-%s", outputLanguage, outputScript);
        } else {
            currentLanguageLong = outputCountry.isEmpty() ? outputLanguage : String.format("%s-%s", outputLanguage, outputCountry);
        }

        currentLanguageShort = outputLanguage;
        // The short lookup uses only the language code, so a mapping such as "pt" to "pt-BR"
        // affects the short code alone.
        String mappedShort = (String) languageMap.get(outputLanguage);
        currentLanguageShort = mappedShort != null && !mappedShort.isEmpty() ? mappedShort : currentLanguageShort;


        AppLog.debug("updateCurrentLanguage called with locale: %s ; short: %s ; long:%s", localeString, this.currentLanguageShort, this.currentLanguageLong);
        AppLog.debug("updateCurrentLanguage locale toString %s", locale.toString());
        AppLog.debug("updateCurrentLanguage locale toLanguageTag %s", locale.toLanguageTag());
    }

    public final HashMap getLanguageMap() {
        return languageMap;
    }

    public final void checkLanguageChange(Resources resources) {
        // When currentLocale already matches storedLocale, the system configuration is not read,
        // so a stored language survives configuration changes. Otherwise the primary resource
        // locale replaces currentLocale when their toString forms differ.
        if (currentLocale == null || storedLocale == null || !currentLocale.toString().equals(storedLocale.toString())) {
            Locale locale = resources.getConfiguration().getLocales().get(0);
            if (currentLocale == null || !currentLocale.toString().equals(locale.toString())) {
                AppLog.debug("language has changed from %s to %s", currentLocale, locale.toString());
                currentLocale = locale;
                updateCurrentLanguage(locale);
            }
        }
    }

    public final String getCurrentLanguageShort() {
        return currentLanguageShort;
    }

    public final String getCurrentLanguageLong() {
        return currentLanguageLong;
    }

    /**
     * Loads current branch saved in preferences
     *
     * @return the current branch described in the app preferences
     */
    public final Branch loadCurrentBranch() {
        Branch branch = null;
        // A missing key gives null, and malformed JSON is logged and also gives null. Missing
        // fields become "" through optString.
        String json = preferenceHolder.prefs.getString(CURRENT_BRANCH_TAG, null);
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String id = jsonObject.optString("id");
                String name = jsonObject.optString("name");
                String appId = jsonObject.optString("appId");
                branch = new Branch(id, name, appId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return branch;
    }

    /**
     * Names the translation store: the id of the branch chosen in draft mode, null for the main
     * branch.
     */
    public final String getDatabaseKey() {
        Branch branch = loadCurrentBranch();
        // An empty branch id counts like no branch, so the main store is used.
        return branch != null && !branch.id.isEmpty() ? branch.id : null;
    }

    /**
     * Closes the app, so that the next start runs with the changed settings.
     */
    public final void exitApplication() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // finishAffinity closes the activities of the current task; then the process ends
            // whether or not an activity was found.
            activity.finishAffinity();
        }
        System.exit(0);
    }

    public final SharedPreferences getPreferences() {
        // Exposes the preferences that also hold the device id, the language preference and the
        // branch JSON.
        return preferenceHolder.prefs;
    }
}
