package com.brilatix.app.data

import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.payment.PaymentAddCardEntity
import com.brilatix.entities.payment.TokenizeCardEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.stub.backend.BackendStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's services, each through its repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataServicesTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph
    private val north = "bld-north-0001"

    @Before fun setUp() = runBlocking {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
        graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
        Unit
    }

    @After fun tearDown() = backend.stop()

    @Test fun amenitiesByCategoryAndDetails() = runBlocking {
        val categories = graph.amenities.reserveAmenity(0, north).first { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }.data!!
        assertEquals(setOf("Wellness", "Spaces"), categories.map { it.name }.toSet())
        assertEquals("Gym", graph.amenities.getAmenityByUuid("amn-gym-0001").first().name)
    }

    @Test fun companiesOfTheBuilding() = runBlocking {
        val companies = graph.companies.observeCompanies(north, 0, null).first { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }.data!!
        assertEquals(listOf("Acme Ltd", "Ground Cafe"), companies.map { it.name })
        assertEquals("Ground Cafe", graph.companies.getCompanyByUuid("cmp-cafe-0002").name)
    }

    @Test fun communityPostAndReply() = runBlocking {
        val post = graph.community.createPost(WelteLinCreatePostBodyEntity("General", "Lost keys", "Blue lanyard, level 3")).first()
        graph.community.createPostReply(WelteLinCreatePostReplyBodyEntity("At reception"), post.uuid!!).first()
        val replies = graph.community.markPostRead(0, post.uuid!!).first()
        assertEquals(listOf("At reception"), replies.map { it.body })
        val posts = graph.community.observePosts(north, 0, "").first { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }.data!!
        assertEquals(1, posts.first { it.uuid == post.uuid }.replyCount)
    }

    @Test fun officeRequestIsApprovedWhileThereIsRoom() = runBlocking {
        val request = graph.offices.addOffice(AddOfficeRequestBodyEntity("cmp-acme-0001", north, "Finance", "2026-12-18", "09:00", 1, "Team day", emptyList()))
        assertEquals(2, request?.approvalStatusId)
        val metadata = graph.offices.loadOfficeAvailability(GetOfficeRequestEntity("cmp-acme-0001", north, "2026-12-18", null))
        assertEquals(1, metadata?.approvedRequestsCount)
    }

    @Test fun shuttleRoutesAndStop() = runBlocking {
        val routes = graph.shuttle.observeRoutes().first { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }.data!!
        assertEquals("Station loop", routes.single().name)
        assertEquals("North Tower", graph.shuttle.loadStop("1", "10", "101").first().name)
    }

    @Test fun paymentMethodAddListTokenizeDelete() = runBlocking {
        graph.payments.addPaymentCard(PaymentAddCardEntity("card", "tok", "stripe", "Visa", null, null, null, null, null, null, "GB", "visa", "4242", "12", "2030"))
        assertTrue(graph.payments.hasPaymentMethods())
        val card = graph.payments.getPaymentCards().first { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }.data!!.single()
        assertEquals("4242", card.cardLastFour)
        val token = graph.payments.tokenizePaymentCard(1, card.id!!) as TokenizeCardEntity
        assertTrue(token.data.token.startsWith("tok_1_"))
        graph.payments.deletePaymentCard(card.id!!)
        assertFalse(graph.payments.hasPaymentMethods())
    }

    @Test fun tokenizingACardTheUserDoesNotHaveFails() = runBlocking {
        // the server answers 404; the caller must not get a token entity with an empty token
        assertTrue(runCatching { graph.payments.tokenizePaymentCard(1, 999_999) }.isFailure)
    }

    @Test fun webIdentitySession() = runBlocking {
        assertTrue(graph.webIdentity.loadWebIdentity("app-survey", north).token!!.startsWith("ws_"))
    }

    @Test fun updateBlockerWhitelabels() = runBlocking {
        val whitelabels = graph.updateBlocker.observeUpdateBlockers("VORNADO").first { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }.data!!
        assertEquals("vornado", whitelabels.single().brandIdentifier)
    }

    @Test fun mobileAccessSettingsOfTheBuilding() = runBlocking {
        val mac = graph.mac.observeMacImplementation(north).first { it.status == Status.SUCCESS && it.data != null }.data!!
        assertEquals(1, mac.enabled)
        assertEquals("Ask reception for a mobile key.", graph.preferences.getString("noCredentialsMessage", null))
    }

    @Test fun trackingSendsTheEvent() = runBlocking {
        graph.preferences.edit().putBoolean("track_to_helix", true).commit()
        graph.track.trackEvent(TrackEntityV1(TrackEventType.CLICK, mapOf("content_uuid" to "cnt-article-0001")))
        assertEquals("Click", backend.trackedEvents().single().get("event_type").asString)
    }
}
