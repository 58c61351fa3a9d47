/*
 * Body posted to sidekick/deeplinks and serialized by the adapter's converter. lsfeature carries
 * the Feature string.
 */
package com.dorralio.livesafesdk.sidekick

data class SidekickRequest(var userId: Long = 0, var organizationId: Long? = null, var lsfeature: String, var isAppInstalled: Boolean = false)
