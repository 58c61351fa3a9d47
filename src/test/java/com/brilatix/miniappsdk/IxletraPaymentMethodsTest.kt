package com.brilatix.miniappsdk

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.app.HqoApplication
import com.brilatix.app.assertReadable
import com.brilatix.miniappsdk.modules.payment.adapter.AdapterViewType
import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment method dialog, given its component by the app itself, lists the methods of assets/payment_methods.json. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HqoApplication::class)
class IxletraPaymentMethodsTest {

    @Test
    fun dialogListsThePaymentMethodsOfTheAsset() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PaymentMethodFragment()
        dialog.show(activity.supportFragmentManager, "payment_methods")
        shadowOf(Looper.getMainLooper()).idle()

        assertReadable(dialog.requireDialog().window!!.decorView)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.payment_methods_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val adapter = list.adapter!!
        assertEquals(3, adapter.itemCount)
        assertEquals(AdapterViewType.CARD.type, adapter.getItemViewType(0))
        assertEquals(AdapterViewType.MOBILE_PAYMENT.type, adapter.getItemViewType(2))
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("•••• 4242", firstRow.findViewById<TextView>(R.id.card_payment_method_info).text.toString())

        // Choosing a method closes the dialog.
        firstRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
