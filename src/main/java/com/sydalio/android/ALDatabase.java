package com.sydalio.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sydalio.android.util.ArchiveSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's translation store. App id and secret come from the manifest meta-data
 * (SydalioAppId, SydalioSecret); the project settings and the translations come from the server's
 * answers and are kept in one SQLite file per language, below the app's files folder, apart per
 * branch and for draft mode.
 */
public class ALDatabase implements TranslationStore {
    public final Context context;
    public final boolean draftMode;
    public final String branchId;
    public String appId = null;
    public String secret = null;
    public String projectName = null;
    public String baseLanguage = null;
    public boolean draftModeAllowed = false;
    public int lastVersion = 0;
    public int entryCount = 0;
    public final ArrayList<String> languages = new ArrayList<>();
    public final ArrayList<Branch> branches = new ArrayList<>();
    public final HashMap<String, EntryStore> stores = new HashMap<>();
    public boolean loaded = false;
    public File folder = null;

    public ALDatabase(Context context, boolean draftMode, String branchId) {
        this.context = context;
        this.draftMode = draftMode;
        this.branchId = branchId;
        if (context == null) {
            return;
        }
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                appId = bundle.getString("SydalioAppId");
                secret = bundle.getString("SydalioSecret");
            }
        } catch (Exception e) {
            AppLog.error("Error 180 - Could not read the Sydalio settings from the manifest. %s", e.getMessage());
        }
        folder = new File(context.getFilesDir(), "sydalio" + File.separator + (branchId != null ? branchId : "main") + (draftMode ? "-draft" : ""));
        loadSettings();
    }

    // settings

    public final File settingsFile() {
        return new File(folder, "settings.json");
    }

    public final void loadSettings() {
        File file = settingsFile();
        if (!file.exists()) {
            return;
        }
        try {
            ArchiveSource source = new ArchiveSource(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            applySettings(new JSONObject(source.readText()));
            lastVersion = new JSONObject(source.readText()).optInt("lastVersion", 0);
            loaded = true;
        } catch (Exception e) {
            AppLog.error("Error 181 - Could not read the stored Sydalio settings. %s", e.getMessage());
        }
    }

    public final void applySettings(JSONObject json) throws JSONException {
        if (json.has("projectName")) {
            projectName = json.optString("projectName", null);
        }
        if (json.has("baseLanguage")) {
            baseLanguage = json.optString("baseLanguage", null);
        }
        if (json.has("draftModeAllowed")) {
            draftModeAllowed = json.optBoolean("draftModeAllowed", false);
        }
        JSONArray languageArray = json.optJSONArray("languages");
        if (languageArray != null) {
            languages.clear();
            for (int i = 0; i < languageArray.length(); i++) {
                languages.add(languageArray.getString(i));
            }
        }
        JSONArray branchArray = json.optJSONArray("branches");
        if (branchArray != null) {
            branches.clear();
            for (int i = 0; i < branchArray.length(); i++) {
                JSONObject branch = branchArray.getJSONObject(i);
                branches.add(new Branch(branch.optString("id"), branch.optString("name"), appId));
            }
        }
    }

    public final void saveSettings() throws IOException, JSONException {
        JSONObject json = new JSONObject();
        json.put("projectName", projectName);
        json.put("baseLanguage", baseLanguage);
        json.put("draftModeAllowed", draftModeAllowed);
        json.put("languages", new JSONArray(languages));
        JSONArray branchArray = new JSONArray();
        for (Branch branch : branches) {
            branchArray.put(new JSONObject().put("id", branch.id).put("name", branch.name));
        }
        json.put("branches", branchArray);
        json.put("lastVersion", lastVersion);
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(settingsFile());
        try {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /**
     * The store of one language, opened on first use. With create false only a store that
     * already has a file is opened; otherwise null.
     */
    public final synchronized EntryStore store(String language, boolean create) {
        if (folder == null || language == null || language.isEmpty()) {
            return null;
        }
        EntryStore store = stores.get(language);
        if (store == null) {
            File file = new File(folder, language + ".db");
            if (!create && !file.exists()) {
                return null;
            }
            folder.mkdirs();
            store = draftMode ? new EntryDatabase(file.getAbsolutePath()) : new SqliteLocalizationStore(file.getAbsolutePath());
            if (!store.isOpen()) {
                return null;
            }
            stores.put(language, store);
        }
        return store;
    }

    /**
     * Expected shape: {"projectName", "baseLanguage", "languages": [...], "draftModeAllowed",
     * "branches": [{"id", "name"}], "data": {language: {group: {"version", "entries": {key:
     * value}, "drafts": {key: draft}}}}}. Every group is written in one transaction per language.
     */
    @Override
    public final boolean loadArchive(ArchiveSource archiveSource) throws IOException {
        if (folder == null) {
            AppLog.error("Error 182 - No context: translations can't be stored.");
            return false;
        }
        try {
            JSONObject json = new JSONObject(archiveSource.readText());
            applySettings(json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                Iterator<String> languageKeys = data.keys();
                while (languageKeys.hasNext()) {
                    String language = languageKeys.next();
                    JSONObject groups = data.getJSONObject(language);
                    EntryStore store = store(language, true);
                    if (store == null) {
                        AppLog.error("Error 183 - Could not open the store for language %s", language);
                        continue;
                    }
                    store.beginWriteTransaction();
                    Iterator<String> groupKeys = groups.keys();
                    while (groupKeys.hasNext()) {
                        String group = groupKeys.next();
                        JSONObject groupJson = groups.getJSONObject(group);
                        JSONObject entries = groupJson.optJSONObject("entries");
                        JSONObject drafts = groupJson.optJSONObject("drafts");
                        // a key may have a draft only, not yet published
                        LinkedHashSet<String> keys = new LinkedHashSet<>();
                        for (JSONObject texts : new JSONObject[]{entries, drafts}) {
                            if (texts != null) {
                                for (Iterator<String> it = texts.keys(); it.hasNext(); ) {
                                    keys.add(it.next());
                                }
                            }
                        }
                        for (String key : keys) {
                            String value = entries != null ? entries.optString(key, null) : null;
                            String draft = drafts != null ? drafts.optString(key, null) : null;
                            store.createOrUpdateEntry(key, value, draft, null, null);
                            entryCount++;
                        }
                        int version = groupJson.optInt("version", 0);
                        store.createOrUpdateGroup(version, group);
                        lastVersion = Math.max(lastVersion, version);
                    }
                    store.commitWriteTransaction();
                    store.convertAllPlaceholders();
                }
            }
            saveSettings();
            loaded = true;
            return true;
        } catch (JSONException e) {
            AppLog.error("Error 184 - The server's answer could not be read: %s", e.getMessage());
            return false;
        }
    }

    // TranslationStore

    @Override
    public final boolean isConfigured() {
        return appId != null && !appId.isEmpty() && secret != null && !secret.isEmpty();
    }

    @Override
    public final boolean isLoaded() {
        return loaded;
    }

    @Override
    public final boolean isOpen() {
        return loaded && store(getBaseLanguage(), false) != null;
    }

    @Override
    public final boolean hasBranch() {
        return branchId != null && !branchId.isEmpty();
    }

    @Override
    public final String getBranchId() {
        return branchId;
    }

    @Override
    public final String getBranchName() {
        for (Branch branch : branches) {
            if (branch.id.equals(branchId)) {
                return branch.name;
            }
        }
        return null;
    }

    @Override
    public final String getSecret() {
        return secret;
    }

    /**
     * "" until the server named it.
     */
    @Override
    public final String getBaseLanguage() {
        return baseLanguage != null ? baseLanguage : "";
    }

    /**
     * Before the first answer the project's languages are unknown, and every language may be
     * asked for.
     */
    @Override
    public final boolean hasLanguage(String language) {
        return languages.isEmpty() || languages.contains(language);
    }

    @Override
    public final boolean isDraftModeAllowed() {
        return draftModeAllowed;
    }

    @Override
    public final int getVersion(String group, String language) {
        EntryStore store = store(language, false);
        if (store == null) {
            return 0;
        }
        try {
            return Math.max(0, store.getGroupVersion(group));
        } catch (DatabaseException e) {
            return 0;
        }
    }

    @Override
    public final int getLastVersion() {
        return lastVersion;
    }

    // ProjectConfig

    @Override
    public final String getAppId() {
        return appId;
    }

    /**
     * The project's base language.
     */
    @Override
    public final String getVersion() {
        return getBaseLanguage();
    }

    @Override
    public final String getTranslation(String id, String language) {
        EntryStore store = store(language, false);
        if (store == null) {
            return null;
        }
        try {
            return store.entryValueForKey(id);
        } catch (DatabaseException e) {
            return null;
        }
    }

    /**
     * 0 when the language holds the key, -1 when not.
     */
    @Override
    public final int getEntryIndex(String id, String language) {
        return getTranslation(id, language) != null ? 0 : -1;
    }

    @Override
    public final int getEntryCount() {
        return entryCount;
    }

    @Override
    public final TranslationEntry getEntry(String id, String language) {
        EntryStore store = store(language, false);
        if (store == null) {
            return null;
        }
        try {
            return store.entryForKey(id);
        } catch (DatabaseException e) {
            return null;
        }
    }

    /**
     * The project key: it signs the requests, and its first four characters are the draft mode
     * PIN.
     */
    @Override
    public final String getLanguage() {
        return secret;
    }

    @Override
    public final boolean isLanguageSupported(String language) {
        return languages.contains(language);
    }

    @Override
    public final boolean isInitialised() {
        return loaded;
    }

    @Override
    public final boolean isReady() {
        return loaded && !languages.isEmpty();
    }

    @Override
    public final boolean isDraftMode() {
        return draftMode;
    }

    /**
     * The settings came from the server.
     */
    @Override
    public final boolean isOnline() {
        return loaded;
    }

    @Override
    public final String getProjectName() {
        return projectName;
    }

    @Override
    public final List<Branch> getBranches() {
        return branches;
    }
}
