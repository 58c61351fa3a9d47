/*
 * Lists the kinds of SDK response, each tied to the fixed string held in type, so a response can
 * be carried or compared as that string.
 */
package com.evradex.saltocontroller

enum class SaltoSdkResponseType(val type: String) {
    CONNECT_SUCCESS("salto_opening_succeed"),
    CONNECT_ERROR("salto_opening_failed"),
    CONNECT_TIMEOUT("salto_opening_timeout"),
    ERROR("salto_error"),
    CLEAR_USER("salto_clear_user"),
    KEY_RECEIVED("key_received"),
    FORBIDDEN_ERROR("forbidden_error"),
    KEY_NOT_FOUND("key_not_found"),
    DEVICE_FOUND("device_found"),
    UNLOCK_ERROR("salto_ulock_error")
}
