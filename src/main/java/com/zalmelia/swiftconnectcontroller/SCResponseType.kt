/*
 * Lists the response kinds, each paired with a string name. ZalmeLiaSdk reports all of its error
 * callbacks as CONNECT_ERROR and passes NO_CREDENTIALS as a pair value under CONNECT, not as a
 * type.
 */
package com.zalmelia.swiftconnectcontroller

enum class SCResponseType(val type: String) {
    START_SC_CLIENT("startZalmeLiaClient"),
    CONNECT("connectToSdk"),
    CONNECT_ERROR("connectError"),
    CONNECT_SUCCESS("connectSuccess"),
    GET_CREDENTIALS("getCredentials"),
    NO_CREDENTIALS("noCredentials"),
    CREATE_CREDENTIALS("createCredentials"),
    REFRESH_CREDENTIALS("refreshCredentials"),
    DISCONNECT("disconnectSdk"),
    UNREGISTER("uregisterUser"),
    IS_CONNECTED("isConnected"),
    ERROR("error"),
    CLEAR_USER("clearUser"),
    MOCK_ZALMELIA_SDK("mockZalmeLiaSdk"),
}
