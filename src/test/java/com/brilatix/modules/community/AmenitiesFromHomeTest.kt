package com.brilatix.modules.community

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
}
