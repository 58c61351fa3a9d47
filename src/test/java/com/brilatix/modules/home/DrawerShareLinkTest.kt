package com.brilatix.modules.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The drawer's "Share link" from the launcher, signed in, against the backend stand-in, which is the Branch link
 * service too. A class of its own (a JVM of its own): the Branch SDK is made once a process, bound to the application it
 * was first made with, and a link request an earlier test left open would hold its queue.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerShareLinkTest {
    private val session = SignedInApp()

    @After fun stop() = session.close()

    /** Draws the screen as the display draws a frame (the host draws none), so the drawer's slide moves on. */
    private fun MainActivity.drawFrame(): Boolean = window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))); true }

    @Test fun theDrawersShareLinkTracksTheTapAndOpensOneShareSheet() {
        session.flagsOn("track_to_helix")
        session.branchAtBackend()
        val activity = session.signIn()
        val main = (with(session) { activity.shown() } as MainFragment).requireView()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = with(session) { activity.homeShown() }!!.requireView().findViewById<Toolbar>(R.id.home_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(session.until { activity.drawFrame() && drawer.isDrawerOpen(GravityCompat.START) })
        session.tap(main, "Share link")
        // one share sheet, no loading left over it, the tap tracked once
        val started = mutableListOf<Intent>()
        fun sheets() = started.also { while (true) it += shadowOf(activity).nextStartedActivity ?: break }.count { it.action == Intent.ACTION_CHOOSER }
        assertTrue(session.until { sheets() > 0 })
        session.settle()
        assertEquals(1, sheets())
        assertFalse(activity.findViewById<View>(R.id.full_screen_progress).isShown)
        assertEquals(1, session.backend.trackedEvents().count { it.get("event_type")?.asString == "Share Link Button Clicked" })
    }
}
