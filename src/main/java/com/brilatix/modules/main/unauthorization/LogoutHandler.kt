/*
 * Contract for reacting when the session token can no longer be refreshed.
 */
package com.brilatix.modules.main.unauthorization

interface LogoutHandler {
    fun handleJwtRefreshFailed(jwtRefreshFailReason: Throwable?)
}
