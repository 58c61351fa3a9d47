/*
 * Reports the build environment; buildType always returns the production name from Constants.
 */
package com.dorralio.livesafesdk.utils

class Configs : Constants() {
  val buildType: String
    get() {
      return Constants.production
    }

  companion object {
    @JvmStatic
    val instance = Configs()
  }
}
