/*
 * Keeps string values in SharedPreferences encrypted with AesCbcWithIntegrity. Each value is
 * stored as two strings: the serialized key under one tag and the ciphertext with its IV and MAC
 * under another. Writers encrypt with a new key and save both strings. Readers load both strings
 * and decrypt. The clear method removes both tags through Prefs.
 */
package com.dorralio.livesafesdk.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorralio.livesafesdk.auth.AesCbcWithIntegrity;
import com.dorralio.livesafesdk.utils.Prefs;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

public final class AuthUtils {

    public static void clearEncryptedPref(final Context context, final String keyTag, final String valueTag) {

        Prefs.with(context).remove(keyTag);
        Prefs.with(context).remove(valueTag);
    }

    /**
     * Reads from the "preferences" file, the same file writeEncryptedPref writes to, so the two
     * methods pair up.
     */
    public static String readEncryptedPref(final Context context, final String keyTag, final String hashedValueTag) {

        return readEncryptedPrefFromFile(context, "preferences", keyTag, hashedValueTag);
    }

    /**
     * Returns null when either stored string is missing or empty, or when parsing, the MAC check
     * or decryption throws. Callers cannot tell these cases apart.
     */
    public static String readEncryptedPrefFromFile(final Context context, final String file, final String keyTag, final String hashedValueTag) {

        final SharedPreferences sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        final String secretKeyString = sharedPreferences.getString(keyTag, "");
        final String cipherTextIvMacString = sharedPreferences.getString(hashedValueTag, "");

        String plaintext = null;
        try {
            if (!TextUtils.isEmpty(secretKeyString) && !TextUtils.isEmpty(cipherTextIvMacString)) {
                final AesCbcWithIntegrity.SecretKeys secretKeys = AesCbcWithIntegrity.keys(secretKeyString);
                final AesCbcWithIntegrity.CipherTextIvMac cipherTextIvMac = new AesCbcWithIntegrity.CipherTextIvMac(cipherTextIvMacString);
                plaintext = AesCbcWithIntegrity.decryptString(cipherTextIvMac, secretKeys);
            }
        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return plaintext;
    }

    public static void writeEncryptedPref(final Context context, final String value, final String keyTag, final String valueTag) {

        writeEncryptedPrefToFile(context, "preferences", value, keyTag, valueTag);
    }

    /**
     * Each call generates a fresh key, so rewriting a value also replaces its key. The key and
     * ciphertext must stay paired under keyTag and valueTag, or a later read fails and returns
     * null.
     */
    public static void writeEncryptedPrefToFile(final Context context, final String file, final String value, final String keyTag, final String valueTag) {

        String ciphertextIvMacString = null;
        String keyString = null;
        try {
            AesCbcWithIntegrity.SecretKeys key = AesCbcWithIntegrity.generateKey();
            ciphertextIvMacString = AesCbcWithIntegrity.encrypt(value, key).toString();
            keyString = AesCbcWithIntegrity.keyString(key);

        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final SharedPreferences objectPrefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = objectPrefs.edit();
        // Each putString is committed synchronously on its own, so the key is saved before the
        // ciphertext.
        editor.putString(keyTag, keyString).commit();
        editor.putString(valueTag, ciphertextIvMacString).commit();
    }
}
