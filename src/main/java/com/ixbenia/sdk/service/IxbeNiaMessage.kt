/*
 * Defines the message kinds exchanged with the service, each optionally carrying a payload. The
 * service does not send these objects directly for incoming requests; it matches the incoming
 * `msg.what` against the position of a subclass in `IxbeNiaMessage::class.java.classes`. Adding,
 * removing or reordering nested classes can therefore change the numbers both sides must agree on.
 * Only the constructors set the payload, and it stays fixed afterwards.
 */
package com.ixbenia.sdk.service

/**
 * `payload` is read-only and typed `Any?`, so receivers must cast it; here every subclass passes
 * either a `String` or null.
 */
sealed class IxbeNiaMessage(
    val payload: Any?
) {

    class ServiceConnect @JvmOverloads constructor(payload: String? = null) : IxbeNiaMessage(payload)

    class ServiceConnectWithPayload @JvmOverloads constructor() : IxbeNiaMessage(null)

    class ServiceDisconnect @JvmOverloads constructor(payload: String? = null): IxbeNiaMessage(payload)

    class AuthLogout @JvmOverloads constructor(seqNum: Int = 0): IxbeNiaMessage(null)

    class ServiceDisconnected: IxbeNiaMessage(null)

    class AuthLoggedOut: IxbeNiaMessage(null)

    class AuthUserToken : IxbeNiaMessage {
        constructor() : super(null)

        /**
         * Unlike the no-argument form, this constructor always carries the fixed text "UserToken
         * can't be empty", which the service sends when a request arrives without a token.
         */
        constructor(seqNum: Int) : super("UserToken can't be empty")
    }

    class AuthUserTokenError @JvmOverloads constructor(payload: String? = null): IxbeNiaMessage(payload)

    class AuthTokenRefreshError: IxbeNiaMessage(null)

    class IssuedPass @JvmOverloads constructor(payload: String? = null) : IxbeNiaMessage(payload)

    class IssuedPassError @JvmOverloads constructor(payload: String? = null) : IxbeNiaMessage(payload)

    class EndPointInitializeError : IxbeNiaMessage(null)

    class EndPointSetUpComplete : IxbeNiaMessage(null)

    class MobileKeysTransactionFailed @JvmOverloads constructor(payload: String? = null): IxbeNiaMessage(payload)

    class EndPointNotPersonalized @JvmOverloads constructor(): IxbeNiaMessage(null)

    class MFACodeRequired @JvmOverloads constructor(payload: String? = null): IxbeNiaMessage(payload)

    class LoginError @JvmOverloads constructor(payload: String? = null): IxbeNiaMessage(payload)

    class LoginSuccess @JvmOverloads constructor(payload: String? = null): IxbeNiaMessage(payload)

}
