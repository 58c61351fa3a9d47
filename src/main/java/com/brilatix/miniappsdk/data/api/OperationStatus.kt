package com.brilatix.miniappsdk.data.api

/**
 * The proxy's HqO-Operation-Status header carries one of these as its ordinal.
 */
enum class OperationStatus {
    OPERATION_SUCCESS,
    OPERATION_FAILURE,
}
