/*
 * Acts as the client side of a Messenger link to a bound SDK service. Once connected, it sends the
 * access token, and the nested handler turns each reply into a call on the client callback or on
 * the HID SDK wrapper. Pass, MFA and login replies are dropped while no wrapper exists, so
 * initZalmeLiaSDKHID must run before they arrive. onStop ends the session: it destroys the
 * wrapper, tells the service, and unbinds.
 */
package com.ixbenia.sdk.connector

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.lifecycle.LifecycleObserver
import app.zalmelia.SdkCallbackRunnable
import com.selbevia.origo.api.OrigoMobileKeys
import com.ixbenia.sdk.ZalmeLiaCallbacks
import com.ixbenia.sdk.ZalmeLiaClientCallback
import com.ixbenia.sdk.ZalmeLiaHceConnectionListener
import com.ixbenia.sdk.ZalmeLiaRefreshCallbacks
import com.ixbenia.sdk.ZalmeLiaConnectionCallbacks
import com.ixbenia.sdk.IxbeNiaFullCallback
import com.ixbenia.sdk.core.di.GlobalDependency
import com.ixbenia.sdk.core.sendMessage
import com.ixbenia.sdk.service.IxbeNiaMessage
import com.ixbenia.sdk.service.exception.AuthException
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * clientCallback is held only through callbackRef, so this client does not keep it alive.
 */
abstract class IxbeNiaClient(
  val context: Context,
  clientCallback: ZalmeLiaClientCallback,
  val clientId: String?,
  val clientSecret: String?,
  val deviceId: String?,
  val appVersion: String?,
  val protocolVersion: Int,
) : LifecycleObserver {

  /**
   * This is non-null only from a successful onServiceConnected until onStop or
   * onServiceDisconnected, and onStop treats it as the connected flag.
   */
  var serviceMessenger: Messenger? = null
  /**
   * It is read each time an IssuedPass or IssuedPassError reply arrives, so a value set after
   * binding still applies.
   */
  var connectionCallbacks: ZalmeLiaConnectionCallbacks? = null
  /**
   * It must be set before the service connects, or onServiceConnected releases the binding; onStop
   * also sends it with the disconnect request.
   */
  var accessToken: String? = null
  var sdkHid: ZalmeLiaSDKHID? = null

  /** True once the HID SDK holds credentials (a pass was issued to it). */
  val isCredentialsInitialized: Boolean
    get() = sdkHid?.issuedPass != null

  /** Makes the HID SDK wrapper that reports to [callbacks]; an existing one is kept. */
  fun initZalmeLiaSDKHID(callbacks: ZalmeLiaCallbacks) {
    if (sdkHid == null) {
      sdkHid = ZalmeLiaSDKHID(callbacks)
    }
  }

  /**
   * The listener is dropped if no wrapper exists yet, so call this after initZalmeLiaSDKHID.
   */
  fun addHceConnectionListener(listener: ZalmeLiaHceConnectionListener) {
    sdkHid?.hceListener = listener
  }

  /** The HID SDK's keys, or null while it has none (no pass issued yet). */
  fun getAvailableCredentials(): OrigoMobileKeys? = sdkHid?.mobileKeys

  fun getSdkService(): ZalmeLiaSDKHID? = sdkHid

  /**
   * This does nothing when no wrapper exists, for example after onStop.
   */
  fun refreshCredentials(callbacks: ZalmeLiaRefreshCallbacks) {
    sdkHid?.refresh(callbacks)
  }

  /** Unregisters the endpoint: the HID SDK drops its keys. */
  fun unregisterUser() {
    // Unlike onStop, this leaves the wrapper assigned and the service bound.
    sdkHid?.onDestroy()
  }

  fun disconnectFromSDK() {
    // Any override of onStop applies here too.
    onStop()
  }

  /**
   * Handler() takes the looper of the thread that constructs the client, so replies are handled on
   * that thread; this messenger is the reply target of every request.
   */
  val incomingMessenger = Messenger(IncomingHandler())

  /**
   * Once the callback has been collected, callback notifications are skipped.
   */
  val callbackRef = WeakReference(clientCallback)

  init {
    // Only the first client registers its context globally
    if (GlobalDependency.applicationContext == null) {
      GlobalDependency.applicationContext = WeakReference(context.applicationContext)
    }
  }

  val serviceConnection: ServiceConnection = object : ServiceConnection {
    // Without an access token the binding is released here, since serviceMessenger stays null
    // and onStop will not unbind.
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
      if (accessToken != null) {
        Timber.d("ServiceConnection: connected!")
        serviceMessenger = Messenger(iBinder)
        serviceMessenger.sendMessage(
          IxbeNiaMessage.ServiceConnect(accessToken), incomingMessenger
        )
      } else {
        Timber.e("ServiceConnection: swiftAccessToken or and payload null!")
        context.unbindService(this)
      }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
      Timber.d("ServiceConnection: disconnected!")
      // The binding is not released here, so a later onStop takes its no-service branch and leaves
      // sdkHid in place.
      serviceMessenger = null
    }
  }

  inner class IncomingHandler : Handler() {
    override fun handleMessage(msg: Message) {
      Timber.d("Incoming message from Service (msgId=${msg.what})")
      when (msg.what) {
        // Each reply's what is the index of the matching class among IxbeNiaMessage's nested
        // classes, so a class at index 3 matches what == 3, and the first matching branch wins.
        // The disconnect and logout branches reach only callbacks that are IxbeNiaFullCallback.
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.ServiceDisconnected::class.java) -> run {
          if (callbackRef.get() is IxbeNiaFullCallback) {
            (callbackRef.get() as IxbeNiaFullCallback).onStopped()
          }
        }
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.AuthLoggedOut::class.java) -> run {
          if (callbackRef.get() is IxbeNiaFullCallback) {
            (callbackRef.get() as IxbeNiaFullCallback).onStopped()
          }
        }
        // The error text comes from msg.obj, or is empty when obj is null, and the message id goes
        // into AuthException.
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.AuthUserTokenError::class.java) -> run {
          callbackRef.get()?.let { c ->
            c.onIxbeNiaError(msg.obj?.toString() ?: "", AuthException(msg.what))
          }
          onStop()
        }
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.AuthUserToken::class.java),
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.AuthUserTokenError::class.java),
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.AuthTokenRefreshError::class.java) -> run {
          // AuthLogout is sent before onStop because onStop clears serviceMessenger.
          this@IxbeNiaClient.serviceMessenger.sendMessage(IxbeNiaMessage.AuthLogout(0), incomingMessenger)
          callbackRef.get()?.let { c ->
            c.onIxbeNiaError(msg.obj?.toString() ?: "", AuthException(msg.what))
          }
          onStop()
        }
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.IssuedPass::class.java) -> run {
          // A null pass key is reported to the wrapper as an error with empty text.
          val passKey = msg.obj as String?
          if (passKey != null) {
            this@IxbeNiaClient.sdkHid?.let { sdk ->
              val callbacks = this@IxbeNiaClient.connectionCallbacks
              sdk.onIssuedPassSuccess(passKey, callbacks)
            }
          } else {
            this@IxbeNiaClient.sdkHid?.let { sdk ->
              sdk.notifyError(
                msg.obj?.toString() ?: "", AuthException(msg.what), this@IxbeNiaClient.connectionCallbacks
              )
            }
          }
        }
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.IssuedPassError::class.java) -> run {
          this@IxbeNiaClient.sdkHid?.let { sdk ->
            sdk.notifyError(
              msg.obj?.toString() ?: "", AuthException(msg.what), this@IxbeNiaClient.connectionCallbacks
            )
          }
        }
        // MFA and login-error replies both go to SdkCallbackRunnable on the main looper, with 0
        // for the MFA code and 1 for the login error text.
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.MFACodeRequired::class.java) -> run {
          // A missing code is passed on as empty text, as the errors' messages are.
          val mfaCode = msg.obj as String?
          sdkHid?.let { sdk ->
            Handler(Looper.getMainLooper()).post(SdkCallbackRunnable(sdk, mfaCode ?: "", 0))
          }
        }
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.LoginError::class.java) -> run {
          sdkHid?.let { sdk ->
            Handler(Looper.getMainLooper()).post(
              SdkCallbackRunnable(
                sdk, msg.obj?.toString() ?: "", 1
              )
            )
          }
        }
        // Only a non-null obj leads to onConnectSuccess, which is called through the wrapper's c
        // on the main looper; the text of obj is not passed on.
        IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.LoginSuccess::class.java) -> run {
          val address = msg.obj
          if (address != null) sdkHid?.let {
            address.toString()
            Handler(Looper.getMainLooper()).post { it.c.onConnectSuccess() }
          }
        }
        else -> super.handleMessage(msg)
      }
    }
  }

  /**
   * The wrapper is destroyed and cleared first, then the disconnect is sent while serviceMessenger
   * is still set; clearing serviceMessenger last makes a second call a no-op.
   */
  open fun onStop() {
    if (serviceMessenger != null) {
      Timber.d("onStop: unbinding from service")
      sdkHid?.onDestroy()
      sdkHid = null
      serviceMessenger.sendMessage(
        IxbeNiaMessage.ServiceDisconnect(accessToken), incomingMessenger
      )
      context.unbindService(serviceConnection)
      serviceMessenger = null
    } else {
      Timber.d("onStop: no service connected")
    }
  }
}
