/*
 * Registers an in-memory security provider named "AndroidKeyStore" so that code asking for that
 * key store, or for AES key generation from it, works on the test JVM. install adds the provider,
 * and KeyStoreProvider maps those two services to Store and AesGenerator. Both share the object's
 * keys map: a key generated with a KeyGenParameterSpec alias is saved there, and Store reads,
 * lists and deletes entries in that same map. install must run before anything looks the provider
 * up by name.
 */
package com.ixbenia.sdk

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The host has no "AndroidKeyStore" provider (Robolectric gives none): an in-memory one, with the
 * key store and the AES key generator that androidx.security's MasterKey uses.
 */
object TestAndroidKeyStore {
    /**
     * Shared by every generator and store instance; entries leave it only through
     * engineDeleteEntry.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // addProvider puts the provider at the end of the preference order, which is enough for
        // lookups that name "AndroidKeyStore".
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
        init {
            // The values are class names that the JCA instantiates by reflection, so Store and
            // AesGenerator must stay public nested classes with no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) { random?.let { this.random = it } }
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other parameter type throws ClassCastException here; the spec's alias makes the
            // generated key be saved in the shared map.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // An unset or non-positive size in the spec keeps the previous size, which is 256 by
            // default.
            if (spec.keySize > 0) size = spec.keySize
            random?.let { this.random = it }
        }
        /**
         * The alias is left as it was, so a generator initialised only this way has a null alias
         * and its keys are not stored.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize; random?.let { this.random = it } }
        override fun engineGenerateKey(): SecretKey {
            // The key is size / 8 bytes long: 256 gives 32 bytes and 128 gives 16, and a size that
            // is not a multiple of 8 is rounded down.
            val bytes = ByteArray(size / 8).also { random.nextBytes(it) }
            // Saving under an alias replaces any earlier key with that alias.
            return SecretKeySpec(bytes, "AES").also { key -> alias?.let { keys[it] = key } }
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so each call for a known alias answers the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        /**
         * Only Key objects can be stored; raw encoded keys and certificate entries throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The aliases are copied at call time, so later changes to the map do not show in the
         * enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted or read: storing writes nothing, and loading from any stream leaves
         * the map as it is.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}
