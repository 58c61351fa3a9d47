package com.dorralio.nxtenterprise.securestorage

import android.content.Context
import com.dorralio.nxtenterprise.LsMoshiAdapter

class SecureSharedPrefs(
    val context: Context,
    val moshiAdapter: LsMoshiAdapter,
    val name: String,
    password: String
) {
    private val sharedPrefs =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val keyHolder = SecretKeyHolder(password)
    private val cryptor = Cryptor(keyHolder)

    fun deleteString(key: String) {
        sharedPrefs.edit().remove(key).apply()
    }

    /**
     * Retrieves and decrypts a String from [sharedPrefs]
     *
     * @param key [String] the unique key to retrieve the [String] from [sharedPrefs].
     * @return the decrypted version of the stored [String] referenced by [key] if it has been found,
     * null if it has not been found
     */
    fun retrieveString(key: String): String? =
        sharedPrefs.getString(key, null)?.let {
            try {
                moshiAdapter.moshi.adapter(ByteArray::class.java).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }?.let(cryptor::decrypt)

    /**
     * Encrypts and stores a String in [sharedPrefs]
     *
     * @param key [String] the unique key to store the [String] referenced by [value] in [sharedPrefs].
     * @param value [String] to be stored in [sharedPrefs]
     */
    fun saveString(key: String, value: String) {
        if(value.toBytesUtf8().toStringUtf8() != value) {
            throw IllegalArgumentException("String contains special characters")
        }
        sharedPrefs.edit().apply {
            putString(
                key,
                moshiAdapter.moshi.adapter(ByteArray::class.java).toJson(cryptor.encrypt(value))
            )
        }.apply()
    }
}
