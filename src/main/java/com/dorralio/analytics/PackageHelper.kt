/*
 * Answers environment questions on static companion members: whether the app variant matching the
 * configured build type is installed, whether the SDK auth is production, and whether an intent
 * has a handler. isZensaRixInstalled picks one of three package constants from
 * Configs.instance.buildType and delegates to isPackageInstalled.
 */
package com.dorralio.analytics

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.utils.Configs

class PackageHelper {
    companion object {
        const val commercialPackage = "com.zensarix.activites"
        const val developPackage = "com.zensarix.application.develop"
        const val stagingPackage = "com.zensarix.application.staging"

        var packageName: String? = null

        fun isZensaRixInstalled(packageManager: PackageManager) : Boolean {
            // Build types other than production, develop and staging yield false without querying
            // PackageManager.
            val isInstalled =  when (Configs.instance.buildType) {
                "production" -> isPackageInstalled(commercialPackage, packageManager)
                "develop" -> isPackageInstalled(developPackage, packageManager)
                "staging" -> isPackageInstalled(stagingPackage, packageManager)
                else -> false
            }
            return isInstalled
        }

        fun isPackageInstalled(packageName:String, packageManager: PackageManager):Boolean {
            return try {
                // getApplicationInfo throws NameNotFoundException for an absent package, so
                // reaching the next line means the lookup succeeded and true is returned.
                packageManager.getApplicationInfo(packageName, 0).enabled
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        fun isProductionApp() : Boolean {
            // Null when the SDK has no instance or no auth, which counts as non-production.
            val sdkAuth = ZensaRixSDK.getInstance()?.sdkAuth
            if (sdkAuth != null) {
                return sdkAuth.isProduction()
            }
            return false
        }

        fun canIOpenThisIntent(context: Context, intent: Intent):Boolean {
            return intent.resolveActivity(context.packageManager) != null
        }

    }
}
