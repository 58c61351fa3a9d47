/*
 * Holds SDK configuration read from an XML asset: allowed strings, a package name, name/version
 * modules, menu, preference and navigation models, and per-language reference strings.
 * loadFromAssets walks the file once with a pull parser. It uses currentKey to remember which
 * known tag the next text belongs to, and currentSection with language to collect one
 * ReferenceStrings block at a time. findMenu, getReferenceString and the getters only read what
 * loading filled in. Loading again appends to the lists and sets instead of clearing them.
 */
package com.sydalio.android;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The sydalio meta class
 * holds strings which are allowed for the sdk
 * holds all sydalio modules and version
 * holds menus, preferences, navigations and reference strings
 */
public class SydalioMeta {

    /**
     * The outer key is the language held when a ReferenceStrings block closes; the inner map goes
     * from a ReferenceString key attribute to that tag's text.
     */
    public final HashMap<String, Map<String, String>> referenceStrings = new HashMap<String, Map<String, String>>();
    public final HashSet<String> allowStrings = new HashSet<String>();
    public final HashSet<ProjectModule> modules = new HashSet<ProjectModule>();
    public final ArrayList<MenuModel> menus = new ArrayList<MenuModel>();
    public final ArrayList<PreferenceModel> preferences = new ArrayList<PreferenceModel>();
    public final ArrayList<NavigationModel> navigations = new ArrayList<NavigationModel>();

    public String packageName;

    public boolean enabled = false;

    /**
     * Prefers a menu that matches both layout and id. When layout is null or nothing matches, it
     * logs a warning and returns the first menu with that id in any layout, or null. menuId must
     * not be null, since it is dereferenced.
     */
    public final MenuModel findMenu(String layout, String menuId) {
        if(layout != null) {
            for (MenuModel m : menus) {
                if (layout.equals(m.layoutName))
                    if(menuId.equals(m.id))
                          return m;
            }
        }
        AppLog.warn("Warning 32 - MenuModel not found for id: " + menuId + " in layout: " + layout + " - searching through all menu files. Please contact Sydalio support.");
        for (MenuModel m : menus) {
            if (menuId.equals(m.id))
                return m;
        }
        return null;
    }

    /**
     * The base language is looked up under the fixed key "baselanguage", any other under its own
     * tag. Returns null when that language has no section or lacks the identifier; lang must be
     * non-null.
     */
    public final String getReferenceString(String lang, String identifier, String baseLang) {

        String key;

        if (lang.equals(baseLang)) {
            key = "baselanguage";
        } else {
            key = lang;
        }

        Map<String, String> strings = referenceStrings.get(key);
        if (strings != null)
            return strings.get(identifier);

        return null;
    }

    /**
     * Reads the asset in one pass and closes the stream in finally, so parser and I/O exceptions
     * propagate without leaving it open; PackageName text is kept only when isNewVersion is true.
     */
    public final void loadFromAssets(Context context, String xmlFileName, boolean isNewVersion) throws IOException, XmlPullParserException {

        String language = "";
        String currentKey = "";
        String referenceKey = "";
        Map<String, String> currentSection = null;

        InputStream is = null;
        try {

            is = context.getAssets().open(xmlFileName);

            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect the document's encoding itself.
            parser.setInput(is, null);

            // start parsing the document
            for (
                    int event = parser.getEventType();
                    event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // update the current key
                        String tagName = parser.getName();
                        currentKey = tagName;

                        // Only the listed tags keep currentKey; any other tag clears it, so text
                        // inside unknown tags is ignored.
                        switch (tagName) {
                            case "AllowStrings":
                            case "PackageName":
                            case "PluginVersion":
                            case "Menu":
                            case "Navigation":
                            case "Preference":
                            case "ReferenceStrings":
                            case "ReferenceString":
                                break;
                            default:
                                currentKey = "";
                                break;
                        }

                        switch (currentKey) {

                            case "Preference":
                                // Each model is built from the parser while the parser is
                                // positioned on its start tag.
                                PreferenceModel preference = new PreferenceModel(context, parser);
                                preferences.add(preference);
                                break;

                            case "Menu":
                                MenuModel menu = new MenuModel(parser);
                                menus.add(menu);
                                break;

                            case "Navigation":
                                NavigationModel navigation = new NavigationModel(parser);
                                navigations.add(navigation);
                                // falls through to the reference strings handling

                            case "ReferenceStrings":

                                // language is null only after a lang attribute value came back
                                // null; the section setup is then skipped and currentSection keeps
                                // its previous value.
                                if (language == null) {
                                    AppLog.error("SydalioMeta: parse reference strings no language found?");
                                    break;
                                }

                                // The section is fetched under language as it stands before this
                                // tag's lang attribute is read, so an existing map is reused only
                                // when that earlier value already has an entry.
                                if (referenceStrings.get(language) != null)
                                    currentSection = referenceStrings.get(language);
                                else
                                    currentSection = new HashMap<>();

                                for (int i = 0; i < parser.getAttributeCount(); i++) {
                                    if ("lang".equals(parser.getAttributeName(i))) {
                                        String lang = parser.getAttributeValue(i);
                                        if (lang != null) {
                                            // Uses the second element of
                                            // ALDeviceUtil.splitLocaleTag's result as the block's
                                            // language; a Navigation tag falling through here can
                                            // change it too.
                                            language = ALDeviceUtil.splitLocaleTag(lang)[1];
                                        } else {
                                            language = null;
                                        }
                                    }
                                }

                                break;

                            case "ReferenceString":

                                for (int i = 0; i < parser.getAttributeCount(); i++)
                                    if ("key".equals(parser.getAttributeName(i)))
                                        referenceKey = parser.getAttributeValue(i);

                                break;
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if ("ReferenceStrings".equals(parser.getName())) {
                            // Closing the block commits the collected map under the current
                            // language and resets the state, so the next block starts fresh.
                            referenceStrings.put(language, currentSection);
                            currentSection = null;
                            language = "";
                        }

                        parser.getText();
                        // flush the current key
                        currentKey = "";
                        break;

                    case XmlPullParser.TEXT:
                        // text outside of a known tag is ignored
                        if (currentKey.isEmpty()) {
                            break;
                        }

                        String text = parser.getText();

                        switch (currentKey) {
                            case "PackageName":
                                if (isNewVersion) {
                                    packageName = text;
                                }
                                break;

                            case "AllowStrings":
                                    // Splits on commas by hand, skipping empty pieces and not
                                    // trimming: "a,,b," yields a and b, while "a, b" keeps the
                                    // leading space in " b".
                                    char[] rawString = text.toCharArray();
                                    int start_pos = 0;
                                    int length = 0;
                                    for (int i = 0, n = rawString.length; i < n; i++) {
                                        if (rawString[i] == ',') {
                                            if (length > 0) {
                                                allowStrings.add(new String(rawString, start_pos, length));
                                            }
                                            start_pos = i + 1;
                                            length = 0;
                                        } else {
                                            length++;
                                        }
                                    }
                                    if (length > 0) {
                                        allowStrings.add(new String(rawString, start_pos, length));
                                    }
                                break;

                            case "PluginVersion":
                                parseModules(text);
                                break;

                            case "ReferenceString":
                                // Text is stored only for a non-null key inside an open section;
                                // because the key is cleared afterwards, a later ReferenceString
                                // with no key attribute is not stored.
                                if (referenceKey != null && text != null && currentSection != null) {
                                    currentSection.put(referenceKey, text);
                                    // flush the reference key
                                    referenceKey = null;
                                }
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    public final HashSet<ProjectModule> getModules() {
        return this.modules;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Each comma-separated piece is split at its first colon, so "core:1.2,ui:3.0" gives core/1.2
     * and ui/3.0, and "a:b:c" gives name a with version b:c; a piece without a colon makes
     * substring throw.
     */
    public final void parseModules(String rawString) {
        String[] rawModules = rawString.split(",");
        for (String rawModule : rawModules) {
            ProjectModule m = new ProjectModule();
            m.name = rawModule.substring(0, rawModule.indexOf(":"));
            m.version = rawModule.substring(rawModule.indexOf(":") + 1, rawModule.length());
            this.modules.add(m);
        }
    }

    public final boolean isEnabled() { return enabled; }

    @Override
    public final String toString() {
        // Sums the entries of every language's map to report the total number of reference
        // strings.
        int referenceCount = 0;
        for (Map.Entry<String, Map<String, String>> entry : referenceStrings.entrySet()) {
            referenceCount += entry.getValue().size();
        }
        return StringBuilderUtil.createBuilder("SydalioMeta : allowStrings: ").append(allowStrings.size())
                .append("; modules : ").append(modules.size()).append(" package name : ").append(packageName)
                .append("; referenced strings: (languages: ").append(referenceStrings.keySet().size()).append("; references: ").append(referenceCount).append(")")
                .toString();
    }
}
