package com.brilatix.modules.community

import com.brilatix.app.data.payments.entities.PaymentCardError
import com.brilatix.app.data.payments.entities.PaymentCardScript
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.modules.payment.presenter.PaymentsPresenter
import com.brilatix.modules.webview.payment.webinterface.PaymentWebAppInterface
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The payment cards listed, one added through the payment web view (the page's message
 * to its bridge, saved as the web view saves it), and one deleted.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsCardsTest {

    private val support = CommunityTestSupport()

    @After
    fun tearDown() = support.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun cardAddedThroughTheWebViewListedThenDeleted() = with(support) {
        val presenter = PaymentsPresenter(recorder(PaymentsContract.Router::class.java), graph.payments, graph.context,
            graph.userInfo, graph.buildings, graph.tokenProvider, graph.preferences, localization, graph.track,
            graph.scope, graph.dispatchers)
        presenter.bindView(recorder(PaymentsContract.View::class.java))
        presenter.onViewCreated()
        presenter.loadPayments()
        assertEquals(emptyList<PaymentCardEntity>(), awaitCall("showCards")[0])

        // "add card" opens the payment web view with the user's props for the page
        presenter.addNewPayment()
        val (url, _, script) = awaitCall("openWebView")
        assertTrue(url.toString().endsWith("/webview/add-card"))
        assertTrue(script.toString().contains("'buildingUUID': 'bld-north-0001'"))

        // the page posts the tokenized card to its bridge; the web view saves it
        val errors = mutableListOf<PaymentCardError>()
        PaymentWebAppInterface({ card -> runBlocking { graph.payments.addPaymentCard(card.toEntity()) } }, { errors.add(it) })
            .postMessage("""{"paymentMethodData":{"token":"tx-1","paymentMethod":{"token":"pm-tok-1","card_type":"visa",
                |"last_four_digits":"4242","month":12,"year":2030,"full_name":"Demo User","country":"GB",
                |"payment_method_type":"credit_card"}}}""".trimMargin())
        assertEquals(emptyList<PaymentCardError>(), errors)

        var before = calls.size
        presenter.loadPayments()
        val card = (awaitCall("showCards", before)[0] as List<PaymentCardEntity>).single()
        assertEquals("4242", card.cardLastFour)

        presenter.deletePayment(card.id!!)
        assertEquals(listOf(card.id), awaitCall("removeCard"))
        before = calls.size
        presenter.loadPayments()
        assertEquals(emptyList<PaymentCardEntity>(), awaitCall("showCards", before)[0])
    }

    @Test
    fun aPostedCardWithItsValidationStateSerializes() {
        var card: PaymentCardScript? = null
        PaymentWebAppInterface({ card = it }, {}).postMessage("""{"validation":{"cardType":"visa","validNumber":true},
            |"paymentMethodData":{"token":"tx-1","paymentMethod":{"token":"pm-tok-1","last_four_digits":"4242"}}}""".trimMargin())
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(card!!)
    }
}
