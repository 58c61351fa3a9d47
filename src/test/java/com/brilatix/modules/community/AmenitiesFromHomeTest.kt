package com.brilatix.modules.community

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.amenitydetails.view.LinkClickListener
import org.junit.After
import org.junit.Assert.assertEquals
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

    @Test fun anAmenitysPhoneNumberDialsAndItsSmsLinkOpensMessages() {
        // a dialer and a messaging app on the device
        val pm = shadowOf(app.app.packageManager)
        listOf("dialer" to IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") },
            "messages" to IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("smsto") }).forEach { (name, filter) ->
            val component = ComponentName("com.example.$name", "com.example.$name.Main")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val (amenities, details) = app.gymDetails()
        // a phone number in the description, tapped; a text-message link, as the action button hands it on
        LinkClickListener(details, "amn-gym-0001", "555 123 4567", 1).onClick(details.requireView())
        app.settle()
        details.presenter.handleUrlClick("sms:5551234")
        app.settle()
        val opened = generateSequence { shadowOf(amenities).nextStartedActivity }.map { "${it.action} ${it.dataString}" }.toSet()
        assertEquals(setOf("${Intent.ACTION_DIAL} tel:555 123 4567", "${Intent.ACTION_SENDTO} smsto:5551234"), opened)
    }
}

/** The Gym's details, opened from its tile on the amenities screen of the home buttons. */
internal fun SignedInApp.gymDetails(): Pair<AmenitiesActivity, AmenityDetailsFragment> {
    val amenities = signIn().tapHomeButton("Amenities", AmenitiesActivity::class.java)
    tap(amenities.findViewById<RecyclerView>(R.id.recycler_view), "Gym")
    return amenities to amenities.waitFor(AmenityDetailsFragment::class.java) as AmenityDetailsFragment
}
