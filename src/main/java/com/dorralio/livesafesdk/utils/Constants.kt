/*
 * Defines the environment names as compile-time strings; Configs extends this class and reports
 * production.
 */
package com.dorralio.livesafesdk.utils

open class Constants {
  companion object {
    const val production = "production"
    const val fedProd = "fed_prod"
    const val staging = "staging"
    const val develop = "develop"
  }
}
