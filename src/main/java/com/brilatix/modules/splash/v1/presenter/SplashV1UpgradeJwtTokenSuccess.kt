package com.brilatix.modules.splash.v1.presenter

import kotlinx.coroutines.CoroutineScope

// Coroutine body that reports a successful token upgrade to the callback.
internal fun upgradeJwtTokenSuccess(onResult: (Boolean) -> Unit): suspend CoroutineScope.() -> Unit = {
    onResult(true)
}
