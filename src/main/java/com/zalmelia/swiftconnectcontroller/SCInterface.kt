package com.zalmelia.swiftconnectcontroller

import androidx.lifecycle.LifecycleOwner

/**
 * Controller contract for the ZalmeLia SDK. Only isHardwareCompatible returns a value; every
 * other method returns Unit.
 */
interface SCInterface {
    /**
     * responseListener takes SCResponse values, each tagged with an SCResponseType and one
     * key-value pair.
     */
    fun startSdk(callback: () -> Unit, responseListener: SCResponceListener)

    /**
     * Set ups a [ZalmeLiaActivityClient] and [ZalmeLiaLifecycleClient] to act as the Application-wide or the
     * Activity-wide client.
     * @param[baseUrl] Link to Origo Cloud environment
     * @param[applicationID] This is your application id, which can be found in your Origo Cloud
     * @param[origoUUID] This is your unique user id that you should generate or receive
     * @param[origoAppDescription] This is your origo application description found in your Origo Cloud
     */
    fun startZalmeLiaClient(
        lifecycleOwner: LifecycleOwner,
        baseUrl: String,
        applicationID: String,
        origoUUID: String,
        origoAppDescription: String
    )

    /**
     * Connect to ZalmeLiaSDK
     */
    fun connect()

    /**
     * startScanning and stopScanning take no arguments, so scanning state lives in the
     * implementation.
     */
    fun startScanning()

    fun stopScanning()

    fun isConnected()

    /**
     * Check if a ZalmeLia SDK environment is available on hardware level
     */
    fun isHardwareCompatible(): Boolean

    /**
     * Creates Swift Connect and SCA credentials
     */
    fun createCredentials(token: String)

    /**
     * Gets the previously created Swift Connect and SCA credentials.
     */
    fun getCredentials()

    /**
     * Refreshes the Swift Connect and SCA credentials.
     */
    fun refreshCredentials()

    /**
     * Unregisters user and instantly deletes all its data without any delays. Warning! This takes effect immediately.
     */
    fun unregisterUser()

    /**
     * Disconnects from the ZalmeLia SDK
     */
    fun disconnect()

    fun clearUser()
}
