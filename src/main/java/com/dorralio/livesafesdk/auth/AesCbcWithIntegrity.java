/*
 * Encrypts strings with a random IV per message and authenticates IV plus cipher text before any
 * decryption. generateKey makes a fresh key pair, keyString and keys turn that pair into text and
 * back, and encrypt returns a CipherTextIvMac whose toString is the stored form. The string
 * constructor, then decrypt or decryptString, reverse those steps. Both directions build the MAC
 * input with ivCipherConcat and the same HMAC, so the check in decrypt passes only when the bytes,
 * their order and both keys match those used by encrypt.
 */
package com.dorralio.livesafesdk.auth;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-CBC with an HMAC-SHA256 over IV and cipher text (encrypt-then-MAC), used to keep
 * values in the SDK preferences. Keys and messages travel as Base64 strings joined by ':'.
 */
public final class AesCbcWithIntegrity {
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String CIPHER = "AES";
    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final int AES_KEY_LENGTH_BITS = 128;
    private static final int IV_LENGTH_BYTES = 16;
    private static final int HMAC_KEY_LENGTH_BITS = 256;
    private static final int BASE64_FLAGS = Base64.NO_WRAP;
    /**
     * One generator feeds both the HMAC key bytes in generateKey and every IV in encrypt.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private AesCbcWithIntegrity() {
    }

    public static SecretKeys generateKey() throws GeneralSecurityException {
        KeyGenerator keyGen = KeyGenerator.getInstance(CIPHER);
        keyGen.init(AES_KEY_LENGTH_BITS);
        SecretKey confidentialityKey = keyGen.generateKey();
        // The HMAC key is 256 / 8 = 32 random bytes, drawn separately from the 16-byte AES key
        // that the KeyGenerator makes.
        byte[] integrityKeyBytes = new byte[HMAC_KEY_LENGTH_BITS / 8];
        RANDOM.nextBytes(integrityKeyBytes);
        return new SecretKeys(confidentialityKey, new SecretKeySpec(integrityKeyBytes, HMAC_ALGORITHM));
    }

    /**
     * The keys written by {@link #keyString(SecretKeys)}.
     */
    public static SecretKeys keys(String keysStr) throws java.security.InvalidKeyException {
        // Standard Base64 has no ':' character, so the separator is unambiguous. split drops
        // trailing empty strings, so an input such as "abc:" yields one element and fails the
        // count check.
        String[] keysArr = keysStr.split(":");
        if (keysArr.length != 2) {
            throw new IllegalArgumentException("Cannot parse aesKey:hmacKey");
        }
        byte[] confidentialityKey = Base64.decode(keysArr[0], BASE64_FLAGS);
        // Lengths are checked after decoding: the first part must give 16 bytes and the second 32.
        // Anything else is rejected before a key object is built.
        if (confidentialityKey.length != AES_KEY_LENGTH_BITS / 8) {
            throw new java.security.InvalidKeyException("Base64 decoded key is not " + AES_KEY_LENGTH_BITS + " bits");
        }
        byte[] integrityKey = Base64.decode(keysArr[1], BASE64_FLAGS);
        if (integrityKey.length != HMAC_KEY_LENGTH_BITS / 8) {
            throw new java.security.InvalidKeyException("Base64 decoded key is not " + HMAC_KEY_LENGTH_BITS + " bits");
        }
        return new SecretKeys(new SecretKeySpec(confidentialityKey, 0, confidentialityKey.length, CIPHER),
                new SecretKeySpec(integrityKey, HMAC_ALGORITHM));
    }

    public static String keyString(SecretKeys keys) {
        return keys.toString();
    }

    public static CipherTextIvMac encrypt(String plaintext, SecretKeys secretKeys)
            throws UnsupportedEncodingException, GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH_BYTES];
        RANDOM.nextBytes(iv);
        Cipher aesCipherForEncryption = Cipher.getInstance(CIPHER_TRANSFORMATION);
        aesCipherForEncryption.init(Cipher.ENCRYPT_MODE, secretKeys.getConfidentialityKey(), new IvParameterSpec(iv));
        // The IV is read back from the initialised cipher, so the MAC and the stored value use
        // exactly the IV the cipher used.
        iv = aesCipherForEncryption.getIV();
        // PKCS5 padding rounds up to the next multiple of 16. A 5-byte UTF-8 plaintext gives 16
        // bytes of cipher text, and a 16-byte one gives 32.
        byte[] byteCipherText = aesCipherForEncryption.doFinal(plaintext.getBytes("UTF-8"));
        // The MAC covers the IV followed by the cipher text, so changing either one, or pairing
        // cipher text with another IV, makes the later check fail.
        byte[] integrityMac = generateMac(CipherTextIvMac.ivCipherConcat(iv, byteCipherText), secretKeys.getIntegrityKey());
        return new CipherTextIvMac(byteCipherText, iv, integrityMac);
    }

    public static String decryptString(CipherTextIvMac civ, SecretKeys secretKeys)
            throws UnsupportedEncodingException, GeneralSecurityException {
        return new String(decrypt(civ, secretKeys), "UTF-8");
    }

    public static byte[] decrypt(CipherTextIvMac civ, SecretKeys secretKeys) throws GeneralSecurityException {
        byte[] ivCipherConcat = CipherTextIvMac.ivCipherConcat(civ.getIv(), civ.getCipherText());
        byte[] computedMac = generateMac(ivCipherConcat, secretKeys.getIntegrityKey());
        // The MAC is recomputed and compared before the cipher is touched. A modified or
        // mismatched message therefore ends in a GeneralSecurityException without any decryption
        // being attempted.
        if (!MessageDigest.isEqual(computedMac, civ.getMac())) {
            throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
        }
        Cipher aesCipherForDecryption = Cipher.getInstance(CIPHER_TRANSFORMATION);
        aesCipherForDecryption.init(Cipher.DECRYPT_MODE, secretKeys.getConfidentialityKey(), new IvParameterSpec(civ.getIv()));
        // doFinal strips the PKCS5 padding, so the returned array has the original plaintext
        // length.
        return aesCipherForDecryption.doFinal(civ.getCipherText());
    }

    private static byte[] generateMac(byte[] byteCipherText, SecretKey integrityKey) throws GeneralSecurityException {
        Mac sha256Hmac = Mac.getInstance(HMAC_ALGORITHM);
        sha256Hmac.init(integrityKey);
        return sha256Hmac.doFinal(byteCipherText);
    }

    /**
     * The encryption key and the MAC key.
     */
    public static final class SecretKeys {
        private final SecretKey confidentialityKey;
        private final SecretKey integrityKey;

        public SecretKeys(SecretKey confidentialityKeyIn, SecretKey integrityKeyIn) {
            confidentialityKey = confidentialityKeyIn;
            integrityKey = integrityKeyIn;
        }

        public SecretKey getConfidentialityKey() {
            return confidentialityKey;
        }

        public SecretKey getIntegrityKey() {
            return integrityKey;
        }

        @Override
        public String toString() {
            // Produces "aesKeyBase64:hmacKeyBase64", the form that keys parses, from the raw
            // encoded key bytes (16 and 32 bytes).
            return Base64.encodeToString(confidentialityKey.getEncoded(), BASE64_FLAGS) + ":"
                    + Base64.encodeToString(integrityKey.getEncoded(), BASE64_FLAGS);
        }
    }

    /**
     * Cipher text, IV and MAC; as a string "iv:mac:cipherText" in Base64.
     */
    public static final class CipherTextIvMac {
        private final byte[] cipherText;
        private final byte[] iv;
        private final byte[] mac;

        /**
         * All three arrays are copied, so later changes to the caller's arrays do not alter this
         * object.
         */
        public CipherTextIvMac(byte[] c, byte[] i, byte[] h) {
            cipherText = Arrays.copyOf(c, c.length);
            iv = Arrays.copyOf(i, i.length);
            mac = Arrays.copyOf(h, h.length);
        }

        public CipherTextIvMac(String base64IvAndCiphertext) {
            // Expects exactly three parts in the order iv:mac:cipherText, matching toString. Part
            // lengths are not checked here, so a bad IV or MAC shows up only when decrypt runs.
            String[] civArray = base64IvAndCiphertext.split(":");
            if (civArray.length != 3) {
                throw new IllegalArgumentException("Cannot parse iv:mac:ciphertext");
            }
            iv = Base64.decode(civArray[0], BASE64_FLAGS);
            mac = Base64.decode(civArray[1], BASE64_FLAGS);
            cipherText = Base64.decode(civArray[2], BASE64_FLAGS);
        }

        public byte[] getCipherText() {
            return cipherText;
        }

        public byte[] getIv() {
            return iv;
        }

        public byte[] getMac() {
            return mac;
        }

        /**
         * For example, a 16-byte IV and 32 bytes of cipher text give a 48-byte array, with the IV
         * in bytes 0 to 15 and the cipher text from byte 16.
         */
        public static byte[] ivCipherConcat(byte[] iv, byte[] cipherText) {
            byte[] combined = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(cipherText, 0, combined, iv.length, cipherText.length);
            return combined;
        }

        @Override
        public String toString() {
            // Written in iv, mac, cipherText order, although the byte-array constructor takes the
            // cipher text first. The string constructor reads this same order.
            return Base64.encodeToString(iv, BASE64_FLAGS) + ":" + Base64.encodeToString(mac, BASE64_FLAGS) + ":"
                    + Base64.encodeToString(cipherText, BASE64_FLAGS);
        }
    }
}
