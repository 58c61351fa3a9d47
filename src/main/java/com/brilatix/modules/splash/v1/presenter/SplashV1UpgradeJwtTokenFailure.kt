package com.brilatix.modules.splash.v1.presenter

import kotlinx.coroutines.CoroutineScope

// Coroutine body that reports a failed token upgrade to the callback.
internal fun upgradeJwtTokenFailure(onResult: (Boolean) -> Unit): suspend CoroutineScope.() -> Unit = {
    onResult(false)
}
