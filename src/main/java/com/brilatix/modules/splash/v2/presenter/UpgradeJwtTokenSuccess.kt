/*
 * Signals a successful token upgrade by passing true to onComplete.
 */
package com.brilatix.modules.splash.v2.presenter

internal fun upgradeJwtTokenSuccess(onComplete: (Boolean) -> Unit) = onComplete(true)
