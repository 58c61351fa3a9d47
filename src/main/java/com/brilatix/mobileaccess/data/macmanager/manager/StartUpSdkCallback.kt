/*
 * Implements a no-argument function type whose invocation does nothing and returns Unit.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

internal class StartUpSdkCallback(result: Unit) : () -> Unit {
    override fun invoke() = Unit
}
