package com.brilatix.zensarix.data.di

/**
 * Has no members, so it works only as a type for injection.
 *
 * The host app's credentials for the safety SDK. They are settings: the system properties
 * [CLIENT_APP_KEY_PROPERTY] and [SECRET_KEY_PROPERTY]; blank when not set.
 */
interface ZensarixKeysProvider {
    fun getClientAppKey(): String = System.getProperty(CLIENT_APP_KEY_PROPERTY).orEmpty()

    fun getSecretKey(): String = System.getProperty(SECRET_KEY_PROPERTY).orEmpty()

    companion object {
        const val CLIENT_APP_KEY_PROPERTY = "zensarix.clientAppKey"
        const val SECRET_KEY_PROPERTY = "zensarix.secretKey"
    }
}
