/*
 * Static helpers that send Android string lookups through the shared string manager of the
 * ALInternal singleton. They cover string arrays, formatted strings, typed-array attributes,
 * toolbar titles and subtitles, hints, text and dialog buttons. Each helper fetches the singleton
 * on every call, so the class holds no state of its own beyond NONE. The text helpers resolve the
 * localized string, apply it, then tag the view with the resource entry name under an R.id key so
 * the key can be read back from the view later. init refreshes the singleton's resource reference
 * from a Context.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import cancel.CancelClickListener;
import confirm.ConfirmClickListener;

import java.util.ArrayList;

public final class $InternalALPlugin {
    public static final int NONE;

    static {
        NONE = 0;
        // A PluginInitializer is constructed once, when the class is first loaded, so it runs
        // before the first helper call completes.
        new PluginInitializer();
    }

    /**
     * Returns a translated array when the translation source is ready, else the device resource
     * array; returns null for a non-positive id or when nothing is found.
     */
    public static String[] getStringArray(int id, Resources res) {
        StringIdFilter sm = ALInternal.getInstance().stringManager;

        // Rejecting non-positive ids here means every later branch works with id greater than
        // zero.
        if (id <= 0) {
            AppLog.error("Error 189 - getStringArray was called with an invalid id: %d", id);
            return null;
        }

        // The cast throws ClassCastException if the manager's provider is not a ResourceHelper.
        ResourceHelper provider = (ResourceHelper) sm.provider;

        // if translations are available we load the strings from there
        if (sm.source != null && sm.source.isReady() && sm.deviceUtil != null) {
            // we first try to get the key from the resource id
            String key = provider.getResourceEntryName(id, res);
            // A null key skips the translation search; the error at the end of this block is
            // logged and the device array is returned instead.
            if(key != null) {
                String[] ret = null;

                ArrayList<String> stringArray = new ArrayList<>();

                // Candidate languages are tried in order. For a device reporting "zh-Hant-HK", the
                // list is "zh-Hant-HK", then the languageMap value for "zh-Hant" (or "zh-Hant"
                // itself), then the short language, then the source's version string.
                ArrayList<String> languages = new ArrayList<>();
                languages.add(sm.deviceUtil.currentLanguageLong);
                if(sm.deviceUtil.currentLanguageLong.equals("zh-Hant-HK"))
                    languages.add(sm.deviceUtil.languageMap.containsKey("zh-Hant") ? (String) sm.deviceUtil.languageMap.get("zh-Hant") : "zh-Hant");
                languages.add(sm.deviceUtil.currentLanguageShort);
                languages.add(sm.source.getVersion());

                for (String language : languages) {
                    int i = 0;
                    String translation;
                    boolean isEmpty = true;
                    // Items are looked up as key[0], key[1] and so on until a lookup returns null.
                    // Entries "a" and "b" with nothing at [2] give ["a", "b"].
                    do {
                        translation = sm.lookupTranslation(key + "[" + i + "]", language, false);
                        // A value of the form "@string/name" is resolved by stripping the
                        // 8-character prefix and looking up "name" by key. If that lookup returns
                        // null, the loop ends there.
                        if(translation != null && translation.startsWith("@string/")) {
                            translation = sm.getStringByKey(null, translation.substring(8));
                        }
                        if (translation != null) {
                            stringArray.add(translation);
                            // isEmpty stays true only if every item found for this language was an
                            // empty string.
                            if(!translation.isEmpty()) {
                                isEmpty = false;
                            }
                        }
                        i++;
                    } while (translation != null);

                    // stringArray is reused across languages, so it is cleared before the next
                    // language to keep items from different languages apart. An all-empty result
                    // counts as a miss.
                    if (stringArray.size() == 0 || isEmpty) {
                        stringArray.clear();
                    } else {
                        ret = stringArray.toArray(new String[0]);
                        break;
                    }
                }

                // No language gave a non-empty array, so the app's own array resource for this id
                // is used.
                if (ret == null) {
                    if(id <= 0) {
                        id = provider.getResourceId(key, "array", provider.getPackageName(res));
                    }
                    if(id > 0) {
                        ret = provider.getStringArray(id, res);
                    }
                    if (ret == null) {
                        AppLog.error("Error 186 - Error Could not find array for '" + key + "'!");
                    }
                }

                // in bypassTranslations mode the keys are returned instead of the translations
                if(sm.bypassTranslations && ret != null) {
                    ret = new String[ret.length];
                    for(int x = 0; x < ret.length; x++) {
                        ret[x] = key + "[" + x + "]";
                    }
                }

                return ret;
            }

            AppLog.error("Error 179a - getStringArray could not resolve key: %d", id);
            return provider.getStringArray(id, res);
        }

        // otherwise we get the strings from the device itself
        if (!(sm.source instanceof StubTranslationSource)) {
            boolean check = provider.context != null;
            if (!check) {
               AppLog.error("Error 179 - can't get string array from sydalio, did you run Sydalio.init()?");
            }
        }

        if (id < 0) {
            // look the array up without a key when no valid id is known
            String[] ret = null;
            try {
                id = provider.getResourceId(null, "array", provider.getPackageName(res));
                if (id > 0) {
                    ret = provider.getStringArray(id, res);
                }
            } catch (Exception error) {
                ret = null;
            }
            if (ret == null) {
                AppLog.error("Error 186b - Error Could not find array for 'null'!");
                return null;
            }
            return ret;
        }

        return provider.getStringArray(id, res);
    }

    /**
     * Delegates to the string manager, passing target as the context-like argument.
     */
    public static String getFormattedString(int id, Object target) {
        return ALInternal.getInstance().stringManager.getString(id, target);
    }

    /**
     * The format arguments go to getStringOrDefault with a null default string.
     */
    public static String formatString(Object target, Object[] args, int id) {
        return ALInternal.getInstance().stringManager.getStringOrDefault(id, target, null , args);
    }

    @SuppressWarnings("ResourceType")
    public static String getTypedArrayString(TypedArray t, int i) {
        StringIdFilter sm = ALInternal.getInstance().stringManager;
        // -1 marks an attribute that is not a resource reference; its literal string is returned
        // unchanged.
        int resId = t.getResourceId(i, -1);

        if (resId == -1) {
            return t.getString(i);
        }

        // For a reference, the entry name becomes the lookup key, so the translated value replaces
        // the resource value.
        String key = ((ResourceHelper) sm.provider).getResourceEntryName(resId, null);
        return sm.getStringByKey(null, key);
    }

    /**
     * Handles the AppCompat and the framework Toolbar the same way. Toolbar child 1 gets the
     * string key tag if it is a TextView, and any exception is logged rather than thrown.
     */
    public static void setSubtitle(int resId, View view) {
        ALInternal alInternal = ALInternal.getInstance();
        Object text = resId;
        StringIdFilter sm = alInternal.stringManager;
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            try {
                View child = toolbar.getChildAt(1);
                if (text instanceof Integer) {
                    toolbar.setSubtitle(sm.getString((Integer) text, toolbar.getContext()));
                    if (child instanceof TextView) {
                        child.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, alInternal.contextHolder.getEntryNameFromContext((Integer) text, toolbar.getContext()));
                    }
                } else if (text instanceof CharSequence) {
                    toolbar.setSubtitle((CharSequence) text);
                }
            } catch (Exception error) {
                AppLog.error("Sydalio: setSupportActionBarSubtitle failed. ", error);
            }
        } else if (view instanceof android.widget.Toolbar) {
            android.widget.Toolbar toolbar = (android.widget.Toolbar) view;
            try {
                View child = toolbar.getChildAt(1);
                if (text instanceof Integer) {
                    toolbar.setSubtitle(sm.getString((Integer) text, toolbar.getContext()));
                    if (child instanceof TextView) {
                        child.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, alInternal.contextHolder.getEntryNameFromContext((Integer) text, toolbar.getContext()));
                    }
                } else if (text instanceof CharSequence) {
                    toolbar.setSubtitle((CharSequence) text);
                }
            } catch (Exception error) {
                AppLog.error("Sydalio: setActionBarSubtitle failed. ", error);
            }
        }
    }

    /**
     * Mirrors setSubtitle, but sets the title and tags toolbar child 0 instead of child 1.
     */
    public static void setTitle(int resId, View view) {
        ALInternal alInternal = ALInternal.getInstance();
        Object text = resId;
        StringIdFilter sm = alInternal.stringManager;
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            try {
                View child = toolbar.getChildAt(0);
                if (text instanceof Integer) {
                    toolbar.setTitle(sm.getString((Integer) text, toolbar.getContext()));
                    if (child instanceof TextView) {
                        child.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, alInternal.contextHolder.getEntryNameFromContext((Integer) text, toolbar.getContext()));
                    }
                } else if (text instanceof CharSequence) {
                    toolbar.setTitle((CharSequence) text);
                }
            } catch (Exception error) {
                AppLog.error("Sydalio: setSupportActionBarTitle failed. ", error);
            }
        } else if (view instanceof android.widget.Toolbar) {
            android.widget.Toolbar toolbar = (android.widget.Toolbar) view;
            try {
                View child = toolbar.getChildAt(0);
                if (text instanceof Integer) {
                    toolbar.setTitle(sm.getString((Integer) text, toolbar.getContext()));
                    if (child instanceof TextView) {
                        child.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, alInternal.contextHolder.getEntryNameFromContext((Integer) text, toolbar.getContext()));
                    }
                } else if (text instanceof CharSequence) {
                    toolbar.setTitle((CharSequence) text);
                }
            } catch (Exception error) {
                AppLog.error("Sydalio: setNativeActionBarTitle failed. ", error);
            }
        }
    }

    /**
     * The view's current hint is the default when no translation exists, or "" when it has none.
     * Non-TextView views are handled by calling their getHint and setHint(CharSequence) through
     * reflection.
     */
    public static void setHint(int resId, View view) {
        if (view instanceof View) {
            ALInternal alInternal = ALInternal.getInstance();
            Context context = view.getContext();
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence origText = textView.getHint();
                textView.setHint(alInternal.stringManager.getStringOrDefault(resId, context,  origText != null ? origText.toString() : ""));
            } else {
                try {
                    CharSequence origText = (CharSequence) view.getClass().getMethod("getHint").invoke(view);
                    view.getClass().getMethod("setHint", CharSequence.class).invoke(view, alInternal.stringManager.getStringOrDefault(resId, context, origText != null ? origText.toString() : ""));
                } catch (Exception error) {
                    AppLog.warn("Error localizing view (hint) : %s", error.toString());
                    error.printStackTrace();
                    // Returning here leaves the hint tag unset when the reflective call fails.
                    return;
                }
            }
            // The tag stores the entry name, so the key can be recovered from the view later.
            view.setTag(R.id.SYDALIO_HINT_STRINGID_KEY, alInternal.contextHolder.getResourceEntryName(resId, context));
        } else {
            AppLog.error("Sydalio: SetHint error (2). Contact support and/or use @NoSydalio for your class");
        }
    }

    /**
     * Returns the builder from setNegativeButton, or null if resolving or setting the label threw,
     * so chained calls must handle null.
     */
    public static AlertDialog.Builder setNegativeButton(AlertDialog.Builder builder, int resId, CancelClickListener listener) {
        AlertDialog.Builder result = null;
        ALInternal alInternal = ALInternal.getInstance();
        try {
            result = builder.setNegativeButton(alInternal.stringManager.getString(resId, builder.getContext()), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same contract as setNegativeButton: null is returned when the call throws.
     */
    public static AlertDialog.Builder setPositiveButton(AlertDialog.Builder builder, int resId, ConfirmClickListener listener) {
        AlertDialog.Builder result = null;
        ALInternal alInternal = ALInternal.getInstance();
        try {
            result = builder.setPositiveButton(alInternal.stringManager.getString(resId, builder.getContext()), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The existing text is the fallback when no translation is found; views that are not TextViews
     * are only logged.
     */
    public static void setText(int resId, View view) {
        if (view instanceof TextView) {
            ALInternal alInternal = ALInternal.getInstance();
            TextView textView = (TextView) view;
            CharSequence origText = textView.getText();
            textView.setText(alInternal.stringManager.getStringOrDefault(resId, textView.getContext(), origText != null ? origText.toString() : ""));
            textView.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, alInternal.contextHolder.getEntryNameFromContext(resId, textView.getContext()));
        } else {
            AppLog.error("Sydalio: SetText error (1). Contact support and/or use @NoSydalio for your class");
        }
    }

    /**
     * Unlike the button helpers, exceptions here propagate to the caller.
     */
    public static AlertDialog.Builder setDialogTitle(AlertDialog.Builder builder, int resId) {
        ALInternal alInternal = ALInternal.getInstance();
        return builder.setTitle(alInternal.stringManager.getString(resId, builder.getContext()));
    }

    /**
     * Points the singleton's resources at the given context.
     */
    public static void init(Context context) {
        ALInternal instance = ALInternal.getInstance();
        instance.updateResourcesRef(context);
    }
}
