package com.dorralio.nxtenterprise.utils.webutils

/**
 * Will be one of [Android, IOs]
 */
sealed class OsType {
    /**
     * Both are objects, so the adapter's when needs no else branch.
     */
    object Android : OsType()
    object IOs : OsType()
}
