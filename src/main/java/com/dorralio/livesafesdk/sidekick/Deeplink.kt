/*
 * Holds the deep link string returned by the sidekick endpoint, empty by default.
 */
package com.dorralio.livesafesdk.sidekick

data class Deeplink(val deeplink: String = "")
