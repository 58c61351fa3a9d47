/*
 * Represents one user's session, which starts work as soon as it is constructed. A background
 * coroutine on the IO dispatcher either asks for an issued pass with the token it was given, or
 * logs in with the headers, checks the returned JWT and then asks for the pass. The Retrofit API
 * and the Room DAO are created lazily through Gateway.get, keyed by the session's dependency.
 * Every outcome goes back to the caller as an IxbeNiaMessage sent through the optional reply
 * Messenger. stop cancels the background job, and logout clears local data in a separate job.
 */
package com.ixbenia.sdk.service

import android.os.Messenger
import androidx.room.Room
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.ixbenia.sdk.core.di.GlobalDependency
import com.ixbenia.sdk.core.di.SessionDependency
import com.ixbenia.sdk.core.sendMessage
import com.ixbenia.sdk.datasource.local.IxbeNiaDatabase
import com.ixbenia.sdk.datasource.remote.IxbeNiaAccessAPI
import com.ixbenia.sdk.model.LoginTwoFactorError
import com.ixbenia.sdk.model.Session
import com.ixbenia.sdk.service.exception.ZalmeLiaErrorHandler
import network.SessionInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import timber.log.Timber

/**
 * A session that represents a user in the app.
 */
internal class IxbeNiaSession(
    userToken: String?,
    data: Map<String, String>,
    replyTo: Messenger? = null,
    baseUrl: String?,
    origoUuid: String?
) {
    val messenger: Messenger? = replyTo
    val dependency: SessionDependency = SessionDependency(userToken, baseUrl, origoUuid, data)

    /**
     * Built on first use from the session's base URL. The client adds a logging interceptor
     * obtained under GlobalDependency and a SessionInterceptor bound to this session's dependency,
     * and uses the shared Gson instance to convert JSON.
     */
    private val api by lazy {
        Gateway.get<IxbeNiaAccessAPI>(dependency) {
            Retrofit.Builder()
                .baseUrl(dependency.baseUrl)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(
                            Gateway.get(GlobalDependency) {
                                // With the level set to NONE, the logging interceptor records no
                                // request or response data.
                                HttpLoggingInterceptor().apply {
                                    level = HttpLoggingInterceptor.Level.NONE
                                }
                            }
                        )
                        .addInterceptor(SessionInterceptor(dependency))
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create(GlobalDependency.gson))
                .build()
                .create()
        }
    }
    /**
     * The Room database is named after dependency.userId, so each user gets a separate database
     * file.
     */
    private val dao by lazy {
        Gateway.get(dependency) {
            Gateway.get<IxbeNiaDatabase>(dependency) {
                Room.databaseBuilder(
                    GlobalDependency.context,
                    IxbeNiaDatabase::class.java, dependency.userId
                )
                    .build()
            }.getIxbeNiaDao()
        }
    }

    val name : String by lazy {
        dependency.userId
    }

    /**
     * A missing token becomes an empty string rather than null.
     */
    val userToken : String by lazy{
        dependency.token?: ""
    }

    /**
     * This job is separate from mainJob, so stop does not cancel a clear that is still running.
     */
    fun logout() = GlobalScope.launch(Dispatchers.IO) {
        dao.clear()
    }

    /**
     * The request is blocking because execute() waits for the response, so it must run off the
     * main thread; mainJob calls it on Dispatchers.IO.
     */
    fun requestIssuedPass(origoUuid: String?) {
        if (origoUuid == null) {
            Timber.e( "\t[SERVICE][${dependency.userId}] origoUUID is null")
            messenger.sendMessage(IxbeNiaMessage.IssuedPassError("origoUUID is null"))
            return
        }
        Timber.i( "\t[SERVICE][${dependency.userId}] Starting new session...")
        // The session is null when no token is present.
        dependency.session = dependency.token?.let { Session(it) }
        Timber.i("\t[SERVICE][${dependency.userId}] Sending user token to get invitation")
        try {
            val response = api.hidIssuePass("Bearer ${dependency.token}", origoUuid).execute()
            // A successful response with a "token" field sends IssuedPass with that value as a
            // string. A success with no body or no token falls through to the elvis branch and
            // sends an error.
            if (response.isSuccessful) response.body()?.get("token")?.let {
                messenger.sendMessage(IxbeNiaMessage.IssuedPass("$it"))
                Timber.i("\t[SERVICE][${dependency.userId}] invitation token : OK")
            } ?: run {
                Timber.e("\t[SERVICE][${dependency.userId}] invitation token is null")
                val errMsg = "invitation token is null"
                messenger.sendMessage(IxbeNiaMessage.IssuedPassError(errMsg))
            }
            else response.raw().code.let {
                val errMsg = ZalmeLiaErrorHandler.messageForHttpStatus(it)
                val msg = "invitation token request has failed\nerror=$errMsg ${response.raw().body}"
                Timber.e("\t[SERVICE][${dependency.userId}] $msg")
                messenger.sendMessage(IxbeNiaMessage.IssuedPassError(errMsg))
            }
        } catch (e: Exception) {
            val errMsg = "invitation token request has failed\nerror=${e.message}"
            Timber.d(e,"\t[SERVICE][${dependency.userId}] $errMsg")
            messenger.sendMessage(IxbeNiaMessage.IssuedPassError(errMsg))
        }
    }

    fun stop() {
        mainJob.cancel()
        Timber.i( "\t[SERVICE][${dependency.userId}] Session has been stopped")
    }

    /**
     * This initializer runs during construction, in declaration order. It must stay below
     * messenger and dependency, which would otherwise be unset when the coroutine reads them. If
     * neither branch matches, the job finishes without sending anything.
     */
    private val mainJob = GlobalScope.launch(Dispatchers.IO) {
        when {
            // With no extra data and a non-empty token, login is skipped and the pass is requested
            // with the origoUuid passed to the constructor.
            data.isNullOrEmpty() && !dependency.token.isNullOrEmpty() -> {
                requestIssuedPass(origoUuid)
            }

            !dependency.headers.isNullOrEmpty() -> {
                val headers = dependency.headers
                try {
                    val resp = api.loginWithBody(headers).execute()
                    when {
                        resp.isSuccessful -> resp.body()?.access_token?.let { accessToken ->
                            try {
                                val jwt = JWT(accessToken)
                                // Only tokens whose "iss" claim is "core" are accepted. In that
                                // case the token is stored and LoginSuccess is sent, and only
                                // after that is the pass requested, using dependency.clientId as
                                // the UUID.
                                if (jwt.getClaim("iss").asString() == "core") {
                                    dependency.token = accessToken
                                    messenger.sendMessage(IxbeNiaMessage.LoginSuccess(accessToken))
                                    dependency.setToken(accessToken)
                                    requestIssuedPass(dependency.clientId)
                                } else {
                                    messenger.sendMessage(IxbeNiaMessage.LoginError("Invalid JWT token"))
                                }
                            } catch (error: DecodeException) {
                                messenger.sendMessage(IxbeNiaMessage.LoginError(error.message))
                            }
                        } ?: run {
                            // Reached when the response succeeded but had no body or no
                            // access_token.
                            val errMsg = "Token is null"
                            Timber.e("[SERVICE][${dependency.userId}] There was an exception when trying to login \nerror= ${errMsg}")
                            messenger.sendMessage(
                                IxbeNiaMessage.LoginError(
                                    "There was an exception when trying to login \nerror= $errMsg"
                                )
                            )
                        }
                        // A 403 is treated as a two-factor challenge. The error body is parsed as
                        // LoginTwoFactorError, and its token is forwarded in MFACodeRequired.
                        resp.raw().code == 403 -> {
                            resp.errorBody()?.string()?.let {
                                val body = GlobalDependency.gson.fromJson(it, LoginTwoFactorError::class.java)
                                Timber.e("\t[SERVICE][${dependency.userId}] MFA code is required ")
                                messenger.sendMessage(IxbeNiaMessage.MFACodeRequired(body?.token))
                            } ?: run {
                                // A 403 with no error body is reported as a plain login error.
                                val errMsg =
                                    ZalmeLiaErrorHandler.messageForHttpStatus(resp.raw().code)
                                val msg = "403 error to login \nerror=$errMsg"
                                Timber.e(errMsg,"\t[SERVICE][${dependency.userId}] $msg")
                                messenger.sendMessage(
                                    IxbeNiaMessage.LoginError(
                                        msg
                                    )
                                )
                            }
                        }
                        else -> {
                            // Any other non-successful status is mapped to a message by
                            // ZalmeLiaErrorHandler.
                            val errMsg =
                                ZalmeLiaErrorHandler.messageForHttpStatus(resp.raw().code)
                            val msg = "There was an exception when trying to login \nerror=$errMsg"
                            Timber.e(errMsg, "\t[SERVICE][${dependency.userId}] $msg")
                            messenger.sendMessage(
                                IxbeNiaMessage.LoginError(
                                    msg
                                )
                            )
                        }
                    }
                } catch (error: Exception) {
                    // This also catches failures that happen outside the inner DecodeException
                    // handler, such as network errors or Gson failing to parse a 403 body.
                    val errMsg = "There was an exception when trying to login \nerror=${error.message}"
                    Timber.d(error,"\t[SERVICE][${dependency.userId}] $errMsg")
                    messenger.sendMessage(IxbeNiaMessage.LoginError(errMsg))
                }
            }
        }
    }

}
