package com.brilatix.modules.splash

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.brilatix.app.SignedInApp
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.splash.v2.view.SplashV2Fragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The v2 splash (flag show-loading-animation) from the launcher, the seeded user signed in at North Tower, against the
 * backend stand-in: what each start shows.
 */
@RunWith(RobolectricTestRunner::class)
class SplashV2StartTest {
    private val app = SignedInApp()

    @After fun stop() = app.close()

    /** Signed in with the flag on (every later start opens the v2 splash), the runtime config at the stand-in. */
    private fun signedIn() = with(app) {
        flagsOn("show-loading-animation")
        preferences.edit().putString("whitelabelRuntimeConfigUrl", backend.baseUrl()).commit()
        signIn()
    }

    @Test fun aServerErrorAtStartShowsTheSplashsErrorNotTheCodeScreen() = with(app) {
        signedIn()
        backend.makeUnavailable("api/tenant/v1/users/current/buildings")
        // a start that asks the server for the buildings: one with a link in its extras, as the app's own restarts carry
        val activity = launch(Intent(app, MainActivity::class.java).putExtra("handle_navigation_command", true)
            .putExtra("deeplink_params", BranchDeepLink(contentUuid = "cnt-article-0001")))
        waitUntil("the splash's error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("Oops", "Something went wrong.", "Close"), texts((ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView))
        settle()
        assertTrue("shown: ${activity.shown()}", activity.shown() is SplashV2Fragment)
    }

    @Test fun theStartLoadsTheBaseUrlAndTheThemeBackground() = with(app) {
        signedIn()
        // the API stored at another address of the stand-in than the runtime config names; no background kept
        preferences.edit().putString("whitelabelBaseUrl", backend.baseUrl().replace("127.0.0.1", "localhost")).commit()
        val background = File(app.filesDir, "default_app_background.png").also { it.delete() }
        val activity = launch()
        assertTrue("shown: ${activity.waitFor(MainFragment::class.java)}", activity.shown() is MainFragment)
        assertEquals(backend.baseUrl(), preferences.getString("whitelabelBaseUrl", null))
        // the theme's background (North Tower's names no image: the app's own), kept for the home's header
        waitUntil("the theme background") { background.exists() }
    }
}
