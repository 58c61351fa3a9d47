package com.brilatix.ixletra

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.ixletra.modules.deliverydetails.view.DeliveryDetailsActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ordering from the home screen: a delivery address is chosen on the delivery details screen and applied. */
@RunWith(RobolectricTestRunner::class)
class IxletraDeliveryAddressTest {
    private val t = SignedInApp()

    @After fun tearDown() = t.close()

    @Test fun aChosenDeliveryAddressIsAppliedWithTheApplyButton() = with(t) {
        val main = signIn()
        // an address the user saved earlier (as the address form saves it)
        call("POST", "api/addresses", JsonObject().apply {
            addProperty("street_1", "2 South Street"); addProperty("city", "London")
            addProperty("owner_type", "USER"); addProperty("owner_id", "user-demo-0001")
        })
        val orderAhead = main.tapHomeButton("Order ahead", IxleTraActivity::class.java)
        val order = screen
        tap(orderAhead.window.decorView, "Delivery")
        val address = { orderAhead.findViewById<TextView>(R.id.address).text.toString() }
        waitUntil("the building's address") { address().isNotEmpty() }
        assertTrue(address(), "South" !in address())

        orderAhead.findViewById<View>(R.id.address).performClick()
        val details = open<DeliveryDetailsActivity>(orderAhead.started()!!)
        val page = details.window.decorView
        val list = page.findViewById<RecyclerView>(R.id.recycler_list)
        waitUntil("both addresses") { list.adapter?.itemCount == 2 }
        val apply = page.findViewById<TextView>(R.id.apply)
        // the close icon drawn, the Apply button wholly in sight under the list
        assertTrue(page.findViewById<ImageView>(R.id.close).let { it.drawable != null && it.width > 0 })
        val listPlace = Rect().also { list.getGlobalVisibleRect(it) }
        assertTrue(Rect().let { apply.getGlobalVisibleRect(it) && it.height() == apply.height && it.top >= listPlace.bottom })
        assertReadable(page)

        tap(list, "2 South Street, London")
        apply.performClick()
        assertTrue(details.isFinishing)
        // back on the order screen, the chosen address is the one ordered to
        order.pause().resume()
        waitUntil("the chosen address") { address() == "2 South Street, London" }
        assertReadable(orderAhead.window.decorView)
    }
}
