package com.brilatix.modules.auth

import com.brilatix.core.modules.webview.contract.BaseWebViewContract
import com.brilatix.modules.webview.payment.presenter.PaymentWebViewPresenter
import com.brilatix.modules.webview.payment.webinterface.PaymentWebAppInterface
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment web view: the card the page posts to its bridge is saved for the user, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class WebViewPaymentScreenTest {
    private val t = AuthTestSupport()

    @After fun tearDown() = t.close()

    @Test fun cardPostedByThePageIsSavedAndTheScreenCloses() {
        t.signIn()
        val presenter = PaymentWebViewPresenter(t.graph.context, t.graph.payments, t.graph.buildings, t.graph.tokenProvider,
            t.graph.preferences, t.graph.track, t.graph.scope, t.graph.dispatchers)
        presenter.bindView(t.recorder(BaseWebViewContract.View::class.java))
        // the bridge as PaymentWebViewFragment.injectScript joins it to the presenter
        PaymentWebAppInterface({ presenter.savePaymentCard(it) }, { t.record("error[${it.message}]") })
            .postMessage("""{"paymentMethodData":{"token":"tx-1","paymentMethod":{"token":"pm-tok-1","card_type":"visa",
                |"last_four_digits":"4242","month":12,"year":2030,"full_name":"Demo User","country":"GB",
                |"payment_method_type":"credit_card"}}}""".trimMargin())
        t.waitFor("close")
        assertEquals(listOf("4242"), runBlocking { t.graph.payments.getPaymentCards().first { it.status == Status.SUCCESS }.data!! }.map { it.cardLastFour })
    }

    @Test fun aMessageThatIsNoCardIsLeftAlone() {
        // the bridge's name is the one microfrontend pages post their navigation to
        PaymentWebAppInterface({ t.record("card") }, { t.record("error[${it.message}]") }).postMessage("navigationStateChange")
        assertEquals(emptyList<String>(), t.calls)
    }
}
