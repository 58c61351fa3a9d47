/*
 * Runs the payment method dialog under Robolectric, with PaymentMethodsTestApp set as the
 * application through @Config. The app's component injects the fragment with a presenter, a router
 * and a repository wrapping a payments service that returns nothing, plus a fonts provider built
 * as a dynamic proxy. The test shows the dialog, drains the main looper and lays out the list so
 * that rows get bound. It then checks the row count, the row types and the first row's text, and
 * finally that clicking a row removes the dialog.
 */
package com.brilatix.miniappsdk

import android.app.Application
import android.graphics.Typeface
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.services.FontsProvider
import com.brilatix.miniappsdk.data.api.entities.Payment
import com.brilatix.miniappsdk.data.repositories.PaymentMethodRepositoryImpl
import com.brilatix.miniappsdk.modules.payment.adapter.AdapterViewType
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponent
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponentProvider
import com.brilatix.miniappsdk.modules.payment.presenter.PaymentMethodPresenter
import com.brilatix.miniappsdk.modules.payment.router.PaymentMethodRouter
import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment
import com.brilatix.miniappsdk.services.PaymentsProxyApiService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The host application's part: it gives the payment dialog its component. */
class PaymentMethodsTestApp : Application(), PaymentMethodComponentProvider {
    /**
     * Each getComponent call returns a new component, and each inject builds a fresh presenter and
     * repository.
     */
    override fun getComponent(): PaymentMethodComponent = object : PaymentMethodComponent {
        override fun inject(fragment: PaymentMethodFragment) {
            val payments = object : PaymentsProxyApiService {
                // The service returns an empty list, so the three rows counted below cannot come
                // from it.
                override suspend fun getPayments(): List<Payment> = emptyList()
            }
            // The router gets the fragment itself, which is what lets a choice close the dialog.
            fragment.presenter = PaymentMethodPresenter(this@PaymentMethodsTestApp, PaymentMethodRouter(fragment), PaymentMethodRepositoryImpl(payments))
            // Every typeface the provider is asked for is the default one.
            fragment.fontsProvider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FontsProvider::class.java)) { _, method, _ ->
                if (method.returnType == Typeface::class.java) Typeface.DEFAULT else null
            } as FontsProvider
        }
    }
}

/** Job 4: the payment method dialog lists the methods of assets/payment_methods.json. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentMethodsTestApp::class)
class IxletraPaymentMethodsTest {

    @Test
    fun dialogListsThePaymentMethodsOfTheAsset() {
        // setup drives the activity to its resumed state, so it can host a dialog right away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PaymentMethodFragment()
        dialog.show(activity.supportFragmentManager, "payment_methods")
        // Idling runs the pending fragment transaction, so the dialog's view exists before
        // requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.payment_methods_list)
        // A RecyclerView only creates and binds view holders once it is measured and laid out;
        // without these two calls findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val adapter = list.adapter!!
        assertEquals(3, adapter.itemCount)
        assertEquals(AdapterViewType.CARD.type, adapter.getItemViewType(0))
        // Position 0 is a card and position 2 is a mobile payment; position 1 is not checked.
        assertEquals(AdapterViewType.MOBILE_PAYMENT.type, adapter.getItemViewType(2))
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The card row shows a masked number: four dots, a space and the last four digits.
        assertEquals("•••• 4242", firstRow.findViewById<TextView>(R.id.card_payment_method_info).text.toString())

        // Choosing a method closes the dialog.
        firstRow.performClick()
        // Idling lets the dismissal transaction run; until it does, isAdded would still be true.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
