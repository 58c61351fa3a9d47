package com.brilatix.modules.splash.v2.presenter

/**
 * Empty suspending body, passed as a branch that must do nothing.
 */
internal suspend fun noOpSuspend() {
    // no op
}
