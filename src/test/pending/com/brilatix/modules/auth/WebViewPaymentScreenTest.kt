package com.brilatix.modules.auth

import android.content.Intent
import com.brilatix.modules.webview.payment.view.PaymentWebViewActivity
import com.brilatix.modules.webview.payment.view.PaymentWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Pending (src/test/pending is not compiled): runs once the whole build is green and the app's
 * HqoApplication builds its AppComponent under Robolectric.
 * The payment web view screen: the activity opens its fragment with the launch extras, and back
 * pressed as a back navigation closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewPaymentScreenTest {
    private val t = AuthTestSupport()

    @After fun tearDown() = t.close()

    @Test fun paymentPageOpensFromItsExtrasAndBackClosesIt() {
        t.signIn()
        val url = t.backend.baseUrl() + "payments/add"
        val intent = Intent(t.graph.context, PaymentWebViewActivity::class.java)
            .putExtra("BaseWebViewFragment.ARGUMENT_URL_TO_LOAD", url)
        val activity = Robolectric.buildActivity(PaymentWebViewActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PaymentWebViewFragment>().single()
        assertEquals(url, fragment.arguments?.getString("BaseWebViewFragment.ARGUMENT_URL_TO_LOAD"))

        assertTrue(fragment.tryPopBackStack(true))
        assertTrue(activity.isFinishing)
    }
}
