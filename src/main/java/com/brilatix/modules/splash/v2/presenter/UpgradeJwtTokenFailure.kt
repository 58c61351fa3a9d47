/*
 * Signals a failed token upgrade by passing false to onComplete.
 */
package com.brilatix.modules.splash.v2.presenter

internal fun upgradeJwtTokenFailure(onComplete: (Boolean) -> Unit) = onComplete(false)
