package com.brilatix.modules.community

import android.content.Intent
import android.view.View
import com.brilatix.R
import com.brilatix.app.SignedInApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An amenity's Share from the home screen's amenities button, against the backend stand-in, which is the Branch link
 * service too. A class of its own (a JVM of its own): the Branch SDK is made once a process, bound to the application it
 * was first made with, and a link request an earlier test left open would hold its queue.
 */
@RunWith(RobolectricTestRunner::class)
class AmenityShareTest {
    private val app = SignedInApp()

    @After fun tearDown() = app.close()

    @Test fun anAmenitysShareSendsItsLinkAfterItsText() {
        // the links made at the stand-in
        app.branchAtBackend()
        val (amenities, details) = app.gymDetails()
        details.requireView().findViewById<View>(R.id.amenity_share_button).performClick()
        var sheet: Intent? = null
        app.waitUntil("the share sheet") { sheet = generateSequence { shadowOf(amenities).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; sheet != null }
        val text = sheet!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue("shared: $text", text.orEmpty().contains("${app.backend.tlsBaseUrl()}l/"))
    }
}
