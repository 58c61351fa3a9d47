/*
 * Bridges the SCInterface calls onto an IxbeNiaClient-based access SDK, turning each SDK callback
 * and query into an SCResponse for one replaceable listener plus a local log entry. The intended
 * order is startSdk or setSCResponseListener, then startZalmeLiaClient to build a
 * lifecycle-observing client, then createCredentials to bind the service with a token, then
 * connect. connect refreshes credentials, registers the connection and HCE listeners, and reports
 * the stored keys. getCredentials is reached from connect, from a successful refresh and from
 * onConnectSuccess, so one connect can deliver GET_CREDENTIALS more than once. The client field is
 * read by every method except startSdk, setSCResponseListener, clearUser, isHardwareCompatible and
 * sendLocalLogger.
 */
package com.zalmelia.swiftconnectcontroller

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Messenger
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleOwner
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.selbevia.origo.api.OrigoMobileKey
import com.selbevia.origo.api.OrigoProgressEvent
import com.selbevia.origo.api.OrigoProgressType
import com.selbevia.origo.api.OrigoReaderConnectionInfoType
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalMessage
import com.ixbenia.sdk.ZalmeLiaCallbacks
import com.ixbenia.sdk.ZalmeLiaClientCallback
import com.ixbenia.sdk.ZalmeLiaHceConnectionListener
import com.ixbenia.sdk.ZalmeLiaRefreshCallbacks
import com.ixbenia.sdk.IxbeNiaFullCallback
import com.ixbenia.sdk.connector.ZalmeLiaLifecycleClient
import com.ixbenia.sdk.connector.IxbeNiaClient
import com.ixbenia.sdk.core.sendMessage
import com.ixbenia.sdk.service.IxbeNiaMessage
import com.ixbenia.sdk.service.IxbeNiaService
import javax.inject.Inject
import timber.log.Timber

/**
 * The methods of ZalmeLiaSdk spell these same texts out as literals instead of referring to these
 * constants, so editing a value here leaves what ZalmeLiaSdk logs unchanged.
 */
const val START = "start"
const val SC_ERROR = "swift_connect_error"

const val SUCCESS = "success"
const val CANCELED = "canceled"

const val SC_TOKEN = "swift_connect_token"
const val GET_SC_TOKEN = "get_swift_connect_token"

const val ACTIVATE_DIGITAL_KEY = "activate_digital_key"
const val CARD_NUMBER = "cardNumber"
const val EXTERNAL_ID = "externalId"
const val CONNECTING = "connecting"

const val HCE_SESSION_CLOSED = "hce_session_closed"
const val HCE_SESSION_INFO = "hce_session_info"
const val HCE_SESSION_OPENED = "hce_session_opened"

const val READER_CONNECTION_CLOSED = "reader_connection_closed"
const val READER_CONNECTION_FAILED = "reader_connection_failed"
const val READER_CONNECTION_OPENED = "reader_connection_opened"

const val SC_ONBOARDING_COMPLETED = "zalmeLiaOnboardingCompleted"

const val CARD_GENERATING = "card_generating"

/**
 * Wraps a IxbeNiaClient and reports every result through scResponseListener. Call
 * startZalmeLiaClient first: any method that touches client before then throws
 * UninitializedPropertyAccessException.
 */
class ZalmeLiaSdk @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    private val context: Context,

) : SCInterface {

    /**
     * Starts as a no-op, so any response produced before startSdk or setSCResponseListener runs is
     * dropped silently.
     */
    private var scResponseListener: SCResponceListener = object : SCResponceListener {
        override fun onReceived(response: SCResponse) {}
    }

    /**
     * Replaced on each startZalmeLiaClient call; the earlier instance is not removed from its
     * lifecycle owner here.
     */
    lateinit var client: IxbeNiaClient

    /**
     * Fills in the fixed SDK name and reads the Bluetooth state at the moment of each call, so
     * every entry records the Bluetooth status at the time it was logged.
     */
    private fun sendLocalLogger(
        message: String, eventType: TrackEventType, error: Throwable? = null, properties: Map<String, Any>? = null
    ) {
        logLocalMessage(
            localLoggerListener = localLoggerListener,
            sharedPreferences = sharedPreferences,
            sdkName = "ZalmeLia",
            message = message,
            bleStatus = isBluetoothEnabled(),
            error = error,
            eventType = eventType,
            properties = properties
        )
    }

    override fun startSdk(
        callback: () -> Unit,
        responseListener: SCResponceListener
    ) {
        // The callback runs before the new listener is stored, so any response it triggers still
        // goes to the previous listener, which on first use is the no-op default.
        callback.invoke()
        scResponseListener = responseListener
    }

    fun setSCResponseListener(listener: SCResponceListener) {
        scResponseListener = listener
    }

    /**
     * Handed to the lifecycle client at construction; client-level errors reach the listener as
     * CONNECT_ERROR with the message under "error", and the exception goes only to the local log.
     */
    private var zalmeLiaClientCallback: ZalmeLiaClientCallback = object : ZalmeLiaClientCallback {
        override fun onIxbeNiaError(test: String, e: java.lang.Exception?) {
            Timber.e("swift_connect_error")
            scResponseListener.onReceived(
                SCResponse(
                    SCResponseType.CONNECT_ERROR,
                    Pair("error", test)
                )
            )
            sendLocalLogger(test, TrackEventType.SC_ERROR, e)
        }
    }

    /**
     * Registered through initZalmeLiaSDKHID in connect, so these callbacks do not fire before
     * connect has run.
     */
    private var zalmeLiaCallbacks: ZalmeLiaCallbacks = object : ZalmeLiaCallbacks {

        override fun onConnectSuccess() {
            // The credentials are reported before CONNECT_SUCCESS, so the listener sees
            // GET_CREDENTIALS first when credentials are initialized.
            if (client.isCredentialsInitialized) {
                getCredentials()
            }
            Timber.e(SCResponseType.CONNECT_SUCCESS.toString())
            scResponseListener.onReceived(SCResponse(SCResponseType.CONNECT_SUCCESS, Pair("complete", "true")))
            sendLocalLogger("start", TrackEventType.SC_ADD_CARD, properties = mapOf(TrackEventType.SC_ADD_CARD.toString() to "start"))
        }

        // Handled the same way as onError below: both map to CONNECT_ERROR and log under SC_ERROR.
        override fun onConnectError(message: String) {
            Timber.e("error")
            scResponseListener.onReceived(
                SCResponse(
                    SCResponseType.CONNECT_ERROR,
                    Pair("error", message)
                )
            )
            sendLocalLogger(message, TrackEventType.SC_ERROR, properties = mapOf(TrackEventType.SC_ERROR.toString() to "swift_connect_error"))
        }

        override fun onError(message: String) {
            Timber.e("error")
            scResponseListener.onReceived(
                SCResponse(
                    SCResponseType.CONNECT_ERROR,
                    Pair("error", message)
                )
            )
            sendLocalLogger(message, TrackEventType.SC_ERROR, properties = mapOf(TrackEventType.SC_ERROR.toString() to "swift_connect_error"))
        }

        // Unlike the other callbacks, this one writes no local log entry.
        override fun onMFACodeRequired(token: String) {
            // The token is passed under the "error" key. A missing token arrives as empty text.
            scResponseListener.onReceived(
                SCResponse(
                    SCResponseType.GET_CREDENTIALS,
                    Pair("error", token.toString())
                )
            )
        }
    }

    /**
     * Only logs HCE session changes; none of these events sends anything to scResponseListener.
     */
    private var zalmeLiaHceListener: ZalmeLiaHceConnectionListener = object : ZalmeLiaHceConnectionListener {
        override fun onHceSessionInfo(readerType: OrigoReaderConnectionInfoType?) {
            Timber.e("hce_session_info")
            // A null readerType, or a null type name, is logged as the text "null".
            sendLocalLogger(SCResponseType.IS_CONNECTED.toString(), TrackEventType.SWIFT_CONNECT_LOG, properties = mapOf(TrackEventType.SC_ADD_CARD.toString() to "hce_session_info", "hce_session_info" to (readerType?.getReaderConnectionInfoType()?.name).toString()))
        }

        override fun onHceSessionOpened() {
            Timber.e("hce_session_opened")
            sendLocalLogger(SCResponseType.IS_CONNECTED.toString(), TrackEventType.SWIFT_CONNECT_LOG, properties = mapOf(TrackEventType.SC_ADD_CARD.toString() to "hce_session_opened"))
        }

        override fun onHceSessionClosed(parameter: Int) {
            Timber.e("hce_session_closed")
            // For a parameter of 3 the logged value is "{hce_session_closed}_3", braces included.
            sendLocalLogger(SCResponseType.IS_CONNECTED.toString(), TrackEventType.SWIFT_CONNECT_LOG, properties = mapOf(TrackEventType.SC_ADD_CARD.toString() to "{hce_session_closed}_${parameter}"))
        }
    }

    override fun createCredentials(token: String) {

        val context: Context = client.context
        val localMessenger: Messenger = client.incomingMessenger
        // Cleared before any check, so even a rejected token or an already bound service leaves
        // connectionCallbacks null.
        client.connectionCallbacks = null
        try {
            // Only tokens issued by "core" are accepted
            if (JWT(token).getClaim("iss").asString() != "core") {
                // A token with no "iss" claim yields null here, which is not "core", so it is
                // rejected with the same error as a wrong issuer.
                localMessenger.sendMessage(IxbeNiaMessage.AuthUserTokenError("Invalid JWT token"), null)
                return
            }
            // When the service is already bound, the method returns before storing the token, so
            // the old accessToken stays in place.
            if (client.serviceMessenger != null) {
                Timber.e("connectToSDK: service already connected")
                return
            }
            client.accessToken = token
            Timber.e("onStart: binding to service")
            val intent = Intent(context, IxbeNiaService::class.java)

            // The extras are attached only when deviceId, clientId and clientSecret are all
            // non-null; otherwise the service is bound with no extras.
            if (client.deviceId != null && client.clientId != null && client.clientSecret != null) {
                intent.putExtra("baseUrl", client.clientId)
                intent.putExtra("applicationId", client.clientSecret)
                intent.putExtra("origoUUID", client.deviceId)
                intent.putExtra("origoAppDescription", client.appVersion)
            }

            // bindService returns immediately and reports the connection later through
            // serviceConnection, so onCompleted below runs before the service is actually
            // connected.
            context.bindService(intent, client.serviceConnection, Context.BIND_AUTO_CREATE)

            val callbackRef = client.callbackRef
            if (callbackRef.get() is IxbeNiaFullCallback) {
                (callbackRef.get() as IxbeNiaFullCallback).onCompleted()
            }
        } catch (e: DecodeException) {
            // Raised by the JWT constructor when the token cannot be parsed; reported through the
            // same AuthUserTokenError as an issuer mismatch.
            localMessenger.sendMessage(IxbeNiaMessage.AuthUserTokenError("Invalid JWT token"), null)
        }
    }

    override fun startZalmeLiaClient(
        lifecycleOwner: LifecycleOwner,
        baseUrl: String,
        applicationID: String,
        origoUUID: String,
        origoAppDescription: String,
    ) {

        // Constructing ZalmeLiaLifecycleClient registers it as an observer of lifecycleOwner, so
        // its onStop runs when that owner is destroyed.
        client =
            ZalmeLiaLifecycleClient(
                lifecycleOwner,
                context,
                zalmeLiaClientCallback,
                baseUrl,
                applicationID,
                origoUUID,
                origoAppDescription
            )

        // START_SC_CLIENT is reported as complete right after construction, before any token or
        // service binding.
        scResponseListener.onReceived(
            SCResponse(
                SCResponseType.START_SC_CLIENT,
                Pair("complete", "true")
            )
        )
        sendLocalLogger(SCResponseType.START_SC_CLIENT.toString(), TrackEventType.SWIFT_CONNECT_LOG, properties = mapOf(TrackEventType.SC_CONNECT.toString() to "start"))
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun getCredentials() {
        val credList = mutableListOf<CardEntity>()
        // A null result means no credentials are available; the run branch then reports "canceled"
        // instead of a list.
        client.getAvailableCredentials()?.let { availableCredentials ->
            val mobileKeys: List<OrigoMobileKey> = availableCredentials.listMobileKeys()
            if (mobileKeys.isNotEmpty()) {
                // HCE is enabled only when at least one mobile key exists; with an empty key list
                // scanning is left as it was.
                startScanning()

                for (card in mobileKeys) {
                    credList.add(
                        CardEntity(
                            id = card.externalId,
                            cardNumber = card.cardNumber,
                            state = CardState.READY
                        )
                    )
                    sendLocalLogger(
                        SCResponseType.GET_CREDENTIALS.toString(), TrackEventType.SC_ADD_CARD, properties = mapOf(
                            TrackEventType.SC_ADD_CARD.toString() to "success", "externalId" to card.externalId, "cardNumber" to card.cardNumber
                        )
                    )
                }
            }
            // The logged value joins the IS_CONNECTED text with whether serviceMessenger is set,
            // so it records the binding state at the time the credentials are read.
            sendLocalLogger(
                SCResponseType.IS_CONNECTED.toString(),
                TrackEventType.SC_ADD_CARD,
                properties = mapOf(
                    TrackEventType.SC_ADD_CARD.toString() to "${SCResponseType.IS_CONNECTED}_${client.serviceMessenger != null}"
                )
            )
            // Sent even when no keys exist, in which case the payload is an empty list; toList
            // hands the listener a separate read-only list.
            scResponseListener.onReceived(
                SCResponse(
                    SCResponseType.GET_CREDENTIALS,
                    Pair("complete", credList.toList())
                )
            )
        } ?: run {
            Timber.e("Credentials null")
            sendLocalLogger(SCResponseType.GET_CREDENTIALS.toString(), TrackEventType.SC_ADD_CARD, properties = mapOf(TrackEventType.SC_ADD_CARD.toString() to "canceled"))
            // The pair here is ("false", "canceled"), not "complete", so listeners must check the
            // key to tell this case apart from a key list.
            scResponseListener.onReceived(
                SCResponse(
                    SCResponseType.GET_CREDENTIALS,
                    Pair("false", "canceled")
                )
            )

        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun connect() {
        // Does nothing unless credentials are initialized; when it runs, a successful refresh
        // calls getCredentials again later.
        refreshCredentials()
        client.initZalmeLiaSDKHID(zalmeLiaCallbacks)
        client.addHceConnectionListener(zalmeLiaHceListener)
        // The no-credentials case is reported as CONNECT with NO_CREDENTIALS as the value, not as
        // GET_CREDENTIALS.
        if (client.getAvailableCredentials() == null) {
            scResponseListener.onReceived(
                SCResponse(
                    SCResponseType.CONNECT,
                    Pair("complete", SCResponseType.NO_CREDENTIALS)
                )
            )
        } else {
            getCredentials()
        }
        sendLocalLogger(SCResponseType.CONNECT.toString(), TrackEventType.SC_CONNECT, properties = mapOf(TrackEventType.SC_CONNECT.toString() to "connecting"))
    }

    override fun disconnect() {
        // Skipped when credentials are not initialized, but the DISCONNECT entry is logged in both
        // cases.
        if (client.isCredentialsInitialized)
            client.disconnectFromSDK()
        sendLocalLogger(SCResponseType.DISCONNECT.toString(), TrackEventType.SWIFT_CONNECT_LOG)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun stopScanning() {
        // Does nothing when getSdkService returns null; startScanning behaves the same way.
        client.getSdkService()?.disableHce()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun startScanning() {
        client.getSdkService()?.enableHce()
    }

    override fun clearUser() {
        // The flag key is prefixed with the stored building. For example, Building "B1" clears
        // "B1_zalmeLiaOnboardingCompleted".
        sharedPreferences.edit()
            .putBoolean(sharedPreferences.getString("Building", "").plus("_zalmeLiaOnboardingCompleted"), false)
            .apply()
        sendLocalLogger(SCResponseType.CLEAR_USER.toString(), TrackEventType.SWIFT_CONNECT_LOG)
    }

    override fun unregisterUser() {
        // As with disconnect, the call to the client is guarded while the log entry is always
        // written.
        if (client.isCredentialsInitialized)
            client.unregisterUser()
        sendLocalLogger(SCResponseType.UNREGISTER.toString(), TrackEventType.SWIFT_CONNECT_LOG)

    }

    override fun refreshCredentials() {
        // When credentials are not initialized, nothing is sent to the listener, so callers get no
        // response at all.
        if (client.isCredentialsInitialized) {

            client.refreshCredentials(

                object : ZalmeLiaRefreshCallbacks {

                    override fun onRefreshError(message: String) {
                        scResponseListener.onReceived(
                            SCResponse(
                                SCResponseType.CONNECT_ERROR,
                                Pair("error", message)
                            )
                        )
                        sendLocalLogger(message, TrackEventType.SC_ERROR, properties = mapOf(TrackEventType.SC_ERROR.toString() to "swift_connect_error"))
                    }

                    // A null progressEvent is logged as the text "null".
                    override fun onRefreshTransactionProgress(progressEvent: OrigoProgressEvent?) {
                        // The event's progress type is passed through
                        // OrigoProgressType.progressType, and the resulting text is both printed
                        // and logged.
                        Timber.d(progressEvent?.let { OrigoProgressType.progressType(it.a.progressType()) }.toString())
                        sendLocalLogger(progressEvent?.let { OrigoProgressType.progressType(it.a.progressType()) }.toString(), TrackEventType.SWIFT_CONNECT_LOG)
                    }

                    override fun onRefreshSuccess() {
                        // Each successful refresh triggers a fresh credential report through
                        // getCredentials.
                        getCredentials()
                    }
                }
            )
        }
    }

    override fun isConnected() {
        // The answer is "true" or "false" as text, based only on whether serviceMessenger is set.
        scResponseListener.onReceived(
            SCResponse(SCResponseType.IS_CONNECTED, Pair("complete", (client.serviceMessenger != null).toString()))
        )
        sendLocalLogger(SCResponseType.IS_CONNECTED.toString(), TrackEventType.SWIFT_CONNECT_LOG)
    }

    override fun isHardwareCompatible(): Boolean {
        return try {
            // Needs only context, not client, so it works before startZalmeLiaClient; it checks
            // that NFC hardware exists, not that NFC is switched on.
            NfcAdapter.getDefaultAdapter(context) != null
        } catch (e: Throwable) {
            Timber.d(e, "Unable to check hardware compatibility")
            false
        }
    }

}
