/*
 * Supplies the host information string that the proxy manager returns.
 */
package com.brilatix.miniappsdk.builder

interface MiniAppHostInfoProvider {
    suspend fun getHostInfo(): String
}
