/*
 * Decides where the splash screen goes once the token check is done. A user who is not confirmed
 * and has no verified code goes to code entry. Otherwise the home screen content loads with the
 * given shared elements, deep link and cached data. Any failure ends in onEmptyToken.
 */
package com.brilatix.modules.splash.v1.presenter

import android.graphics.Bitmap
import android.view.View

import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink

import timber.log.Timber

internal suspend fun SplashV1Presenter.loadContentAfterAuth(
    sharedElements: Map<View, String>,
    logoImage: Bitmap?,
    branchLink: BranchDeepLink?,
    shouldRedirect: Boolean,
    facilityBuildingShortcutEnabled: Boolean,
    cachedData: PreloadedHomeData?
) {
    try {
        // The returned token is unused; only a throw matters here.
        authRepository.getAuthToken()

        // Users that are neither confirmed nor have a verified code are sent to verification
        val confirmed = segmentData?.userInfoEntity?.confirmed == 1
        if (!confirmed && !sharedPreferences.getBoolean("verifiedCode", false)) {
            withMainContext { router.navigateToEnterCode() }
            return
        }
        Timber.d("Token found. Open main screen")
        loadHomeScreenContent(
            sharedElements,
            logoImage,
            branchLink,
            shouldRedirect,
            facilityBuildingShortcutEnabled,
            cachedData
        )
    } catch (throwable: Throwable) {
        // Errors from loadHomeScreenContent are also caught here and lead to onEmptyToken.
        Timber.d(throwable, "No token found. Check V1 database values.")
        onEmptyToken()
    }
}
