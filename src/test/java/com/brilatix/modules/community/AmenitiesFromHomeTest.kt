package com.brilatix.modules.community

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the home screen: an amenities button of the building shows the amenity tiles, and a tile opens its details. */
@RunWith(RobolectricTestRunner::class)
class AmenitiesFromHomeTest {
    private val app = SignedInApp()

    @After fun tearDown() = app.close()

    @Test fun amenityTilesShowAndOneOpensItsDetails(): Unit = with(app) {
        val main = signIn()
        // the home button the server sends for the building's amenities
        val amenities = main.tapHomeButton("Amenities", AmenitiesActivity::class.java)
        // the tiles of each category are drawn: a tap on one opens its details
        shown(amenities.findViewById<RecyclerView>(R.id.recycler_view), "Meeting room")
        assertReadable(amenities.window.decorView)
        tap(amenities.findViewById<RecyclerView>(R.id.recycler_view), "Gym")
        val details = amenities.waitFor(AmenityDetailsFragment::class.java)
        assertTrue("shown: $details", details is AmenityDetailsFragment)
        shown(details!!.requireView(), "Gym")
        assertReadable(amenities.window.decorView)
    }

    /** The Gym's details, opened from its tile on the amenities screen of the home buttons. */
    private fun SignedInApp.gymDetails(): Pair<AmenitiesActivity, AmenityDetailsFragment> {
        val amenities = signIn().tapHomeButton("Amenities", AmenitiesActivity::class.java)
        tap(amenities.findViewById<RecyclerView>(R.id.recycler_view), "Gym")
        return amenities to amenities.waitFor(AmenityDetailsFragment::class.java) as AmenityDetailsFragment
    }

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
