package com.sydalio.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Static logger writing to logcat, or to stdout when PrintLog.useStdout is set, and optionally
 * keeping recent lines in memory.
 */
public class AppLog {

    /**
     * Current log level.
     */
    public static int logLevel = Log.INFO;

    /**
     * Whether Android log cache is enabled.
     */
    public static boolean logCacheEnabled = false;

    /**
     * Contains the Android log cache.
     */
    public static final ArrayList<String> logCache = new ArrayList<>();

    /**
     * True if init method has already been called.
     */
    public static boolean initialized = false;

    /**
     * Tag used for android logging.
     */
    public static final String logTag = "Sydalio";

    /**
     * Used to specify whether stack traces should be logged or not.
     */
    public static boolean logStackTraces = false;

    /**
     * Sets the log level.
     * @param logLevel to be set. 2 (Verbose) is the lowest log level and 7 (Assert) is the highest.
     */
    public static void setLogLevel(int logLevel){
        // The valid range is Log.VERBOSE (2) to Log.ASSERT (7). Other values are logged and leave
        // the level unchanged.
        if (logLevel < Log.VERBOSE || logLevel > Log.ASSERT) {
            error("Invalid LogLevel [%d] it should be Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR or Log.ASSERT", logLevel);
        } else
            AppLog.logLevel = logLevel;
    }

    /**
     * Initialises the log level from the AndroidManifest's meta data section.
     * Also used to set and switch on Android Logcat cache.
     * @param context used to read the application's meta data.
     */
    public static void initFromManifest(final Context context) {
        // Runs once, but initialized is set only for a non-null context, so a call with null can
        // be followed by a real one.
        if (initialized) return;

        if(null != context) {
            initialized = true;
            // A failure here is silent; the same read is repeated below for the log level.
            try {
                BaseBundle bundle = context.getPackageManager().
                        getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

                if (bundle != null) {
                    // getBoolean yields false for a missing key, which turns an enabled cache off.
                    boolean newBool = bundle.getBoolean("SydalioLogCache");
                    if(newBool != logCacheEnabled) {
                        logCacheEnabled = newBool;
                        info("Sydalio Setting found: %s value: %s", "SydalioLogCache", newBool);
                    }
                }
            } catch (Exception e) {
            }

            try {
                BaseBundle bundle = context.getPackageManager().
                        getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

                if (bundle != null) {
                    String val = bundle.getString("SydalioLogLevel");
                    if(val != null) {
                        info("Sydalio Setting found: %s value: %s", "SydalioLogLevel", val);
                        // An unknown name logs an error and keeps the current level.
                        setLogLevelByName(val);
                    }
                }
            } catch(Exception ex) {
                debug("Error getting loglevel. %s", ex.getMessage());
            }
        }

        debug("LogLevel: %d", logLevel);
    }

    /**
     * Sets the log level from a string.
     * @param logName to be set. e.g 'V', 'v', "verbose", "Verbose".
     */
    public static void setLogLevelByName(final String logName) {
        // Matching ignores case and accepts the first letter or the full name; "warn" and
        // "warning" are both accepted.
        int level = -1;
        if ((logName.compareToIgnoreCase("v") == 0) || (logName.compareToIgnoreCase("verbose") == 0))
            level = Log.VERBOSE;
        else if((logName.compareToIgnoreCase("d") == 0) || (logName.compareToIgnoreCase("debug") == 0))
            level = Log.DEBUG;
        else if((logName.compareToIgnoreCase("i") == 0) || (logName.compareToIgnoreCase("info") == 0))
            level = Log.INFO;
        else if((logName.compareToIgnoreCase("w") == 0) || (logName.compareToIgnoreCase("warning") == 0) || (logName.compareToIgnoreCase("warn") == 0))
            level = Log.WARN;
        else if((logName.compareToIgnoreCase("e") == 0) || (logName.compareToIgnoreCase("error") == 0))
            level = Log.ERROR;
        else if((logName.compareToIgnoreCase("a") == 0) || (logName.compareToIgnoreCase("assert") == 0))
            level = Log.ASSERT;
        else {
            error("Invalid LogLevel [%s] it should be 'V' (verbose), 'D' (debug), 'I' (info),'W' (warn), 'E' (error) or 'A' (assert)", logName);
            return;
        }

        setLogLevel(level);
    }

    public static void addToLogCache(final String level, final String msg) {
        if(logCacheEnabled) {
            synchronized (logCache) {
                String entry = String.format(Locale.getDefault(), "%s; %s", level, msg);
                // Holds at most 100 entries, dropping the oldest first. Entries read like "E;
                // message".
                if (logCache.size() >= 100) logCache.remove(0);
                logCache.add(entry);
            }
        }
    }

    /**
     * Logs debug messages.
     * @param text Message to show.
     * @param args To replace placeholders in message text.
     */
    public static void debug(String text, Object...  args) {
        // Debug messages go to logcat, or stdout, and to the log cache when it is enabled.
        if(logLevel <= Log.DEBUG) {
            try {
                String msg = String.format(Locale.US, text, args);

                if (PrintLog.useStdout) {
                    System.out.println("D/" + logTag + ": " + msg);
                } else {
                    Log.d(logTag, msg);
                }
                addToLogCache("D", String.format(Locale.US, text, args));
            } catch(Exception ex) {
                // A bad format string or an argument mismatch is reported as an error, whatever
                // the log level.
                String msg = String.format(Locale.US, "Error formatting log message: %s, with params: %s",text, Arrays.toString(args));
                PrintLog.logError(logTag, msg);
                ex.toString();
            }
        }
    }
    /**
     * Logs error messages.
     * @param text Message to show.
     * @param args To replace placeholders in message text.
     */
    public static void error(String text, Object... args)
    {
        // A message is emitted when logLevel is at or below its level: the default INFO (4)
        // suppresses debug (3) and verbose (2).
        if(logLevel <= Log.ERROR) {
            try {
                String msg = String.format(Locale.US, text, args);

                if (PrintLog.useStdout) {
                    PrintLog.logError(logTag, msg);
                } else {
                    Log.e(logTag, msg);
                }
                addToLogCache("E", String.format(Locale.US, text, args));
            } catch(Exception ex) {
                String msg = String.format(Locale.US, "Error formatting log message: %s, with params: %s",text, Arrays.toString(args));
                PrintLog.logError(logTag, msg);
                ex.toString();
            } finally {
                // Runs even if formatting failed. Exception arguments beyond the placeholders are
                // ignored by String.format but still get their stack traces printed here.
                if (logStackTraces) {
                    for (Object arg : args) {
                        if (arg instanceof Exception) {
                            StringWriter strWrt = new StringWriter();
                            PrintWriter prtWrt = new PrintWriter(strWrt);
                            ((Exception) arg).printStackTrace(prtWrt);
                            String msg = strWrt.toString();
                            PrintLog.logError(logTag, msg);
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs info messages.
     * @param text Message to show.
     * @param args To replace placeholders in message text.
     */
    public static void info(String text, Object... args)
    {
        if(logLevel <= Log.INFO) {
            try {
                String msg = String.format(Locale.US, text, args);

                // Stdout lines mimic logcat, for example "I/Sydalio: message".
                if (PrintLog.useStdout) {
                    System.out.println("I/" + logTag + ": " + msg);
                } else {
                    Log.i(logTag, msg);
                }
                addToLogCache("I", String.format(Locale.US, text, args));
            } catch(Exception ex) {
                String msg = String.format(Locale.US, "Error formatting log message: %s, with params: %s",text, Arrays.toString(args));
                PrintLog.logError(logTag, msg);
                ex.toString();
            }
        }
    }
    /**
     * Logs verbose messages.
     * @param text Message to show.
     * @param args To replace placeholders in message text.
     */
    public static void verbose(String text, Object... args)
    {
        if(logLevel <= Log.VERBOSE) {
            try {
                String msg = String.format(Locale.US, text, args);

                if (PrintLog.useStdout) {
                    System.out.println("V/" + logTag + ": " + msg);
                } else {
                    Log.v(logTag, msg);
                }

                addToLogCache("V", String.format(Locale.US, text, args));
            } catch(Exception ex) {
                String msg = String.format(Locale.US, "Error formatting log message: %s, with params: %s",text, Arrays.toString(args));
                PrintLog.logError(logTag, msg);
                ex.toString();
            }
        }
    }

    /**
     * Logs warning messages.
     * @param text Message to show.
     * @param args To replace placeholders in message text.
     */
    public static void warn(String text, Object... args)
    {
        if(logLevel <= Log.WARN) {
            try {
                String msg = String.format(Locale.US, text, args);

                if (PrintLog.useStdout) {
                    System.out.println("W/" + logTag + ": " + msg);
                } else {
                    Log.w(logTag, msg);
                }

                addToLogCache("W", String.format(Locale.US, text, args));
            } catch(Exception ex) {
                String msg = String.format(Locale.US, "Error formatting log message: %s, with params: %s",text, Arrays.toString(args));
                PrintLog.logError(logTag, msg);
                ex.toString();
            }
        }
    }
}
