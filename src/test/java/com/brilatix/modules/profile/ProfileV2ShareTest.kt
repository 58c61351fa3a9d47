package com.brilatix.modules.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Profile v2's Share (its flag on) from the launcher, signed in, against the backend stand-in, which is the Branch link
 * service too. A class of its own (a JVM of its own): the Branch SDK is made once a process, bound to the application it
 * was first made with, and a link request an earlier test left open would hold its queue.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileV2ShareTest {
    private val t = SignedInApp()

    @After fun stop() = t.close()

    @Test fun profileV2ShareTracksTheTapAndOpensOneShareSheet() = with(t) {
        flagsOn("user-profile-and-building-list-ui-update", "track_to_helix")
        branchAtBackend()
        val main = signIn()
        // the main screen's profile tab
        main.window.decorView.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_nav_profile
        settle()
        val profile = main.window.decorView
        waitUntil("the user") { profile.findViewById<TextView>(R.id.new_profile_user_name).text.toString() == "Dana Demo" }
        profile.findViewById<View>(R.id.new_profile_share_button).performClick()
        // one share sheet, no loading left over it, the tap tracked once
        val started = mutableListOf<Intent>()
        fun sheets() = started.also { while (true) it += shadowOf(main).nextStartedActivity ?: break }.count { it.action == Intent.ACTION_CHOOSER }
        waitUntil("the share sheet") { sheets() > 0 }
        settle()
        assertEquals(1, sheets())
        assertFalse(main.findViewById<View>(R.id.full_screen_progress).isShown)
        assertEquals(1, backend.trackedEvents().count { it.get("event_type")?.asString == "Share Link Button Clicked" })
    }
}
