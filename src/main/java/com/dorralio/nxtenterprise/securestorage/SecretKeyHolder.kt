/*
 * Derives the key for Cryptor from a password with a password-based key factory, using a fixed
 * salt and iteration count.
 */
package com.dorralio.nxtenterprise.securestorage

import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

internal class SecretKeyHolder(private val password: String) {
    /**
     * This is computed on first access and then reused, so the 20,000-iteration derivation runs
     * once per holder.
     */
    val secretKey: SecretKey by lazy {
        val secretKeyFactory =
            SecretKeyFactory.getInstance(KEY_ALGORITHM)

        val pbeKeySpec =
            PBEKeySpec(password.toCharArray(), SALT, NUM_ITERATIONS, KEY_LENGTH)

        secretKeyFactory.generateSecret(pbeKeySpec)
    }

    companion object {
        const val KEY_ALGORITHM = "PBEwithSHAAND128BITRC4"
        const val NUM_ITERATIONS = 20_000
        const val KEY_LENGTH = 256
        val SALT = "7cc4cd2c067141fd".toBytesUtf8()
    }
}
