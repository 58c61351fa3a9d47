/*
 * Runs a bindable and startable Android service that keeps one session per user token and drives
 * those sessions from Messenger messages sent by clients. Clients bind, receive the Messenger
 * binder from onBind, and send messages whose what field selects connect, connect-with-payload,
 * disconnect or logout. Replies go back to msg.replyTo through sendMessage. The sessions map is
 * the shared state: the connect paths and registerSession add entries, unregisterClient stops and
 * removes them, and onDestroy stops and clears them all. baseUrl and origoUuid are refreshed from
 * each bind or start intent and passed into each session when it is built, so a session keeps the
 * values current at its creation.
 */
package com.ixbenia.sdk.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import com.auth0.android.jwt.DecodeException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.ixbenia.sdk.R
import com.ixbenia.sdk.core.di.GlobalDependency
import com.ixbenia.sdk.core.sendMessage
import timber.log.Timber

class IxbeNiaService : Service() {
    /**
     * The baseUrl for API, falling back to the api_url resource when it was not provided
     */
    var baseUrl: String? = null
    /**
     * The origoUuid for API requests only if it was provided
     */
    var origoUuid: String? = null

    /**
     * Keyed by the user token, or by the payload's JSON text when a payload connect carried no raw
     * token. Insertion order is kept, so onDestroy stops sessions in registration order.
     */
    private val sessions = LinkedHashMap<String, IxbeNiaSession>()
    /**
     * onBind returns this Messenger's binder, so every client message lands in IncomingHandler.
     */
    private val messenger = Messenger(IncomingHandler())

    /**
     * Handler of incoming messages from clients.
     */
    @SuppressLint("HandlerLeak")
    private inner class IncomingHandler : Handler() {
        override fun handleMessage(msg: Message) {
            Timber.i("\t[SERVICE] Incoming message from client (msgId=${msg.what})")

            when (msg.what) {
                // msg.what is compared with the position of a nested class in IxbeNiaMessage's
                // getClasses array, so clients must encode each message with that same index; a
                // class missing from the array gives -1.
                IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.ServiceConnect::class.java) -> {
                    DEFAULT_FLAGS.apply {
                        msg.obj?.let {
                            // A token already in the map is left alone: the existing session keeps
                            // its original replyTo and the client gets no reply.
                            val session = sessions[it.toString()]
                            if (session != null){
                                Timber.i("\t[SERVICE][${session.name}] Session already registered (userToken=${session.userToken})")
                            } else {
                                try {
                                    val token = it.toString()
                                    // Construction can throw DecodeException for a token it cannot
                                    // decode; the session is then never stored and the client gets
                                    // AuthUserTokenError.
                                    IxbeNiaSession(
                                        userToken = token,
                                        data = emptyMap(),
                                        replyTo = msg.replyTo,
                                        baseUrl = baseUrl,
                                        origoUuid = origoUuid
                                    ).apply {
                                        sessions[token] = this
                                        Timber.i("\t[SERVICE][${this.name}] Session registered (userToken=${this.userToken})")
                                    }
                                } catch (e: DecodeException){
                                    Timber.e("\t[SERVICE] UserToken is not valid")
                                    sendMessage(
                                        msg.replyTo,
                                        IxbeNiaMessage.AuthUserTokenError("UserToken is not valid")
                                    )
                                }
                            }
                        } ?: run {
                            // Only a null obj counts as an empty token here; an empty string still
                            // goes to the session constructor.
                            Timber.w("\t[SERVICE] UserToken can't be empty")
                            sendMessage(
                                msg.replyTo,
                                IxbeNiaMessage.AuthUserTokenError("UserToken can't be empty")
                            )
                        }
                    }
                }
                IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.ServiceConnectWithPayload::class.java) -> {
                    DEFAULT_FLAGS.apply {
                        // Check if the message have the needed parameters included
                        msg.obj?.let {
                            var token: String? = null
                            var data:Map<String,String> = HashMap()

                            // The obj is serialized so it can be tried as a map. A String obj
                            // becomes a JSON string literal, which Gson cannot read into a map.
                            val json = GsonBuilder().setPrettyPrinting().create().toJson(it) ?: "null"
                            try {
                                // data::class.java is HashMap, so a map-shaped payload fills data
                                // and leaves token null. A string literal throws
                                // JsonSyntaxException, and the catch strips the quotes to recover
                                // the raw token, e.g. "abc" gives abc.
                                data = Gson().fromJson(json, data::class.java)
                            } catch (e: JsonSyntaxException){
                                // The message contains a raw token
                                token = json.replace("\"", "")
                            }

                            // Without a raw token the whole JSON text is the key, so a later
                            // disconnect or logout must send an obj whose toString equals that
                            // text.
                            val session = sessions[token ?: json]
                            if (session != null){
                                Timber.i("\t[SERVICE][${session.name}] Session already registered (userToken=${session.userToken})")
                            } else {
                                try {
                                    // userToken is null here when the payload was a map; the
                                    // session gets the parsed data instead.
                                    IxbeNiaSession(
                                        userToken = token,
                                        data = data,
                                        replyTo = msg.replyTo,
                                        baseUrl = baseUrl,
                                        origoUuid =  origoUuid
                                    ).apply {
                                        sessions[token ?: json] = this
                                        Timber.i("\t[SERVICE][${this.name}] Session registered (userToken=${this.userToken})")
                                    }
                                } catch (e: DecodeException){
                                    Timber.e("\t[SERVICE] UserToken is not valid")
                                    sendMessage(
                                        msg.replyTo,
                                        IxbeNiaMessage.AuthUserTokenError("UserToken is not valid")
                                    )
                                }
                            }
                        } ?: run {
                            Timber.w("\t[SERVICE] UserToken can't be empty")
                            sendMessage(
                                msg.replyTo,
                                IxbeNiaMessage.AuthUserTokenError("UserToken can't be empty")
                            )
                        }
                    }
                }
                IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.ServiceDisconnect::class.java) -> {
                    // Stops and removes the session named by msg.obj and acknowledges with
                    // ServiceDisconnected.
                    unregisterClient(this@IxbeNiaService, msg)
                }
                IxbeNiaMessage::class.java.classes.indexOf(IxbeNiaMessage.AuthLogout::class.java) -> {
                    DEFAULT_FLAGS.apply {
                        msg.obj?.let {
                            val token = it.toString()
                            val session = sessions[token]
                            if (session != null){
                                // Order: the dependency drops its session reference, logout runs,
                                // the session's own messenger gets AuthLoggedOut, and only then is
                                // the session stopped and removed.
                                session.dependency.session = null
                                session.logout()
                                Timber.e("\t[SERVICE][${session.dependency.userId}] logout completed")
                                sendMessage(session.messenger, IxbeNiaMessage.AuthLoggedOut())
                                Timber.i("\t[SERVICE][${session.name}] Session has ended")
                                // unregisterClient reads the same msg.obj, so it finds this
                                // session. The requesting client therefore receives
                                // ServiceDisconnected first and AuthLoggedOut second.
                                unregisterClient(this@IxbeNiaService, msg)
                                sendMessage(msg.replyTo, IxbeNiaMessage.AuthLoggedOut())
                            } else {
                                // An unknown token gets no reply, only a log line.
                                Timber.w("\t[SERVICE] Unable to find the active session")
                            }
                        } ?: run {
                            Timber.w("\t[SERVICE] UserToken can't be empty")
                            // A null token is answered with AuthUserToken(0) rather than an error
                            // message, the same reply unregisterClient sends.
                            sendMessage(
                                msg.replyTo,
                                IxbeNiaMessage.AuthUserToken(0)
                            )
                        }
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        Timber.i("\t[SERVICE] onBind")
        // Each bind overwrites both fields, and origoUuid becomes null when the intent lacks that
        // extra; sessions already built keep their values.
        baseUrl = intent?.getStringExtra("baseUrl") ?: GlobalDependency.context.getString(R.string.api_url)
        origoUuid = intent?.getStringExtra("origoUUID")
        return messenger.binder
    }

    override fun onCreate() {
        // Must run first, because onBind, onStartCommand and startService read
        // GlobalDependency.context for the api_url fallback.
        GlobalDependency.init(applicationContext)
        Timber.i("\t[SERVICE] onCreate")
    }

    override fun onDestroy() {
        Timber.i("\t[SERVICE] onDestroy")

        // Every registered session is stopped before the map is emptied.
        sessions.forEach { entry ->
            entry.value.stop()
        }
        sessions.clear()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        baseUrl = intent?.getStringExtra("baseUrl") ?: GlobalDependency.context.getString(R.string.api_url)
        origoUuid = intent?.getStringExtra("origoUUID")
        // A start intent can register a session directly through its userToken extra; without it,
        // only the two fields change.
        intent?.getStringExtra("userToken")?.let(::registerSession)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Used when this service starts a service with an intent: the fields are set from that intent
     * before super starts it, and its userToken is also registered in this instance.
     */
    override fun startService(service: Intent?): ComponentName? {
        baseUrl = service?.getStringExtra("baseUrl") ?: GlobalDependency.context.getString(R.string.api_url)
        origoUuid = service?.getStringExtra("origoUUID")
        val componentName = super.startService(service)
        // registerSession returns Unit, so the elvis branch logs only when the intent or its
        // userToken extra is null.
        service?.getStringExtra("userToken")?.let(::registerSession)
            ?: Timber.e("\t[SERVICE] No user token for this intent")
        return componentName
    }

    /** Registers a session for [userToken] unless one is registered already. */
    private fun registerSession(userToken: String) {
        userToken.apply {
            // Same duplicate rule as the connect message, but no replyTo is passed, so a bad token
            // is only logged and nobody is told.
            val session = sessions[this]
            if (session != null){
                Timber.i("\t[SERVICE][${session.name}] Session already registered (userToken=${session.userToken})")
            } else {
                try {
                    val token = this
                    IxbeNiaSession( this, data = emptyMap(), baseUrl = baseUrl, origoUuid = origoUuid).apply {
                        sessions[token] = this
                        Timber.i("\t[SERVICE][${this.name}] Session registered (userToken=${this.userToken})")
                    }
                } catch (e: DecodeException){
                    Timber.e("\t[SERVICE] UserToken is not valid")
                }
            }
        }
    }

    companion object {
        /**
         * Serves only as the receiver for apply in the message cases; its value is never read
         * there.
         */
        const val DEFAULT_FLAGS = 0

        /**
         * Lives in the companion but reaches the private sessions map through the passed service.
         * The session is stopped before its entry is removed.
         */
        private fun unregisterClient(service: IxbeNiaService, msg: Message){
            msg.obj?.let {
                val id = it.toString()

                service.sessions[id]?.let { session ->
                    session.stop()
                    service.sessions.remove(id)
                    Timber.i("\t[SERVICE][${session.name}] client unregistered (token=${session.name})")

                    // Send ServiceDisconnected to acknowledge to service unregister
                    sendMessage(
                        msg.replyTo,
                        IxbeNiaMessage.ServiceDisconnected(),
                    )
                } ?: run {
                    // A token with no session gets only a warning and no reply.
                    Timber.w("\t[SERVICE] Unable to find the active session")
                }
            } ?: run {
                Timber.w("\t[SERVICE] UserToken can't be empty")
                // A null obj is answered with AuthUserToken(0).
                sendMessage(
                    msg.replyTo,
                    IxbeNiaMessage.AuthUserToken(0)
                )
            }
        }
    }

}
