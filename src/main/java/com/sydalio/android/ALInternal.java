/*
 * Acts as the single process-wide controller for a translation SDK that replaces app strings with
 * translations downloaded from a remote service. `initialize` hands `init` to a worker thread and
 * blocks until it has run. `init` reads manifest metadata, builds the translation store and string
 * filter, installs view-inflation interceptors, and queues a first `update`. `update` builds a
 * signed GET or POST request from the store's versions and any pending missing strings, then loads
 * the response archive into the store and reports the result to callbacks and listeners. In draft
 * or debug runs, local resource strings that the store lacks are collected into `missingStrings`
 * and uploaded after a countdown. Screenshot capture composites the visible windows into a PNG and
 * uploads it with the on-screen text positions.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sydalio.android.util.ArchiveSource;

/**
 * Internal class containing the main logic for the sydalio instance
 *
 */
class ALInternal {
    /**
     * Static and set once per process: the first `update` task to finish clears it in its finally
     * block and logs the success or failure line exactly once.
     */
    public static boolean initPending = true;
    /**
     * Process-wide one-shot flag. The first `update` that gets HTTP 200 clears it and then runs
     * `fillMissingStringsFromLocalStrings`, even if loading the archive failed. Later updates skip
     * the local scan.
     */
    public static boolean localFillPending = true;
    /**
     * Created lazily by `getInstance`. Being static, it lives for the whole process and is shared
     * by all callers.
     */
    public static ALInternal instance;
    /**
     * Static, so the manifest value that `init` reads applies to the whole process, not only this
     * instance.
     */
    public static boolean crashOnEmptyUpload = true;
    /**
     * Stays null until `init` finds a configured store. It is then filled from a comma-separated
     * manifest list, trimmed, with duplicates dropped. `update` uses it when the caller passes no
     * languages.
     */
    public ArrayList updateLanguages;
    /**
     * Filled by `init`. `isTrustedHost` accepts a URL whose host ends with any of these entries.
     */
    public ArrayList trustedHosts;
    public boolean enabled;
    public String appPackage;
    @Nullable
    public ALDeviceUtil deviceUtil;
    /**
     * Created in `init`. `queueSendMissingTranslations` calls cancel/start on it, so that method
     * needs `init` to have run first.
     */
    public MissingTimer missingTimer;
    @Nullable
    public DraftModeDialog settings;
    /**
     * Stays null until `init` finds a configured store. It then always starts with "main",
     * followed by any distinct groups from the manifest.
     */
    public ArrayList updateGroups;
    /**
     * Default endpoint. `init` resets it and then overrides it from manifest metadata when that
     * key is present.
     */
    public String host = "https://sdkapicdn.sydalio.com";
    /**
     * Set only from manifest metadata. When non-null, `sendMissingTranslations` sends to it
     * instead of `host`.
     */
    public String proxyHost = null;
    @Nullable
    public OverlayManager overlay = null;
    /**
     * Holds no strong reference. `updateResourcesRef` compares the current Resources with this one
     * by identity to notice configuration or language switches.
     */
    public WeakReference<Resources> resourcesRef = new WeakReference<>(null);
    public WeakReference<LocaleList> localesRef = new WeakReference<>(null);
    public boolean showIdMode = false;
    public boolean draftMode = false;
    public boolean translateWebViews = false;
    public boolean persistentSetLanguage = true;
    /**
     * Maps a language code to a map from string key to local value. Every reader and writer
     * synchronizes on this map object. `fillMissingStringsFromLocalStrings` fills it, `update`
     * serializes it, and `MissingTimer` clears it after a successful send.
     */
    public final HashMap<String, HashMap<String, String>> missingStrings = new HashMap<>();
    /**
     * True from the moment a send is queued until `MissingTimer.onFinish` runs. While it is true,
     * further queue requests are ignored, so strings found within the countdown go out in one
     * request.
     */
    public boolean updateQueued = false;
    /**
     * A placeholder store built with no context. `init` replaces it, with a stub under Robolectric
     * or with a real store otherwise.
     */
    public TranslationStore database = new ALDatabase(null, false, null);
    /**
     * Created lazily together with `workerHandler` by `postToWorker`. From then on, all init and
     * update tasks run one after another on this single looper thread.
     */
    public HandlerThread workerThread = null;
    public Handler workerHandler = null;
    public boolean listenOnLayoutChange = false;
    public boolean skipAllowStrings = false;
    public boolean logGetString = false;
    /**
     * Volatile because a thread waiting in `initialize` reads it while the worker thread sets it.
     */
    public volatile boolean initialized = false;
    /**
     * Turned off under JUnit. `init` and `update` tasks then run inline on the calling thread
     * instead of being posted to the worker.
     */
    public boolean runAsync = true;
    public boolean draftModeEnabled = true;
    /**
     * When true, `init` ends by queueing an `update` against `host`. A manifest entry can turn
     * this off.
     */
    public boolean initialUpdate = true;
    public boolean stopped = false;
    // Set when an init attempt has finished, successfully or not. Guarded by initRunnable.
    private volatile boolean initAttempted = false;

    /**
     * Acts both as the init task and as the monitor that `initialize` waits on. Its finally block
     * sets `initAttempted` and wakes all waiters, so a waiter is released even when `init` throws.
     */
    public final Runnable initRunnable = new Runnable() {
        @Override
        public final void run() {
            // Holding this same monitor is required to call `notifyAll` on it. While `init` runs,
            // the waiting caller is kept blocked.
            synchronized (ALInternal.this.initRunnable) {
                try {
                    ALInternal.this.init(contextHolder.context);
                } catch (Exception e) {
                    AppLog.error("Error 172 - Sydalio initialization went wrong: " + e.getClass().getSimpleName() + " msg: " + e.getMessage());
                } finally {
                    ALInternal.this.initAttempted = true;
                    ALInternal.this.initRunnable.notifyAll();
                }
            }
        }
    };
    /**
     * Holds every registered listener. After each update, the finally block copies this list under
     * its own lock and calls `onResult` on each entry that is a SydalioCallback.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * `init` adds one callback here that toggles the draft overlay: it hides the menu if shown and
     * shows it otherwise.
     */
    public final ArrayList screenshotCallbacks = new ArrayList();
    /**
     * Receives a ContextListener that points back to this instance, so the holder can tell its
     * owner when a context is first stored.
     */
    public final ResourceHelper contextHolder = new ResourceHelper(new ContextListener(this));
    public StringIdFilter stringManager;
    /**
     * Null under JUnit. Any path that posts to it, such as the `initFromActivity`, screenshot or
     * error-dialog retries, must not run in unit tests.
     */
    public final Handler mainHandler;

    /**
     * Picks the test or production setup once at construction. Under JUnit it runs everything
     * synchronously and logs to stdout. Under instrumentation it only redirects logging. Only
     * outside JUnit does it create a Handler on the main looper.
     */
    public ALInternal()
    {
        stringManager = new StringIdFilter(contextHolder);

        // Drops log lines buffered before this instance existed. The lock matches how the cache is
        // accessed elsewhere.
        ArrayList buffer = AppLog.logCache;
        synchronized (buffer) {
            buffer.clear();
        }

        // Unit tests get no main Handler and run synchronously, so later work happens inline on
        // the test thread.
        if(ALDeviceUtil.isJUnitTest()) {
            this.mainHandler = null;
            runAsync = false;
            PrintLog.useStdout = true;
            AppLog.initFromManifest(null);
            if (ALDeviceUtil.isRobolectric()) {
                AppLog.info("Robolectric in use.");
            }
            AppLog.info("Unit tests are running! Sydalio returns local strings only.");
        } else {
            boolean instrumentationRunning;
            // The instrumentation probe runs under the class lock, as it does in
            // `captureScreenshot`, so concurrent probes do not overlap.
            synchronized (ALDeviceUtil.class) {
                instrumentationRunning = ALDeviceUtil.isEspressoTest(new ClassAvailability());
            }

            if (instrumentationRunning) {
                PrintLog.useStdout = true;
                AppLog.initFromManifest(null);
                AppLog.info("Instrumentation tests running.");
            }
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * A static accessor that the update task uses to reach the shared map it synchronizes on.
     */
    public static HashMap<String, HashMap<String, String>> getMissingStrings(ALInternal internal) {
        return internal.missingStrings;
    }

    public static TranslationStore getDatabase(ALInternal internal) {
        return internal.database;
    }

    /**
     * Synchronized on the class, so two threads making the first call still create only one
     * instance.
     */
    public static synchronized ALInternal getInstance() {
        if(ALInternal.instance == null) {
            ALInternal.instance = new ALInternal();
        }

        return ALInternal.instance;
    }

    /**
     * Decides whether this request must carry device info for monthly counting. A missing stored
     * timestamp (default -1) means yes. Otherwise the answer is no only if the stored send time
     * falls in the same calendar month of the same year as now. For example, a send recorded
     * earlier this month gives false, while one from the same month last year gives true.
     */
    public static boolean shouldSendMau(ALInternal internal) {
        long lastMau = internal.deviceUtil.preferenceHolder.prefs.getLong("SydalioLastMAU", -1L);
        boolean sendMau = true;
        if(lastMau >= 0L) {
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(lastMau);
            Calendar now = Calendar.getInstance();
            // Fields 2 and 1 are Calendar.MONTH and Calendar.YEAR. Both must match to suppress the
            // send.
            if(last.get(2) == now.get(2) && last.get(1) == now.get(1)) {
                sendMau = false;
            }

            AppLog.debug("should send Mau now month: %s last month: %s , result : %s", now.get(2), last.get(2), sendMau);
        }

        return sendMau;
    }

    /**
     * Called only after a successful POST. `apply` writes asynchronously, so a process killed
     * right away may lose the record and send device info again.
     */
    public static void recordMauSent(ALInternal internal) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = internal.deviceUtil.preferenceHolder.prefs.edit();
        editor.putLong("SydalioLastMAU", now);
        editor.apply();
    }

    /**
     * Refreshes the cached Resources and LocaleList only when either object has changed identity.
     * On the first call both weak references are empty, so `checkLanguageChange` runs. The check
     * is skipped while `deviceUtil` is still null, but the references are updated anyway.
     */
    public final void updateResourcesRef(Context context) {
        Resources res = context.getResources();
        Resources existingRef = resourcesRef.get();
        LocaleList list = res.getConfiguration().getLocales();
        LocaleList existingLists = localesRef.get();
        // The comparison is by reference: a new Resources or LocaleList object counts as a change
        // even when its contents are equal.
        if (res != existingRef || list != existingLists) {
            if (deviceUtil != null){
                deviceUtil.checkLanguageChange(res);
            }
            resourcesRef = new WeakReference<>(res);
            localesRef = new WeakReference<>(list);
        }
    }

    /**
     * Scans the app's own string, plural and array resources in every locale packaged in the APK
     * and records, per language, the values the store has no translation for. It runs only with a
     * context, a resolved `appPackage`, a loaded store, and draft mode or an attached debugger.
     * The results go into `missingStrings`, and if that map is non-empty afterwards an upload is
     * queued.
     */
    public static void fillMissingStringsFromLocalStrings(ALInternal instance) {
        Context ctx = instance.contextHolder.context;
        if(ctx == null) {
            AppLog.error("Error 185 - No context set. Can't loop through local strings.");
        } else {
            AppLog.debug("fillMissingStringsFromLocalStrings");
            AppLog.debug("base language %s", instance.database.getBaseLanguage());
            boolean debugMode = instance.deviceUtil != null && Debug.isDebuggerConnected();
            // Here `debugMode` needs both a non-null `deviceUtil` and an attached debugger.
            // Without one of these or draft mode, nothing is collected.
            if(instance.appPackage != null && instance.database.isLoaded() && (instance.draftMode || debugMode)) {
                // The whole scan holds the `missingStrings` lock, so `update` cannot serialize a
                // half-built map.
                synchronized (instance.missingStrings) {
                    // Builds the generated resource class names by reflection, for example
                    // `com.app.R$string`. A missing class only leaves that kind of resource
                    // unscanned. The scan stops only when none of the three classes exist.
                    String strClassName = instance.appPackage + ".R" + '$' + "string";
                    boolean resourcesFound = false;
                    Class stringsCls;

                    try {
                        stringsCls = Class.forName(strClassName);
                        resourcesFound = true;
                    } catch (ClassNotFoundException e) {
                        stringsCls = null;
                    }

                    String pluralsClassName = instance.appPackage + ".R" + '$' + "plurals";
                    Class pluralsCls;

                    try {
                        pluralsCls = Class.forName(pluralsClassName);
                        resourcesFound = true;
                    } catch (ClassNotFoundException e) {
                        pluralsCls = null;
                    }

                    String stringArrClassName = instance.appPackage + ".R" + '$' + "array";
                    Class arrayCls;

                    try {
                        arrayCls = Class.forName(stringArrClassName);
                        resourcesFound = true;
                    } catch (ClassNotFoundException e) {
                        arrayCls = null;
                    }

                    if(!resourcesFound) {
                        AppLog.warn("Could not find any translatable Resources! You might need to check proguard settings in the Sydalio documentation.");
                        return;
                    }
                    Resources localStringsRes = ctx.getResources();
                    AssetManager arch = localStringsRes.getAssets();
                    localStringsRes.getDisplayMetrics();
                    // A copied Configuration is used so the context's own configuration is never
                    // changed.
                    Configuration conf = new Configuration(localStringsRes.getConfiguration());
                    conf.setLocale(ALDeviceUtil.toLocale(instance.database.getBaseLanguage()));
                    ctx.getResources();
                    // Both reference maps come from resources configured for the store's base
                    // language. The later `setLocale` with an empty Locale happens after
                    // `baseResources` is created, so it affects neither map. Each local value is
                    // then compared against these base-language values.
                    HashMap<String, String> currentLocaleStrings = instance.collectLocalStrings(ctx.createConfigurationContext(conf).getResources(), stringsCls, pluralsCls, arrayCls);
                    ctx.getResources();
                    Resources baseResources = ctx.createConfigurationContext(conf).getResources();
                    conf.setLocale(new Locale(""));
                    HashMap<String, String> baseLocaleStrings = instance.collectLocalStrings(baseResources, stringsCls, pluralsCls, arrayCls);
                    // Keyed by short language code. It holds the values found in a plain-language
                    // locale, so a regional variant whose value equals its language's value is not
                    // reported again. A regional locale only benefits from this if its plain
                    // locale came earlier in the `getLocales` order.
                    HashMap<String, HashMap<String, String>> knownStrings = new HashMap<>();

                    for (String local : arch.getLocales()) {
                        // The tag is split into a short code, a long code and a region (null when
                        // absent). Only languages the store knows are scanned.
                        String[] localeParts = ALDeviceUtil.splitLocaleTag(local);
                        String langShort = localeParts[0];
                        String langLong = localeParts[1];
                        String region = localeParts[2];
                        // languages unknown to the database are skipped
                        if(instance.database.hasLanguage(langLong)) {
                            Configuration localeConf = new Configuration(localStringsRes.getConfiguration());
                            // A plain locale is configured from its own tag and gets a fresh
                            // knownStrings bucket. A regional one is configured from its long
                            // code.
                            if(region == null) {
                                localeConf.setLocale(new Locale(local));
                                knownStrings.put(langShort, new HashMap<>());
                            } else {
                                localeConf.setLocale(ALDeviceUtil.toLocale(langLong));
                            }

                            ctx.getResources();
                            Context localeContext = ctx.createConfigurationContext(localeConf);
                            Resources localeRes = localeContext.getResources();
                            AppLog.debug("going over local strings for locale : " + local + " lang long: " + langLong);
                            HashMap<String, String> missing = new HashMap<>();

                            if(stringsCls != null) {
                                for (Field field : stringsCls.getFields()) {
                                    String name = field.getName();
                                    int id;

                                    try {
                                        // An override-prefixed resource with the same name takes
                                        // precedence. Otherwise the id comes from the R field and
                                        // is kept only if its entry name matches the field name;
                                        // any mismatch sets it to 0 and the string is skipped.
                                        id = localeRes.getIdentifier("ID_SYDALIO_OVERRIDE_" + name, "string", localeContext.getPackageName());
                                        if(id == 0) {
                                            id = field.getInt(stringsCls);
                                            if(!name.equals(localeRes.getResourceEntryName(id))) {
                                                id = 0;
                                            }
                                        }
                                    } catch (IllegalAccessException e) {
                                        // When the field cannot be read, the id is looked up by
                                        // name instead. Any other failure yields 0 and skips the
                                        // entry.
                                        id = localeRes.getIdentifier(name, "string", localeContext.getPackageName());
                                    } catch (Exception e) {
                                        id = 0;
                                    }

                                    if(id != 0) {
                                        boolean translated = instance.stringManager.hasTranslationFor(name, langLong);
                                        // Plain locales are processed even when the store already
                                        // has a translation, because their values must still go
                                        // into knownStrings. Regional locales skip translated keys
                                        // entirely.
                                        if(!translated || region == null) {
                                            String actualValue;
                                            try {
                                                actualValue = localeRes.getString(id);
                                            } catch (Resources.NotFoundException e) {
                                                AppLog.debug(e.toString());
                                                AppLog.debug("Exception trying to get String with key(4) : %s and id : %s for locale : %s - %s", name, id, langLong, e.getMessage());
                                                actualValue = "";
                                            }

                                            // A reference value from the build metadata, when
                                            // present, replaces the value read from the device
                                            // resources.
                                            String valueFromDevice = ALDeviceUtil.metaData.getReferenceString(langLong, name, instance.database.getBaseLanguage());
                                            if(valueFromDevice != null) {
                                                actualValue = valueFromDevice;
                                            }

                                            String baseValue = baseLocaleStrings.get(name);
                                            String currentLocalizedValue = currentLocaleStrings.get(name);
                                            HashMap<String, String> localizedBaseValues = knownStrings.get(langShort);
                                            String knownValue;
                                            if(localizedBaseValues != null) {
                                                knownValue = localizedBaseValues.get(name);
                                            } else {
                                                knownValue = null;
                                            }
                                            if (knownValue == null) {
                                                knownValue = "";
                                            }
                                            if (baseValue == null) {
                                                baseValue = "";
                                            }
                                            if (currentLocalizedValue == null) {
                                                currentLocalizedValue = "";
                                            }
                                            // For the base language itself, both comparison values
                                            // are blanked. Every non-empty base string is then
                                            // reported, and an empty string is never reported.
                                            if(langLong.contentEquals(instance.database.getBaseLanguage())) {
                                                baseValue = "";
                                                currentLocalizedValue = "";
                                            }
                                            // Only values that differ from both base-language maps
                                            // count. For example, with base English "Settings", a
                                            // German "Einstellungen" counts but an untranslated
                                            // "Settings" fallback does not.
                                            if(!actualValue.contentEquals(baseValue) && !actualValue.contentEquals(currentLocalizedValue)) {
                                                if(region == null) {
                                                    if(!ALDeviceUtil.isAllowedString(name)) {
                                                        continue;
                                                    }
                                                    // Only reached for plain locales, whose knownStrings
                                                    // bucket was created above. The value is recorded
                                                    // even when it is already translated, and only then
                                                    // does the loop skip it.
                                                    localizedBaseValues.put(name, actualValue);
                                                    if(translated) {
                                                        continue;
                                                    }
                                                } else if(actualValue.contentEquals(knownValue) || !ALDeviceUtil.isAllowedString(name)) {
                                                    continue;
                                                }
                                                missing.put(name, actualValue);
                                            }
                                        }
                                    }
                                }
                            }

                            if(pluralsCls != null) {
                                for (Field field : pluralsCls.getFields()) {
                                    String name = field.getName();
                                    int id;

                                    try {
                                        id = field.getInt(pluralsCls);
                                        if(!name.equals(localeRes.getResourceEntryName(id))) {
                                            id = 0;
                                        }
                                    } catch (IllegalAccessException e) {
                                        id = localeRes.getIdentifier(name, "plurals", localeContext.getPackageName());
                                    } catch (Exception e) {
                                        id = 0;
                                    }

                                    if(id != 0) {
                                        // sample quantities covering every plural rule
                                        int[] quantities = new int[]{0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999, -1};
                                        HashSet<Sydalio.PluralRule> rules = new HashSet<>();

                                        for(int index = 0; index < quantities.length; index++) {
                                            int quantity = quantities[index];
                                            // Categories follow the scanned locale's own language,
                                            // so each locale gets keys for exactly the categories
                                            // its rules produce.
                                            Sydalio.PluralRule rule = PluralRules.pluralRule(quantity, langLong, langShort);
                                            if(!rules.contains(rule)) {
                                                rules.add(rule);
                                                String key = name + "[" + (String) PluralRules.pluralNames.get(rule) + "]";
                                                boolean translated = instance.stringManager.hasTranslationFor(key, langLong);
                                                if(!translated || region == null) {
                                                    String localizedBaseValue;
                                                    try {
                                                        localizedBaseValue = localeRes.getQuantityString(id, quantity);
                                                    } catch (Resources.NotFoundException e) {
                                                        AppLog.debug(e.toString());
                                                        AppLog.debug("Exception trying to get String with key(5) : %s and id : %s for locale : %s - %s", name, id, langLong, e.getMessage());
                                                        localizedBaseValue = "";
                                                    }

                                                    String localizedValue = ALDeviceUtil.metaData.getReferenceString(langLong, key, instance.database.getBaseLanguage());
                                                    if(localizedValue != null) {
                                                        localizedBaseValue = localizedValue;
                                                    }

                                                    String baseValue = baseLocaleStrings.get(key);
                                                    String currentLocalizedValue = currentLocaleStrings.get(key);
                                                    HashMap<String, String> localizedBaseValues = knownStrings.get(langShort);
                                                    String knownValue;
                                                    if(localizedBaseValues != null) {
                                                        knownValue = localizedBaseValues.get(key);
                                                    } else {
                                                        knownValue = null;
                                                    }
                                                    if (knownValue == null) {
                                                        knownValue = "";
                                                    }
                                                    if (baseValue == null) {
                                                        baseValue = "";
                                                    }
                                                    if (currentLocalizedValue == null) {
                                                        currentLocalizedValue = "";
                                                    }
                                                    if(langLong.contentEquals(instance.database.getBaseLanguage())) {
                                                        baseValue = "";
                                                        currentLocalizedValue = "";
                                                    }

                                                    if(!localizedBaseValue.contentEquals(baseValue) && !localizedBaseValue.contentEquals(currentLocalizedValue)) {
                                                        if(region == null) {
                                                            // The allow check here and below uses the plain
                                                            // resource name, not the bracketed key, so it lets
                                                            // through or skips all categories of a plural
                                                            // together.
                                                            if(!ALDeviceUtil.isAllowedString(name)) {
                                                                continue;
                                                            }
                                                            // Unlike the string branch, this put is guarded by a
                                                            // null check on the knownStrings bucket.
                                                            if(localizedBaseValues != null) {
                                                                localizedBaseValues.put(key, localizedBaseValue);
                                                            }
                                                            if(translated) {
                                                                continue;
                                                            }
                                                        } else if(localizedBaseValue.contentEquals(knownValue) || !ALDeviceUtil.isAllowedString(name)) {
                                                            continue;
                                                        }
                                                        missing.put(key, localizedBaseValue);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if(arrayCls != null) {
                                for (Field field : arrayCls.getFields()) {
                                    String name = field.getName();
                                    // Arrays are filtered by name before any lookup, so disallowed
                                    // arrays cost no resource access.
                                    if(ALDeviceUtil.isAllowedString(name)) {
                                        int id;

                                        try {
                                            id = field.getInt(arrayCls);
                                            if(!name.equals(localeRes.getResourceEntryName(id))) {
                                                id = 0;
                                            }
                                        } catch (IllegalAccessException e) {
                                            id = localeRes.getIdentifier(name, "array", localeContext.getPackageName());
                                        } catch (Exception e) {
                                            id = 0;
                                        }

                                        if(id != 0) {
                                            String[] values;

                                            try {
                                                values = localeRes.getStringArray(id);
                                            } catch (Resources.NotFoundException e) {
                                                AppLog.debug(e.toString());
                                                AppLog.debug("Exception trying to get StringArray with key(6) : %s and id : %s for locale : %s - %s", name, id, ALDeviceUtil.getPrimaryLocale(localeRes).getLanguage(), e.getMessage());
                                                values = null;
                                            }

                                            if(values != null) {
                                                for(int index = 0; index < values.length; index++) {
                                                    // Each element gets its own indexed key, so a
                                                    // three-element array "days" yields `days[0]`,
                                                    // `days[1]` and `days[2]`.
                                                    String key = name + "[" + index + "]";
                                                    boolean translated = instance.stringManager.hasTranslationFor(key, langLong);
                                                    if(!translated || region == null) {
                                                        String baseValue = baseLocaleStrings.get(key);
                                                        String currentLocalizedValue = currentLocaleStrings.get(key);
                                                        HashMap<String, String> localizedBaseValues = knownStrings.get(langShort);
                                                        String knownValue;
                                                        if(localizedBaseValues != null) {
                                                            knownValue = localizedBaseValues.get(key);
                                                        } else {
                                                            knownValue = null;
                                                        }

                                                        if (knownValue == null) {
                                                            knownValue = "";
                                                        }
                                                        if (baseValue == null) {
                                                            baseValue = "";
                                                        }
                                                        if (currentLocalizedValue == null) {
                                                            currentLocalizedValue = "";
                                                        }
                                                        if(langLong.contentEquals(instance.database.getBaseLanguage())) {
                                                            baseValue = "";
                                                            currentLocalizedValue = "";
                                                        }
                                                        String deviceValue = values[index];
                                                        // Here the metadata value is read first and the
                                                        // device value is only the fallback, which gives the
                                                        // same precedence as for plain strings.
                                                        String actualValue = ALDeviceUtil.metaData.getReferenceString(langLong, key, instance.database.getBaseLanguage());
                                                        if(actualValue == null) {
                                                            actualValue = deviceValue;
                                                        }

                                                        // A null device element with no metadata value is
                                                        // skipped.
                                                        if (actualValue != null && !actualValue.contentEquals(baseValue) && !actualValue.contentEquals(currentLocalizedValue)){
                                                            if(region == null) {
                                                                if(!ALDeviceUtil.isAllowedString(name)) {
                                                                    continue;
                                                                }
                                                                if(localizedBaseValues != null) {
                                                                    localizedBaseValues.put(key, actualValue);
                                                                }
                                                                if(translated) {
                                                                    continue;
                                                                }
                                                            } else if(actualValue.contentEquals(knownValue) || !ALDeviceUtil.isAllowedString(name)) {
                                                                continue;
                                                            }
                                                            missing.put(key, actualValue);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Only non-empty results are stored. A new result replaces any earlier
                            // map for the same language rather than merging with it.
                            if(!missing.isEmpty()) {
                                instance.missingStrings.put(langLong, missing);
                            }
                        }
                    }
                }

                // This check runs after the lock is released, and it also fires when entries left
                // over from an earlier scan remain in the map.
                if(instance.missingStrings.size() > 0) {
                    instance.queueSendMissingTranslations();
                }

            } else {
                AppLog.debug("fillMissingStringsFromLocalStrings aborting - debugger connected %s ", debugMode);
            }
        }
    }

    /**
     * Persists the current draft flag with a synchronous `commit`, so the value is on disk before
     * this returns. `loadDraftMode` reads it back with a default of false.
     */
    public static void saveDraftMode(ALInternal internal) {
        SharedPreferences.Editor editor = internal.deviceUtil.preferenceHolder.prefs.edit();
        editor.putBoolean("isInDraftMode", internal.draftMode);
        editor.commit();
    }

    public static boolean isEnabled(ALInternal internal) {
        return internal.enabled;
    }

    public static boolean isShowIdMode(ALInternal internal) {
        return internal.showIdMode;
    }

    public static String getHost(ALInternal internal) {
        return internal.host;
    }

    public static ALDeviceUtil getDeviceUtil(ALInternal internal) {
        return internal.deviceUtil;
    }

    /**
     * Captures a view's absolute screen position and size together with the text it shows, for
     * upload alongside a screenshot.
     */
    public static StringPosition positionOf(View view, String key, String value) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        int height = view.getHeight();
        int x = location[0];
        int y = location[1];
        return new StringPosition(key, value, x, y, width, height);
    }

    /**
     * Flattens a menu depth-first. Each item is followed immediately by all items of its submenu,
     * recursively.
     */
    public static ArrayList collectMenuItems(Menu menu) {
        ArrayList items = new ArrayList();

        for(int index = 0; index < menu.size(); ++index) {
            MenuItem item = menu.getItem(index);
            items.add(item);
            if(item.hasSubMenu()) {
                items.addAll(collectMenuItems(item.getSubMenu()));
            }
        }

        return items;
    }

    /**
     * Builds the list of languages to request. Each requested tag is reduced to its long form.
     * Then the base, current long and current short languages are added if absent, followed by the
     * language prefix of every hyphenated code. For example, [pt-BR] with base en and device pt-BR
     * becomes [pt-BR, en, pt, pt]. The current short is added because it is absent from [pt-BR,
     * en], and then the prefix loop adds pt again because it only checks against macroLangs, not
     * against entries appended earlier. Outside draft mode, any language the store does not know
     * is removed.
     */
    public static ArrayList buildLanguageList(ALInternal instance, List update) {
        ArrayList languages = new ArrayList();
        if(update != null && update.size() > 0) {
            for (Object o : update) {
                String lang = (String) o;
                String newLang;
                if (lang == null) {
                    newLang = null;
                } else {
                    newLang = ALDeviceUtil.splitLocaleTag(lang) [1];
                }
                languages.add(newLang);
            }
        }

        // Base and device languages are requested even when the caller asked only for others, so
        // strings shown right now stay current.
        if(!languages.contains(instance.database.getBaseLanguage())) {
            languages.add(instance.database.getBaseLanguage());
        }

        if(!languages.contains(instance.deviceUtil.currentLanguageLong)) {
            languages.add(instance.deviceUtil.currentLanguageLong);
        }

        if(!languages.contains(instance.deviceUtil.currentLanguageShort)) {
            languages.add(instance.deviceUtil.currentLanguageShort);
        }

        // add the mapped Traditional Chinese variant and the base language of every regional language
        ArrayList macroLangs = new ArrayList();
        for (Object o : languages) {
            String lang = (String) o;
            // The Hong Kong Traditional Chinese code also brings in the generic Traditional
            // Chinese code, or whatever the device's language map substitutes for it.
            if(lang.equals("zh-Hant-HK")) {
                String hant = "zh-Hant";
                if (instance.deviceUtil.languageMap.containsKey("zh-Hant")) {
                    hant = (String) instance.deviceUtil.languageMap.get("zh-Hant");
                }
                if (!macroLangs.contains(hant)) {
                    macroLangs.add(hant);
                }
            }
            // A hyphen at position 0 or no hyphen adds nothing. Otherwise, the part before the
            // first hyphen is added once.
            int separator = lang.indexOf("-");
            if(separator > 0) {
                String iso = lang.substring(0, separator);
                if(!languages.contains(iso) && !macroLangs.contains(iso)) {
                    macroLangs.add(iso);
                }
            }
        }
        languages.addAll(macroLangs);
        // Draft mode keeps unknown languages so that draft content can introduce new ones.
        if(!instance.draftMode) {
            ArrayList copy = new ArrayList();
            for (Object o : languages) {
                String lang = (String) o;
                if(instance.database.hasLanguage(lang)) {
                    copy.add(lang);
                }
            }

            languages = copy;
        }

        return languages;
    }

    /**
     * Visits a view and then all its descendants in pre-order, handing each one to the collector.
     */
    public static void walkViews(View view, ViewTextCollector collector) {
        collector.onResult(view);
        if(view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for(int index = 0; index < group.getChildCount(); ++index) {
                walkViews(group.getChildAt(index), collector);
            }
        }

    }

    public static void disableDraftMode(ALInternal instance) {
        instance.setDraftMode(false);
    }

    /**
     * Returns true when the URL's host ends with any entry in `trustedHosts`. A malformed URL
     * gives an empty host, which matches no non-empty entry, so the result is false.
     */
    public static boolean isTrustedHost(ALInternal instance, String url) {
        String urlHost;
        try {
            urlHost = (new URL(url)).getHost();
        } catch (MalformedURLException e) {
            AppLog.error("Error 163 - Could not build url from host: %s", url, e);
            urlHost = "";
        }

        for (Object trusted : instance.trustedHosts) {
            if(urlHost.endsWith((String) trusted)) {
                return true;
            }
        }

        return false;
    }

    public static boolean needsLocalFill() {
        return localFillPending;
    }

    public static void clearLocalFill() {
        localFillPending = false;
    }

    public static ArrayList getUpdateGroups(ALInternal internal) {
        return internal.updateGroups;
    }

    public static boolean isPendingInit() {
        return initPending;
    }

    public static void clearPendingInit() {
        initPending = false;
    }

    public static ArrayList getUpdateLanguages(ALInternal internal) {
        return internal.updateLanguages;
    }

    /**
     * True only when the store has both its configuration and a branch. `update` then targets the
     * branch-specific URL.
     */
    public final boolean isDatabaseReady() {
        return this.database.isConfigured() && this.database.hasBranch();
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    public final boolean isDraftMode() {
        return this.draftMode;
    }

    /**
     * Synchronized so that two callers cannot both start the timer. The first call starts a fresh
     * countdown, and later calls are ignored until `MissingTimer.onFinish` clears `updateQueued`.
     */
    public final synchronized void queueSendMissingTranslations() {
        AppLog.verbose("Queue send missing Translations.");
        if(this.updateQueued) {
            AppLog.debug("Already queued...");
        } else {
            this.updateQueued = true;
            // Cancelling first restarts the countdown from its full length even if a timer from an
            // earlier round is still running.
            this.missingTimer.cancel();
            this.missingTimer.start();
        }
    }

    /**
     * Needs `deviceUtil`, so it may only be called from `init` after that field is set.
     */
    public final boolean loadDraftMode() {
        return this.deviceUtil.preferenceHolder.prefs.getBoolean("isInDraftMode", false);
    }

    /**
     * Removes only the draft menu, and only when the overlay reports it as shown. The
     * OverlayManager itself is kept for reuse.
     */
    public final void hideOverlay() {
        OverlayManager current = this.overlay;
        if(current != null && current.isMenuShown()) {
            Overlay menu = this.overlay.menu;
            if (menu != null) {
                menu.remove();
            }
        } else {
            AppLog.debug("Overlay is not active! Can't remove it!");
        }

    }

    /**
     * Reads every allowed string, plural and string-array value from the given Resources into a
     * flat map. Strings use their name, plurals use `name[category]` and arrays use `name[index]`.
     * `fillMissingStringsFromLocalStrings` uses the result as a baseline for comparison.
     */
    public final HashMap<String, String> collectLocalStrings(Resources resources, Class stringsCls, Class pluralsCls, Class arrayCls) {
        HashMap<String, String> strings = new HashMap<>();
        ResourceHelper holder = this.contextHolder;
        if(stringsCls != null) {
            for (Field field : stringsCls.getFields()) {
                String name = field.getName();
                int id;

                try {
                    // As in the scan above, an override-prefixed resource wins, and an R field id
                    // is kept only when its entry name equals the field name.
                    id = resources.getIdentifier("ID_SYDALIO_OVERRIDE_" + name, "string", holder.getPackageName(null));
                    if(id == 0) {
                        id = field.getInt(stringsCls);
                        if(!name.equals(resources.getResourceEntryName(id))) {
                            id = 0;
                        }
                    }
                } catch (IllegalAccessException e) {
                    id = resources.getIdentifier(name, "string", holder.getPackageName(null));
                } catch (Exception e) {
                    id = 0;
                }

                if(id != 0) {
                    String actualLocalized;
                    try {
                        actualLocalized = resources.getString(id);
                    } catch (Resources.NotFoundException e) {
                        AppLog.debug(e.toString());
                        AppLog.debug("Exception trying to get String with key(1) : %s and id : %s for locale : %s - %s", name, id, ALDeviceUtil.getPrimaryLocale(resources).getLanguage(), e.getMessage());
                        actualLocalized = "";
                    }

                    // The allow check comes after the lookup, so disallowed strings are still read
                    // but not stored.
                    if(ALDeviceUtil.isAllowedString(name)) {
                        strings.put(name, actualLocalized);
                    }
                }
            }
        }

        if(pluralsCls != null) {
            for (Field field : pluralsCls.getFields()) {
                String name = field.getName();
                int id;

                try {
                    id = field.getInt(pluralsCls);
                    if(!name.equals(resources.getResourceEntryName(id))) {
                        id = 0;
                    }
                } catch (Resources.NotFoundException e) {
                    id = 0;
                } catch (IllegalAccessException e) {
                    id = resources.getIdentifier(name, "plurals", holder.getPackageName(null));
                } catch (Exception e) {
                    id = 0;
                }

                if(id != 0) {
                    int[] quantities = new int[]{0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999, -1};
                    HashSet<Sydalio.PluralRule> rules = new HashSet<>();

                    for(int index = 0; index < quantities.length; ++index) {
                        int quantity = quantities[index];
                        ALDeviceUtil util = this.deviceUtil;
                        // Plural categories come from the device's current language, not from the
                        // locale of `resources`. Keys in this map can therefore differ from the
                        // ones the per-locale scan builds.
                        Sydalio.PluralRule rule = PluralRules.pluralRule(quantity, util.currentLanguageLong, util.currentLanguageShort);
                        if(!rules.contains(rule)) {
                            rules.add(rule);
                            String key = name + "[" + PluralRules.pluralNames.get(rule) + "]";
                            String quantityString;
                            try {
                                quantityString = resources.getQuantityString(id, quantity);
                            } catch (Resources.NotFoundException e) {
                                AppLog.debug(e.toString());
                                AppLog.debug("Exception trying to get String with key(2) : %s and id : %s for locale : %s - %s", name, id, ALDeviceUtil.getPrimaryLocale(resources).getLanguage(), e.getMessage());
                                quantityString = "";
                            }
                            if(ALDeviceUtil.isAllowedString(name)) {
                                strings.put(key, quantityString);
                            }
                        }
                    }
                }
            }
        }

        if(arrayCls != null) {
            for (Field field : arrayCls.getFields()) {
                String name = field.getName();
                if(ALDeviceUtil.isAllowedString(name)) {
                    int id;

                    try {
                        id = field.getInt(arrayCls);
                        if(!name.equals(resources.getResourceEntryName(id))) {
                            id = 0;
                        }
                    } catch (IllegalAccessException e) {
                        id = resources.getIdentifier(name, "array", holder.getPackageName(null));
                    } catch (Exception e) {
                        id = 0;
                    }

                    if(id != 0) {
                        String[] values;

                        try {
                            values = resources.getStringArray(id);
                        } catch (Resources.NotFoundException e) {
                            AppLog.debug(e.toString());
                            AppLog.debug("Exception trying to get StringArray with key(3) : %s and id : %s for locale : %s - %s", name, id, ALDeviceUtil.getPrimaryLocale(resources).getLanguage(), e.getMessage());
                            values = null;
                        }

                        if(values != null) {
                            for(int index = 0; index < values.length; ++index) {
                                String key = name + "[" + index + "]";
                                // Null elements are left out, so a missing index means no value,
                                // not an empty string.
                                if(values[index] != null) {
                                    strings.put(key, values[index]);
                                }
                            }
                        }
                    }
                }
            }
        }

        return strings;
    }

    /**
     * Shows a dialog when the SDK cannot start. With no context, it posts a retry task to the main
     * handler for as long as count is at most 3. A storage-full extraction error gives a
     * dismissable dialog with an OK button. Any other error gives a dialog that cannot be
     * cancelled and has no buttons.
     */
    public final void showNotInitializedError(int count, Context context) {
        AppLog.debug("showNotInitializedError called, count: " + count);
        if(context == null) {
            AppLog.error("Failed to show error dialog! count: " + count);
            if(count <= 3) {
                AdvanceStageTask retry = new AdvanceStageTask(this, count);
                this.mainHandler.postDelayed(retry, 2L);
            }

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if(ArchiveExtractor.error == ArchiveExtractor.ArchiveError.NO_MEMORY_LEFT) {
                builder.setCancelable(true);
                builder.setMessage(this.contextHolder.getString(R.string.ID_SYDALIO_SETTINGS_FILE_MEMORY_ERROR, context));
                builder.setTitle(this.contextHolder.getString(R.string.ID_SYDALIO_TITLE_NOT_ENOUGH_SPACE, context));
                builder.setPositiveButton("OK", null);
            } else {
                builder.setCancelable(false);
                builder.setMessage(this.contextHolder.getString(R.string.ID_SYDALIO_SETTINGS_FILE_OUTDATED, context));
                builder.setTitle(this.contextHolder.getString(R.string.ID_SYDALIO_TITLE_ERROR, context));
            }

            builder.show();
        }
    }

    /**
     * Synchronized, and does nothing once `initialized` is set. Test environments exit early:
     * Robolectric with a stub store and no `deviceUtil`, plain JUnit with nothing at all.
     * Otherwise it builds the device helper and interceptors, reads the manifest settings, creates
     * the real store and filter, and registers the overlay toggle. It then marks itself
     * initialized and, if allowed, queues the first update.
     */
    public final synchronized void init(Context ctx) {
        AppLog.verbose("Sydalio _init");
        if(this.initialized) {
            AppLog.debug("Sydalio.init called twice.");
            return;
        }
        if(ALDeviceUtil.isRobolectric()) {
            this.initialized = true;
            StubTranslationSource stub = new StubTranslationSource();
            this.database = stub;
            this.deviceUtil = null;
            this.stringManager = new StringIdFilter(this.contextHolder, null, stub, this.showIdMode, this.draftMode, this.isStopped());
            return;
        }
        if(ALDeviceUtil.isJUnitTest()) {
            this.initialized = true;
            return;
        }
        // Must come first, because the draft-mode load, the store key and most later settings go
        // through `deviceUtil`.
        this.deviceUtil = new ALDeviceUtil(this.contextHolder);

        // The interceptors already registered are captured before the new ViewPump is built. The
        // four translation interceptors are added first and the earlier ones after them, so none
        // is lost when the builder replaces the global configuration.
        List<Interceptor> interceptors = ViewPump.get().interceptors();

        ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(new TextTranslationInterceptor());
        builder.addInterceptor(new ToolbarAttributeInterceptor());
        builder.addInterceptor(new MenuLocalizeInterceptor());
        builder.addInterceptor(new NavigationMenuInterceptor());
        for (int i=0; i<interceptors.size(); i++)
        {
            builder.addInterceptor(interceptors.get(i));
        }
        ViewPump.init(builder.build());

        AppLog.info("Version: %s", "4.0.194");

        this.trustedHosts = new ArrayList();
        this.trustedHosts.add("partner-one.example");
        this.trustedHosts.add("dev.partner-two.example");

        this.missingTimer = new MissingTimer();
        // debuggable application
        if((ctx.getApplicationInfo().flags & 2) != 0) {
            DebuggableAppTask debuggableTask = new DebuggableAppTask();
            this.mainHandler.postDelayed(debuggableTask, 0L);
        }

        try {
            Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
            if(bundle != null) {
                String logLevel = bundle.getString("SydalioLogLevel");
                if(logLevel != null) {
                    AppLog.info("Sydalio Setting found: %s value: %s", "SydalioLogLevel", logLevel);
                }

                // Called even when the key is absent. The null is passed through, and
                // `setLogLevelByName` decides what that means.
                AppLog.setLogLevelByName(logLevel);
            }
        } catch (Exception e) {
            AppLog.debug("Error getting loglevel. %s", e.getMessage());
        }

        AppLog.debug("LogLevel: %d", AppLog.logLevel);
        // The draft flag is restored before the store is built, because ALDatabase and
        // StringIdFilter both take it as a constructor argument.
        this.setDraftMode(this.loadDraftMode());
        ALDatabase alDatabase = new ALDatabase(ctx, this.draftMode, this.deviceUtil.getDatabaseKey());
        this.database = alDatabase;
        this.stringManager = new StringIdFilter(this.contextHolder, this.deviceUtil, alDatabase, this.showIdMode, this.draftMode, this.isStopped());
        this.stringManager.getStringByKey(ctx, "Sydalio_DBTest_1337");

        SydalioMeta metasHolder = ALDeviceUtil.metaData;
        if(metasHolder.getModules() != null) {
            for (ProjectModule meta : (HashSet<ProjectModule>) metasHolder.getModules()) {
                AppLog.info("Plugin version: %s Module: '%s'", meta.version, meta.name);
            }
        }

        if(!ALDeviceUtil.isPluginVersionConsistent() || !ALDeviceUtil.isPluginVersionExpected()) {
            if(ALDeviceUtil.metaData.getModules() != null) {
                AppLog.warn("All Modules should use the same Sydalio plugin version!");
            }
            AppLog.warn("Sydalio SDK version and Sydalio plugin version should be equal!");
        }

        // The remaining settings are read only for a configured store. Otherwise the current
        // activity is handed to `initFromActivity` on the main thread.
        if(this.database.isConfigured()) {
            this.updateGroups = new ArrayList();
            this.updateGroups.add("main");
            this.updateLanguages = new ArrayList();

            // The package holding the generated R classes is taken from build metadata first, with
            // the application package as the fallback. The local-string scan needs it for
            // reflection.
            this.appPackage = ALDeviceUtil.findResourcePackage(ALDeviceUtil.metaData.getPackageName());
            if (this.appPackage == null) {
                this.appPackage = ALDeviceUtil.findResourcePackage(ctx.getApplicationContext().getPackageName());
            }

            if(!this.isDraftMode() && !ALDeviceUtil.isDebuggerAttached()) {
                AppLog.info("Strings will NOT be uploaded. Neither the debugger is connected nor the app is in draft mode!");
            }

            AppLog.verbose("App is in debug mode: %s", ALDeviceUtil.isDebuggerAttached());
            AppLog.verbose("App is in showIdMode: %s", this.showIdMode);
            AppLog.verbose("App is in draftMode: %s", this.draftMode);

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    String groups = bundle.getString("SydalioUpdateGroups");
                    if(groups != null && groups.length() > 0) {
                        // For example, a value of " news, promo ,main" produces [main, news,
                        // promo]: each part is trimmed, and "main" is not duplicated.
                        for (String group : groups.split(",")) {
                            String trimmed = group.trim();
                            if(!this.updateGroups.contains(trimmed)) {
                                this.updateGroups.add(trimmed);
                            }
                        }

                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioUpdateGroups", groups);
                    }
                }
            } catch (Exception e) {
                AppLog.debug("Error trying to read SydalioUpdateGroups. %s", e.getMessage());
            }

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    String languages = bundle.getString("SydalioUpdateLanguages");
                    if(languages != null && languages.length() > 0) {
                        for (String language : languages.split(",")) {
                            String trimmed = language.trim();
                            if(!this.updateLanguages.contains(trimmed)) {
                                this.updateLanguages.add(trimmed);
                            }
                        }

                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioUpdateLanguages", languages);
                    }
                }
            } catch (Exception e) {
                AppLog.debug("Error trying to read SydalioUpdateLanguages. %s", e.getMessage());
            }

            // The host is reset before reading the manifest, so a repeated read never keeps an
            // older override. Any exception while reading also restores this default.
            this.host = "https://sdkapicdn.sydalio.com";

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    String configuredHost = bundle.getString("SydalioHost");
                    if(configuredHost != null) {
                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioHost", configuredHost);
                        this.host = configuredHost;
                    }
                }
            } catch (Exception e) {
                this.host = "https://sdkapicdn.sydalio.com";
            }

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    String configuredProxy = bundle.getString("SydalioProxyHost");
                    if(configuredProxy != null) {
                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioProxyHost", configuredProxy);
                        this.proxyHost = configuredProxy;
                    }
                }
            } catch (Exception e) {
                this.proxyHost = null;
            }

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    // Bundle.getBoolean returns false for an absent key. For these blocks, a
                    // missing key therefore acts as false and is applied whenever it differs from
                    // the field's current value.
                    Boolean wvt = bundle.getBoolean("SydalioTranslateWebViews");
                    if(wvt.booleanValue() != this.translateWebViews) {
                        this.translateWebViews = wvt;
                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioTranslateWebViews", this.translateWebViews);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    // Because an absent key reads as false, `persistentSetLanguage`, which starts
                    // as true, ends up false unless the manifest sets it true.
                    boolean ptl = bundle.getBoolean("SydalioPersistentSetLanguage");
                    if(ptl != this.persistentSetLanguage) {
                        this.persistentSetLanguage = ptl;
                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioPersistentSetLanguage", ptl);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    Boolean oloc = bundle.getBoolean("SydalioListenOnLayoutChange");
                    if(oloc.booleanValue() != this.listenOnLayoutChange) {
                        this.listenOnLayoutChange = oloc;
                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioListenOnLayoutChange", this.listenOnLayoutChange);
                    }
                }
            } catch (Exception e) {
            }

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    Boolean logd = bundle.getBoolean("SydalioLogGetString");
                    if(logd.booleanValue() != this.logGetString) {
                        this.logGetString = logd;
                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioLogGetString", this.logGetString);
                    }
                }
            } catch (Exception e) {
            }

            try {
                Bundle bundle = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                if(bundle != null) {
                    Boolean logene = bundle.getBoolean("SydalioLogPrintError");
                    if(logene.booleanValue() != AppLog.logStackTraces) {
                        AppLog.info("Sydalio Setting found: %s value: %s", "SydalioLogPrintError", logene);
                        AppLog.logStackTraces = logene;
                    }
                }
            } catch (Exception e) {
            }

            try {
                ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA);
                Bundle bundle = info.metaData;
                // Unlike the blocks above, this one and the next two check `containsKey` first, so
                // an absent key leaves the default unchanged.
                if(bundle != null && bundle.containsKey("SydalioInitialUpdate")) {
                    Boolean iup = info.metaData.getBoolean("SydalioInitialUpdate");
                    AppLog.info("Sydalio Setting found: %s value: %s", "SydalioInitialUpdate", iup);
                    this.initialUpdate = iup.booleanValue();
                }
            } catch (Exception e) {
            }

            try {
                // This block looks up the application info by the context's own package name
                // rather than through `contextHolder`.
                ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = info.metaData;
                if(bundle != null && bundle.containsKey("SydalioCrashOnEmptyStringUpload")) {
                    Boolean crashOnEmpty = info.metaData.getBoolean("SydalioCrashOnEmptyStringUpload");
                    AppLog.info("Sydalio Setting found: %s value: %s", "SydalioCrashOnEmptyStringUpload", crashOnEmpty);
                    ALInternal.crashOnEmptyUpload = crashOnEmpty;
                }
            } catch (Exception e) {
            }

            try {
                ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA);
                Bundle bundle = info.metaData;
                if(bundle != null && bundle.containsKey("SydalioDraftModeEnabled")) {
                    Boolean draftEnabled = info.metaData.getBoolean("SydalioDraftModeEnabled");
                    AppLog.info("Sydalio Setting found: %s value: %s", "SydalioDraftModeEnabled", draftEnabled);
                    this.draftModeEnabled = draftEnabled;
                }
            } catch (Exception e) {
            }

            // React Native and Flutter apps without build metadata always skip the allow-list.
            // Other apps can set the skip flag from the manifest.
            if(!ALDeviceUtil.metaData.isEnabled() && (ALDeviceUtil.isReactNativeInUse() || ALDeviceUtil.isFlutterInUse())) {
                this.skipAllowStrings = true;
                AppLog.info("Skipping allow strings because vanilla React Native or Flutter app");
            } else {
                try {
                    Bundle msg = ctx.getPackageManager().getApplicationInfo(this.contextHolder.getPackageName(ctx), PackageManager.GET_META_DATA).metaData;
                    if(msg != null) {
                        boolean skip = msg.getBoolean("SydalioSkipAllowStrings");
                        if(skip != this.skipAllowStrings) {
                            this.skipAllowStrings = skip;
                            AppLog.info("Sydalio Setting found: %s value: %s", "SydalioSkipAllowStrings", skip);
                        }
                    }
                } catch (Exception e) {
                }
            }

            AppLog.verbose("Current Language: %s", this.deviceUtil.getCurrentLanguageLong());
        } else if(!this.database.isConfigured()) {
            this.initFromActivity(ALDeviceUtil.getCurrentActivity());
        }

        if(ALDeviceUtil.isEmulator()) {
            this.listeners.add(new EmptyState());
        } else {
            this.listeners.add(new EmptyState());
        }

        // This callback is a toggle: each call hides a shown draft menu, or builds and shows a new
        // overlay.
        this.screenshotCallbacks.add(new ScreenshotCallback<Object>() {
            @Override
            public final void onResult(Object result) {
                AppLog.debug("Executing gesture callback - toggleOverlay");
                ALInternal internal = ALInternal.this;
                OverlayManager current = internal.overlay;
                if(current != null && current.isMenuShown()) {
                    internal.hideOverlay();
                } else {
                    internal.showOverlay();
                }

            }
        });
        // Records in preferences that init has completed at least once on this install.
        SharedPreferences.Editor editor = this.deviceUtil.getPreferences().edit();
        editor.putBoolean("SydalioInitHasRun", true);
        editor.apply();
        AppLog.verbose("_init done");
        // Set before the first update is queued, so a caller blocked in `initialize` can continue
        // without waiting for the network. Because `init` usually runs on the worker, the update
        // it posts runs only after `init` returns.
        this.initialized = true;
        // The first update loads the translations; queued on the worker behind this init.
        if(this.initialUpdate && this.database.isConfigured()) {
            this.update(null, null, this.host, null);
        }
    }

    /**
     * The missing-strings upload is a normal update. A configured proxy receives it with the
     * callback wrapped in a SyncCallback; otherwise it goes to `host` with the callback unchanged.
     */
    public final synchronized void sendMissingTranslations(SydalioCallback callback) {
        String proxy = proxyHost;
        if (proxy != null) {
            update(null, null, proxy, new SyncCallback(this, callback));
        } else {
            update(null, null, host, callback);
        }
    }

    /**
     * Starts the worker HandlerThread on first use, at display priority. A zero-delay post places
     * the task at the end of the queue, so tasks run one after another in the order they were
     * posted.
     */
    public final void postToWorker(Runnable runnable) {
        if (workerThread == null || workerHandler == null) {
            workerThread = new HandlerThread("Sydalio", Process.THREAD_PRIORITY_DISPLAY);
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        workerHandler.postDelayed(runnable, 0L);
    }

    /**
     * Sets a menu's titles from translations, matching each item to its build-time metadata by the
     * menu name and the item's resource entry name. Items without an id are only warned about.
     * Submenus are handled recursively with logging turned off.
     */
    public final void localizeMenu(String menuName, Menu menu, boolean logLocalize) {
        if(logLocalize) {
            AppLog.info("localize Menu!");
        }

        if(this.contextHolder.context == null) {
            AppLog.warn("Error 177 - can't localize menu, did you run Sydalio.init()?");
            return;
        }
        int size = menu.size();
        for(int index = 0; index < size; ++index) {
            MenuItem item = menu.getItem(index);
            if(item.getItemId() > 0) {
                String menuId = this.contextHolder.getResourceEntryName(item.getItemId(), null);
                if(menuId == null) {
                    AppLog.error("Could not find menuId!");
                }

                // Even when the entry name cannot be resolved, the metadata lookup still runs,
                // with a null id.
                MenuModel model = ALDeviceUtil.metaData.findMenu(menuName, menuId);
                if(model == null) {
                    AppLog.error("Could not find menu metadata for: " + menuName + " with id: " + menuId);
                } else {
                    String title = model.title;
                    String titleCondensed = model.titleCondensed;
                    if(title != null) {
                        // Titles are looked up by the key stored in the menu metadata, not by the
                        // item's current title text.
                        item.setTitle(this.stringManager.getStringByKey(null, title));
                    }

                    if(titleCondensed != null) {
                        item.setTitleCondensed(this.stringManager.getStringByKey(null, titleCondensed));
                    }
                }

                if(item.hasSubMenu()) {
                    this.localizeMenu(menuName, item.getSubMenu(), false);
                }
            } else {
                AppLog.warn("Menu item with title : '%s' has no id! Sydalio can translate menus only if each item has a different id - rebuild your project and review your gradle logs or Sydalio documentation.", item.getTitle());
            }
        }

    }

    /**
     * Screenshots are allowed only under a debugger, in draft mode, under instrumentation, or with
     * Flutter. A null or empty tag is rejected. Every rejection reports false through the
     * callback. Calls made off the main thread are posted to it, because the capture draws views.
     */
    public final void captureScreenshot(String screenTag, boolean flag, ScreenshotCallback callback) {
        if(ALDeviceUtil.isJUnitTest()) {
            callback.onResult(Boolean.FALSE);
            AppLog.warn("Warning 26 - captureScreenshot in unit tests not working.");
        } else {
            AppLog.debug("captureScreenshot called with parameters screenTag: %s", screenTag);
            boolean debuggerConnected = this.deviceUtil != null && Debug.isDebuggerConnected();
            if(!debuggerConnected && !this.draftMode) {
                boolean instrumentationRunning;
                synchronized (ALDeviceUtil.class) {
                    instrumentationRunning = ALDeviceUtil.isEspressoTest(new ClassAvailability());
                }
                if(!instrumentationRunning && !ALDeviceUtil.isFlutterInUse()) {
                    AppLog.error("captureScreenshot can only be executed in draft mode or debug mode or while running UITests!");
                    callback.onResult(Boolean.FALSE);
                    return;
                }
            }
            AppLog.debug("captureScreenshotNoCheck called with parameters screenTag: %s", screenTag);
            if(screenTag != null && !screenTag.isEmpty()) {
                if(Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    ScreenshotRequestTask requestTask = new ScreenshotRequestTask(this, screenTag, flag, callback);
                    this.mainHandler.postDelayed(requestTask, 0L);
                } else {
                    this.captureScreenshotOfView(ALDeviceUtil.getVisibleViews(), screenTag, null, flag, null, callback);
                }

            } else {
                AppLog.error("No tag supplied! Supply a screen tag to upload a screenshot.");
                callback.onResult(Boolean.FALSE);
            }
        }
    }

    /**
     * Collects text positions from the views, from the given string ids and from a JSON list, then
     * draws all views into one bitmap sized to the largest width and height. The PNG and the
     * positions go to a background upload. Any exception reports false to the callback.
     */
    public final void captureScreenshotOfView(ArrayList views, String screenTag, List stringIds, boolean flag, String stringPositionsJson, ScreenshotCallback callback) {
        AppLog.debug("captureScreenshotOfView called with parameters screenTag: %s", screenTag);
        if(screenTag != null && !screenTag.isEmpty()) {
            try {
                ArrayList positions = new ArrayList();
                Context context = null;

                for (Object item : views) {
                    View view = (View) item;
                    ArrayList viewPositions;
                    if (view == null) {
                        AppLog.warn("collectStringsInView failed : view is null!");
                        viewPositions = null;
                    } else {
                        viewPositions = new ArrayList();
                        try {
                            walkViews(view, new ViewTextCollector(this, viewPositions));
                        } catch (Exception e) {
                            AppLog.warn("Exception while collecting strings : %s", e);
                        }
                    }
                    positions.addAll(viewPositions);
                    if(context == null) {
                        context = view.getContext();
                    }
                }

                AppLog.debug("number of stringPositions found %s", positions.size());
                // Explicit ids are added without coordinates, via the two-argument constructor,
                // and only when the filter says they are translated.
                if(stringIds != null) {
                    for (Object item : stringIds) {
                        String stringId = (String) item;
                        if(stringId != null && !stringId.isEmpty() && this.stringManager.isTranslated(stringId)) {
                            positions.add(new StringPosition(stringId, this.stringManager.getStringByKey(context, stringId)));
                        }
                    }
                }

                if(stringPositionsJson != null) {
                    try {
                        // The JSON must hold an array under the positions key. Each element needs
                        // value, x, y, width and height. An element with a missing or untranslated
                        // key is stored with a null key.
                        JSONArray positionArray = new JSONObject(stringPositionsJson).getJSONArray("ALStringPositions");

                        for(int index = 0; index < positionArray.length(); ++index) {
                            JSONObject position = positionArray.getJSONObject(index);
                            String matchKey;

                            try {
                                matchKey = position.getString("key");
                                if(matchKey.isEmpty() || !this.stringManager.isTranslated(matchKey)) {
                                    matchKey = null;
                                }
                            } catch (JSONException e) {
                                matchKey = null;
                            }

                            String value = position.getString("value");
                            int x = position.getInt("x");
                            int y = position.getInt("y");
                            int w = position.getInt("width");
                            int h = position.getInt("height");
                            boolean keyExist = this.showIdMode && matchKey != null && this.stringManager.isTranslated(matchKey);
                            // In show-id mode, only entries with a translated key are kept.
                            // Otherwise every entry is kept, including those with a null key.
                            if(!this.showIdMode || keyExist) {
                                positions.add(new StringPosition(matchKey, value, x, y, w, h));
                            }
                        }
                    } catch (JSONException e) {
                        AppLog.error("Error Parsing string positions: %s - Error: %s", stringPositionsJson, e.toString());
                    }
                }

                ImageData screenshotData;
                if(views.size() == 0) {
                    AppLog.warn("CaptureScreenshot failed : views is null or empty!");
                    screenshotData = null;
                } else {
                    // The output size is the largest width and the largest height taken
                    // separately. For views of 1080x200 and 600x1920, the output is 1080x1920.
                    int maxWidth = 0;
                    int maxHeight = 0;

                    for(int index = 0; index < views.size(); ++index) {
                        if(((View)views.get(index)).getWidth() > maxWidth) {
                            maxWidth = ((View)views.get(index)).getWidth();
                        }

                        if(((View)views.get(index)).getHeight() > maxHeight) {
                            maxHeight = ((View)views.get(index)).getHeight();
                        }
                    }

                    if(maxWidth != 0 && maxHeight != 0) {
                        ByteArrayOutputStream stream = null;
                        try {
                            int[] location = new int[2];
                            Bitmap tempImage = null;
                            Canvas descr = null;

                            for(int index = 0; index < views.size(); ++index) {
                                View view = (View) views.get(index);
                                WindowManager.LayoutParams params = ALDeviceUtil.getWindowLayoutParams(view);
                                Context activityContext = view.getContext();
                                if (activityContext == null) {
                                    AppLog.debug("getActivityFromView view is null!");
                                    activityContext = null;
                                } else {
                                    // The view's context is unwrapped down to its base context,
                                    // which is used only in the log line below.
                                    while (activityContext instanceof ContextWrapper) {
                                        activityContext = ((ContextWrapper) activityContext).getBaseContext();
                                    }
                                }
                                AppLog.debug("drawing view type : %s, alpha :%s, view %s, context : %s", params.type, params.alpha, view, activityContext);
                                // View.draw does not render SurfaceView content, so each
                                // SurfaceView inside the view is copied with PixelCopy and painted
                                // over the view's bitmap.
                                Bitmap viewImage = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

                                // Draw the view inside Bitmap canvas.
                                view.draw(new Canvas(viewImage));

                                // Check if view contains SurfaceViews and draw their buffers above
                                ArrayList surfaceViews = new ArrayList();
                                ALDeviceUtil.collectSurfaceViews(view, surfaceViews);
                                PixelCopyHelper pixelCopySync = new PixelCopyHelper();

                                for(int surfaceIndex = 0; surfaceIndex < surfaceViews.size(); ++surfaceIndex) {
                                    SurfaceView surfaceView = (SurfaceView)surfaceViews.get(surfaceIndex);
                                    Bitmap surfaceImage = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);

                                    synchronized(pixelCopySync) {
                                        // The request and the wait share `pixelCopySync`'s
                                        // monitor, so a notify from the helper after the request
                                        // cannot be missed before `wait` begins.
                                        PixelCopy.request(surfaceView, surfaceImage, pixelCopySync, PixelCopyHelper.handler);
                                        try {
                                            // A bounded wait, so a copy that never calls back
                                            // can't hold this thread indefinitely. The
                                            // PixelCopyHelper listener is expected to notify this
                                            // monitor.
                                            pixelCopySync.wait(500L);
                                        } catch (InterruptedException e) {
                                            throw new AssertionError("ALPixelCopySync request didn't complete within 500ms");
                                        }

                                    }
                                    Canvas tmpC = new Canvas(viewImage);
                                    // The copied surface is placed at its left/top offset within
                                    // its parent. This lines up with the view bitmap when that
                                    // parent is the drawn view.
                                    tmpC.drawBitmap(surfaceImage, surfaceView.getLeft(), surfaceView.getTop(), null);
                                }

                                // Each view is drawn at its on-screen position, so windows such as
                                // dialogs land where they appear.
                                view.getLocationOnScreen(location);

                                // The output bitmap is created lazily, on the first view, using
                                // the maximum size computed above.
                                if(tempImage == null) {
                                    tempImage = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
                                    descr = new Canvas (tempImage);
                                }

                                boolean dimmed = false;

                                // Bit 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Everything
                                // drawn so far is darkened with black at `dimAmount` times 255
                                // alpha, so 0.6 becomes alpha 153, before this window is drawn on
                                // top.
                                if((params.flags & 2) != 0) {
                                    AppLog.debug("Dimmed Background detected! Drawing!! Amount %s", params.dimAmount);
                                    descr.drawARGB(Math.round(params.dimAmount * 255.0F), 0, 0, 0);
                                    dimmed = true;
                                }

                                AppLog.debug("screen w: %s, h: %s", tempImage.getWidth(), tempImage.getHeight());
                                AppLog.debug("drawing view - img w %s view w %s, img h %s view %s", viewImage.getWidth(), view.getWidth(), viewImage.getHeight(), view.getHeight());
                                AppLog.debug("view elevation : %s", view.getElevation());
                                // drawing the view on the Bitmap at position.
                                descr.drawBitmap(viewImage, location[0], location[1], null);

                                // A faint outline (alpha 36 of 255), inset by the view's padding,
                                // is drawn around windows smaller than the output, unless this
                                // window was just dimmed.
                                if(!dimmed && (viewImage.getWidth() != tempImage.getWidth() || viewImage.getHeight() != tempImage.getHeight())) {
                                    AppLog.debug("drawing borders!");
                                    Paint border = new Paint();
                                    border.setColor(Color.BLACK);
                                    border.setStrokeWidth(1.0F);
                                    border.setStyle(Paint.Style.STROKE);
                                    border.setAlpha(36);
                                    descr.drawRect((float)(location[0] + view.getPaddingLeft()), (float)(location[1] + view.getPaddingTop()), (float)(location[0] + viewImage.getWidth() - view.getPaddingRight()), (float)(location[1] + viewImage.getHeight() - view.getPaddingBottom()), border);
                                }
                            }

                            stream = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            tempImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            screenshotData = new ImageData(maxWidth, maxHeight, stream.toByteArray());
                        } catch (Exception e) {
                            AppLog.debug("Exception capturing screenshot! %s", e);
                            // If compression started before a failure, whatever bytes were written
                            // are still sent, with the full size. Otherwise, no image data is
                            // sent.
                            screenshotData = stream != null ? new ImageData(maxWidth, maxHeight, stream.toByteArray()) : null;
                        }
                    } else {
                        AppLog.warn("captureScreenshot failed : could not get view's height and width!");
                        screenshotData = null;
                    }
                }

                AppLog.debug("uploadScreen called with parameters screenTag: %s, screenshotData: %s", screenTag, screenshotData);
                // Each capture gets its own single-thread executor. Calling `shutdown` right after
                // submitting lets the upload finish and then ends that thread.
                ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
                uploadExecutor.execute(new UploadScreenshotTask(this, screenTag, positions, callback, flag, screenshotData));
                uploadExecutor.shutdown();
            } catch (Exception e) {
                AppLog.debug("Exception while capturing screenshot : %s", e);
                if(callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
            }

        } else {
            AppLog.error("No Label supplied! Supply a screen label to upload a screenshot.");
            if(callback != null) {
                callback.onResult(Boolean.FALSE);
            }

        }
    }

    /**
     * Does nothing but report false to the callback when the store is not configured. Otherwise it
     * builds an update task and either posts it to the worker or runs it inline. The task fetches
     * translations for the chosen groups and languages, sends pending missing strings and device
     * info when required, loads the response into the store, and reports success to the callback
     * and every listener.
     */
    public final synchronized void update(final List<String> groups, final List<String> languages, final String baseUrl, final SydalioCallback callback) {
        if(this.database.isConfigured()) {
            AppLog.verbose("update called with parameters groups: %s and languages: %s", groups, languages);
            final ALInternal instance = this;
            Runnable updateTask = new Runnable() {
                public SydalioCallback resultCallback = callback;

                @Override
                public final void run() {
                    ArrayList requestGroups;
                    // A non-empty caller list is copied. An empty or null list falls back to the
                    // configured groups and languages from `init`.
                    if(groups != null && groups.size() > 0) {
                        requestGroups = new ArrayList();
                        requestGroups.addAll(groups);
                    } else {
                        requestGroups = ALInternal.getUpdateGroups(instance);
                    }

                    List requestLanguages;
                    if(languages != null && languages.size() > 0) {
                        requestLanguages = languages;
                    } else {
                        requestLanguages = ALInternal.getUpdateLanguages(instance);
                    }

                    ArrayList languageList = ALInternal.buildLanguageList(ALInternal.this, requestLanguages);
                    AppLog.debug("update will execute with groups: %s and languages: %s", requestGroups, languageList);
                    HashMap<String, Object> requestParams = new HashMap<>();
                    boolean usePost;
                    boolean sendDeviceInfo;
                    // Missing strings are turned into JSON while holding their lock. Any language
                    // that has missing strings is also added to the request list, so the response
                    // covers it.
                    synchronized(ALInternal.getMissingStrings(instance)) {
                        usePost = true;
                        if(ALInternal.getMissingStrings(instance).size() > 0) {
                            JSONObject missingJson = new JSONObject();

                            try {
                                for (Map.Entry<String, HashMap<String, String>> inner : ALInternal.getMissingStrings(instance).entrySet()) {
                                    JSONObject tmp = new JSONObject();

                                    for (Map.Entry<String, String> localized : inner.getValue().entrySet()) {
                                        tmp.put(localized.getKey(), localized.getValue() != null ? localized.getValue() : "");
                                    }

                                    missingJson.put(inner.getKey(), tmp);
                                    if(!languageList.contains(inner.getKey())) {
                                        languageList.add(inner.getKey());
                                        AppLog.debug("Add missing string lang which was not requested = " + inner.getKey());
                                    }
                                }
                            } catch (JSONException e) {
                                AppLog.error("Error 164 - Error preparing Missing Strings. %s", e.getLocalizedMessage(), e);
                            }

                            requestParams.put("missingEntries", missingJson);
                            AppLog.debug("missing json %s", missingJson);
                            // Sending missing strings also forces device info into the request,
                            // which makes a non-draft request a POST.
                            sendDeviceInfo = true;
                        } else {
                            sendDeviceInfo = false;
                        }
                    }

                    HashMap<String, HashMap<String, Integer>> requestedData = new HashMap<>();
                    for (Object languageItem : languageList) {
                        String lang = (String) languageItem;
                        HashMap<String, Integer> versions = new HashMap<>();

                        for (Object groupItem : requestGroups) {
                            String group = (String) groupItem;
                            // Draft mode requests version 0 for every group, so the full content
                            // comes back. Otherwise the store's current version lets the server
                            // send only newer data.
                            Integer version = 0;
                            if(!instance.isDraftMode()) {
                                version = ALInternal.getDatabase(ALInternal.this).getVersion(group, lang);
                            }

                            versions.put(group, version);
                        }

                        requestedData.put(lang, versions);
                    }

                    requestParams.put("requestedData", requestedData);
                    // Device info for monthly counting is sent at most once per calendar month,
                    // and never when the target host matches a trusted host.
                    if(ALInternal.shouldSendMau(instance) && !ALInternal.isTrustedHost(instance, baseUrl)) {
                        sendDeviceInfo = true;
                    }

                    // Draft requests always use POST and ask for draft content. Other requests use
                    // POST only when device info is needed. For example, with no missing strings
                    // and a count already sent this month, a GET carries everything in a query
                    // parameter.
                    if(instance.isDraftMode()) {
                        requestParams.put("returnDraft", Boolean.TRUE);
                    } else {
                        usePost = sendDeviceInfo;
                    }

                    if(usePost) {
                        requestParams.put("deviceModel", ALDeviceUtil.deviceModel);
                        requestParams.put("genuine", ALDeviceUtil.rootStatus);
                        requestParams.put("platform", ALDeviceUtil.platform);
                        requestParams.put("operatingSystem", ALDeviceUtil.osVersion);
                        requestParams.put("bundleIdentifier", ALDeviceUtil.bundleId);
                        requestParams.put("bundleVersion", ALDeviceUtil.appVersion);
                        requestParams.put("did", ALDeviceUtil.deviceId);
                        requestParams.put("deviceLanguage", ALInternal.getDeviceUtil(ALInternal.this).getCurrentLanguageShort());
                        requestParams.put("deviceLanguageLong", ALInternal.getDeviceUtil(ALInternal.this).getCurrentLanguageLong());
                        requestParams.put("deviceLocale", ALDeviceUtil.localeString);
                        requestParams.put("sdkVersion", "4.0.194");
                    }

                    // The resulting URL is the base URL, then `/v4/mobile-apps/sdk/{appId}`, with
                    // `/branch/{branchId}` appended when the store has a branch.
                    String requestUrl = baseUrl + "/v4/mobile-apps/sdk/" + ALInternal.getDatabase(instance).getAppId();
                    if(ALInternal.this.isDatabaseReady()) {
                        StringBuilder branchUrl = new StringBuilder(requestUrl);
                        branchUrl.append("/branch/");
                        branchUrl.append(ALInternal.getDatabase(ALInternal.this).getBranchId());
                        requestUrl = branchUrl.toString();
                    }

                    JSONObject requestJson = new JSONObject();

                    // Converts the parameter map to JSON. Lists keep only String elements.
                    // HashMaps keep only String keys that map to HashMaps of String to Integer,
                    // which fits `requestedData`. Other values, including the `missingEntries`
                    // JSONObject, go in unchanged.
                    for (String paramKey : requestParams.keySet()) {
                        try {
                            Object paramValue = requestParams.get(paramKey);
                            if(paramValue instanceof List) {
                                JSONArray array = new JSONArray();

                                for (Object element : (Collection) paramValue) {
                                    if(element instanceof String) {
                                        array.put(element);
                                    }
                                }

                                paramValue = array;
                            } else if(paramValue instanceof HashMap) {
                                JSONObject outer = new JSONObject();
                                HashMap outerMap = (HashMap) paramValue;

                                for (Object outerKey : outerMap.keySet()) {
                                    if(outerKey instanceof String && outerMap.get(outerKey) instanceof HashMap) {
                                        JSONObject inner = new JSONObject();
                                        HashMap innerMap = (HashMap) outerMap.get(outerKey);

                                        for (Object innerKey : innerMap.keySet()) {
                                            if(innerKey instanceof String && innerMap.get(innerKey) instanceof Integer) {
                                                inner.put((String) innerKey, (Integer) innerMap.get(innerKey));
                                            }
                                        }

                                        outer.put((String) outerKey, inner);
                                    }
                                }
                                requestJson.put(paramKey, outer);
                                continue;
                            }

                            requestJson.put(paramKey, paramValue);
                        } catch (JSONException e) {
                            AppLog.error("Error 165 - Error creating JSONObject", e.getLocalizedMessage(), e);
                        }
                    }

                    // requestedData is sent with sorted keys
                    try {
                        // `requestedData` is rebuilt with its language keys in sorted order, so
                        // the serialized body lists them in the same order whatever order the
                        // HashMap iterated in.
                        JSONObject unsorted = requestJson.getJSONObject("requestedData");
                        ArrayList<String> sortedKeys = new ArrayList<>();
                        Iterator keys = unsorted.keys();

                        while(keys.hasNext()) {
                            sortedKeys.add(keys.next().toString());
                        }

                        Collections.sort(sortedKeys);
                        JSONObject sorted = new JSONObject();

                        for (String key : sortedKeys) {
                            sorted.put(key, unsorted.get(key));
                        }

                        requestJson.put("requestedData", sorted);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String origContent = requestJson.toString();
                    // The timestamp is in seconds. The HMAC covers the timestamp, the exact JSON
                    // text and the timestamp again, keyed with the store's secret. Because the
                    // same text goes into the body or the query parameter, the server can
                    // recompute it.
                    String timestamp = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000L);
                    String hmac = ALDeviceUtil.hmacSha256Hex(timestamp + origContent + timestamp, ALInternal.getDatabase(instance).getSecret());
                    int statusCode = -1;
                    boolean success = false;
                    HttpURLConnection connection = null;

                    try {
                        if(!usePost) {
                            requestUrl = requestUrl + "?params=" + URLEncoder.encode(origContent, "UTF-8");
                        }

                        URL url = new URL(requestUrl);
                        AppLog.debug("sydalio host url '%s'", requestUrl);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod(usePost ? "POST" : "GET");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("timestamp", timestamp);
                        connection.setRequestProperty("hmac", hmac);
                        connection.setRequestProperty("lastversion", Integer.toString(ALInternal.getDatabase(instance).getLastVersion()));
                        if(usePost) {
                            connection.setDoOutput(true);
                            // The fixed length and the written bytes both use the platform default
                            // charset, so the declared length matches what is sent.
                            connection.setFixedLengthStreamingMode(origContent.getBytes().length);
                            OutputStream out = connection.getOutputStream();
                            out.write(origContent.getBytes());
                            out.flush();
                        } else {
                            // For a GET, device info goes in headers, but only the JSON in the URL
                            // is signed.
                            connection.setRequestProperty("deviceModel", ALDeviceUtil.deviceModel);
                            connection.setRequestProperty("genuine", ALDeviceUtil.rootStatus);
                            connection.setRequestProperty("platform", ALDeviceUtil.platform);
                            connection.setRequestProperty("operatingSystem", ALDeviceUtil.osVersion);
                            connection.setRequestProperty("bundleIdentifier", ALDeviceUtil.bundleId);
                            connection.setRequestProperty("bundleVersion", ALDeviceUtil.appVersion);
                            connection.setRequestProperty("did", ALDeviceUtil.deviceId);
                            connection.setRequestProperty("deviceLanguage", ALInternal.getDeviceUtil(ALInternal.this).getCurrentLanguageShort());
                            connection.setRequestProperty("deviceLanguageLong", ALInternal.getDeviceUtil(ALInternal.this).getCurrentLanguageLong());
                            connection.setRequestProperty("deviceLocale", ALDeviceUtil.localeString);
                            connection.setRequestProperty("sdkVersion", "4.0.194");
                        }

                        statusCode = connection.getResponseCode();

                        if(statusCode == 200) {
                            ArchiveSource source;
                            // The response is decompressed only when the server declares gzip
                            // encoding, which it may do because the request advertised gzip.
                            if(connection.getContentEncoding() != null && connection.getContentEncoding().equals("gzip")) {
                                GZIPInputStream stream = new GZIPInputStream(connection.getInputStream());
                                source = new ArchiveSource(new InputStreamReader(stream, "UTF-8"));
                            } else {
                                source = new ArchiveSource(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                            }
                            success = ALInternal.getDatabase(instance).loadArchive(source);

                            if(success) {
                                AppLog.verbose("Response content length (in Bytes): %d", source.getLength());
                                // After a successful load, draft mode is turned off and saved if
                                // the store no longer allows it or the manifest disabled it.
                                if(instance.isDraftMode()) {
                                    ALInternal internal = ALInternal.this;
                                    if(!(internal.database.isDraftModeAllowed() && internal.draftModeEnabled)) {
                                        ALInternal.disableDraftMode(instance);
                                        ALInternal.saveDraftMode(instance);
                                    }
                                }

                                // The monthly-count timestamp is stored only after a successful
                                // POST, so a failed request sends device info again next time.
                                if(usePost) {
                                    ALInternal.recordMauSent(instance);
                                }
                            }

                            // This runs on the update thread after the first 200 response, whether
                            // or not the archive loaded. That scan in turn may queue a
                            // missing-strings upload.
                            if(ALInternal.needsLocalFill()) {
                                ALInternal.clearLocalFill();
                                ALInternal.fillMissingStringsFromLocalStrings(ALInternal.this);
                            }
                        } else {
                            InputStream errorStream = connection.getErrorStream();
                            // The error stream is read when present, falling back to the normal
                            // input stream. A "message" field is logged when the body is JSON.
                            BufferedReader bCorsContent = new BufferedReader(new InputStreamReader(errorStream != null ? errorStream : connection.getInputStream()));
                            StringBuilder body = new StringBuilder();

                            String line;
                            while((line = bCorsContent.readLine()) != null) {
                                body.append(line);
                            }

                            String responseBody = body.toString();
                            connection.disconnect();
                            JSONObject response;

                            try {
                                response = new JSONObject(responseBody);
                            } catch (Exception e) {
                                AppLog.error("Error 166 - Exception while parsing response. (%s, StatusCode = %d)", e.getLocalizedMessage(), statusCode, e);
                                response = null;
                            }

                            if(response == null) {
                                AppLog.error("Error 167 - Failed to parse json response. (%s, StatusCode = %d)", responseBody, statusCode);
                            } else {
                                String message = null;

                                try {
                                    message = response.getString("message");
                                } catch (JSONException e) {
                                    AppLog.debug("Error doesn't contain a message. (%s, StatusCode = %d)", responseBody, statusCode);
                                }

                                AppLog.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", message == null ? "No message found" : message, statusCode);
                            }

                            success = false;
                        }
                        connection.disconnect();
                    } catch (MalformedURLException e) {
                        AppLog.error("Error 169 - MalformedURLException %s - StatusCode %d", e, statusCode, e);
                    } catch (IOException e) {
                        AppLog.error("Error 170 - IOException %s - StatusCode %d", e, statusCode, e);
                        e.printStackTrace();
                    } catch (Exception e) {
                        AppLog.error("Error 171a - Exception %s - StatusCode %d", e, statusCode, e);
                    } finally {
                        // Reporting happens in finally, so every path, including exceptions,
                        // notifies with the final success value. The direct callback is called
                        // before the listeners.
                        if (connection != null) {
                            connection.disconnect();
                        }
                        if(ALInternal.isPendingInit()) {
                            ALInternal.clearPendingInit();
                            AppLog.info("%sinitialized!", success ? "successfully " : "");
                        }

                        SydalioCallback resultTarget = this.resultCallback;
                        if(resultTarget != null) {
                            resultTarget.onResult(success);
                        }
                        ArrayList attached;
                        synchronized (ALInternal.this.listeners) {
                            // Listeners are called on a snapshot taken under the list lock, so a
                            // listener that registers another one does not disturb the iteration.
                            attached = new ArrayList(ALInternal.this.listeners);
                        }
                        for (Object listener : attached) {
                            if (listener instanceof SydalioCallback) {
                                ((SydalioCallback) listener).onResult(success);
                            }
                        }
                    }
                }
            };
            if (runAsync) {
                this.postToWorker(updateTask);
            } else {
                updateTask.run();
            }
        } else {
            // When the store is not configured, only the direct callback hears about it.
            // Registered listeners are not notified.
            if(callback != null) {
                callback.onResult(false);
            }

        }
    }

    /**
     * Public entry point that starts init and blocks the calling thread until init has finished or
     * failed. Later calls only refresh the Resources reference. A null context is rejected. The
     * context is stored before the init task runs, because the task reads it from `contextHolder`.
     */
    public final void initialize(Context context) {
        AppLog.verbose("Sydalio init");
        if (initialized) {
            AppLog.verbose("Sydalio already initialized");
            updateResourcesRef(context);
            return;
        }
        if (context == null) {
            AppLog.error("Error 162 - context can not be null");
            return;
        }
        if (ALDeviceUtil.isJUnitTest()) {
            PrintLog.useStdout = true;
            AppLog.initFromManifest(context);
        } else {
            AppLog.initFromManifest(context);
        }
        contextHolder.initContext(context);
        // Cleared before posting, so a flag left over from an earlier failed attempt does not
        // release this wait early.
        initAttempted = false;
        if (runAsync) {
            postToWorker(initRunnable);
        } else {
            initRunnable.run();
        }
        // The loop condition is checked under the same monitor the init task uses to notify, so a
        // notify that happens before `wait` starts is not lost. When run inline, `initAttempted`
        // is already true and the loop is skipped.
        synchronized (initRunnable) {
            try {
                while (!initialized && !initAttempted) {
                    initRunnable.wait();
                }
            } catch (InterruptedException e) {
                AppLog.info("Init interrupted: " + e.getMessage());
                if (!initialized) {
                    init(context);
                }
            } catch (Exception e) {
                AppLog.error("Error 173 - Sydalio initialization went wrong: " + e.getClass().getSimpleName() + " msg: " + e.getMessage());
            }
        }
    }

    /**
     * Builds a new OverlayManager from the current store's branch data every time the menu is not
     * shown, so it always reflects the latest branches.
     */
    public final void showOverlay() {
        OverlayManager current = this.overlay;
        if(current != null && current.isMenuShown()) {
            AppLog.debug("Overlay is already active! Can't add!");
        } else {
            this.overlay = new OverlayManager(this.contextHolder.context, this.deviceUtil, this.draftMode, this.database.getBranchName(), this.database.getBranches(), new ALInternalHolder(this));
            this.overlay.showDraftMenu();
        }
    }

    /**
     * The activity is handed to a task on the main thread, so this may be called from the worker
     * during `init`.
     */
    public final void initFromActivity(Activity activity) {
        ActivityRefreshTask refreshTask = new ActivityRefreshTask(this, activity);
        this.mainHandler.postDelayed(refreshTask, 0L);
    }

    /**
     * Keeps the filter's lookup mode in step with draft mode. Disabling draft mode also removes
     * any visible draft menu. `setDraftMode` does not persist the value; `saveDraftMode` does
     * that.
     */
    public final void setDraftMode(boolean enabled) {
        StringIdFilter manager = this.stringManager;
        if(manager != null) {
            manager.useEntryLookup = enabled;
        }

        this.draftMode = enabled;
        if(!enabled) {
            OverlayManager current = this.overlay;
            if(current != null) {
                Overlay menu = current.menu;
                if(menu != null) {
                    menu.remove();
                }
            }
        }

    }

    /**
     * Told by the context holder when it first stores a context.
     */
    public static class ContextListener implements ContextSetListener {
        /**
         * The ALInternal instance this listener reports context changes to.
         */
        public final ALInternal owner;

        public ContextListener(ALInternal owner) {
            this.owner = owner;
        }
    }

    /**
     * Refreshes the Resources reference when a context is stored. A context with a new Resources
     * or locale list triggers a language-change check.
     */
    public final void onContextSet(Context context) {
        AppLog.debug("Context set: %s", context.getPackageName());
        updateResourcesRef(context);
    }

    /**
     * The listener hears the result of every update.
     */
    public final void attachInputListener(SydalioCallback listener) {
        // Adding under the list lock matches the snapshot copy in `update`, so a listener attached
        // during a notification is seen from the next update on.
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public class EmptyState {
        public EmptyState() {
            new HashMap<>();
        }
    }

    /**
     * A ten-second countdown that batches missing strings into one upload. Ticks are ignored. When
     * it finishes, it sends if anything is pending, clears the map only after a successful upload,
     * and always clears `updateQueued` so later findings can start a new countdown.
     */
    public class MissingTimer extends CountDownTimer {
        public final ALInternal owner = ALInternal.this;

        public MissingTimer() {
            super(10000L, 1000L);
        }

        @Override
        public final void onFinish() {
            int size;
            // Only the size is read under the lock. The actual serialization happens later, in the
            // update task.
            synchronized(this.owner.missingStrings) {
                size = this.owner.missingStrings.size();
            }

            if(size > 0) {
                AppLog.verbose("Send missing Translations.");
                this.owner.sendMissingTranslations(new SydalioCallback() {
                    @Override
                    public final void onResult(boolean updated) {
                        if(updated) {
                            synchronized(MissingTimer.this.owner.missingStrings) {
                                AppLog.info("Updated missing Translations.");
                                MissingTimer.this.owner.missingStrings.clear();
                            }
                        }

                    }
                });
            }

            // Cleared right after the send is requested, not when it finishes. A new queue request
            // can therefore start another countdown while this upload is still running.
            this.owner.updateQueued = false;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }

    /**
     * One piece of text shown on screen, with its key, its value and its screen rectangle. The
     * two-argument constructor sets all four coordinates to -1, meaning the position is unknown.
     */
    public static class StringPosition {
        public final String key;
        public final String value;
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public StringPosition(String key, String value) {
            this.x = -1;
            this.y = -1;
            this.width = -1;
            this.height = -1;
            this.key = key;
            this.value = value;
        }

        @Override
        public final String toString() {
            // Prints each field on its own line, using the platform line separator.
            return this.getClass().getSimpleName() + System.getProperty("line.separator") + "key : " + this.key + System.getProperty("line.separator") + "value : " + this.value + System.getProperty("line.separator") + "x : " + this.x + System.getProperty("line.separator") + "y : " + this.y + System.getProperty("line.separator") + "width : " + this.width + System.getProperty("line.separator") + "height : " + this.height;
        }

        public StringPosition(String key, String value, int x, int y, int width, int height) {
            this.key = key;
            this.value = value;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
