/*
 * Tests the article view of home content against BackendStub through a HomeContentGraph that is
 * started and signed in anew for each test. The content helper collects the repository flow until
 * a successful emission carrying data, skipping earlier emissions without data. Event and offer
 * tests change state through the events repository, then load the content again and read its claim
 * status.
 */
package com.brilatix.app.data.homecontent

import com.brilatix.app.data.homecontent.entities.UniversalContentRequest
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.homecontent.ClaimableStatusEntity
import com.brilatix.stub.backend.BackendStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Article view: content by uuid with the building's sanitised tags; events and offers attended, claimed and cancelled. */
@RunWith(RobolectricTestRunner::class)
class ArticleContentTest {
    /**
     * A new backend per test, stopped in tearDown so no test sees another's state.
     */
    private lateinit var backend: BackendStub
    private lateinit var graph: HomeContentGraph
    private val north = "bld-north-0001"

    /**
     * Blocks because signIn is suspending; the trailing Unit makes setUp return Unit, which
     * compiles to the void method JUnit requires.
     */
    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        backend = BackendStub.start()
        graph = HomeContentGraph(backend)
        graph.signIn()
        Unit
    }

    @After fun tearDown() = backend.stop()

    /**
     * first suspends until a successful emission with data; if the flow ends without one, first
     * throws and the test fails.
     */
    private suspend fun content(uuid: String) = graph.universalContent.loadUniversalContent(UniversalContentRequest(north, uuid))
        .first { it.status == Status.SUCCESS && it.data != null }.data!!

    @Test fun contentByUuidWithItsSanitisedTags() = runBlocking(Dispatchers.IO) {
        assertEquals("Lobby reopens", content("cnt-article-0001").title)
        // Only the first emission of tags is read; containsAll passes even if the building has
        // further tags.
        val tags = graph.universalContent.observeContentTags(north).first().map { it.tag }
        assertTrue(tags.containsAll(listOf("p", "b", "a")))
    }

    @Test fun eventAttendedAndCancelled() = runBlocking(Dispatchers.IO) {
        graph.events.acceptAttendance(north, "cnt-event-0002")
        assertEquals(ClaimableStatusEntity.ATTENDING, content("cnt-event-0002").claimsDetails?.status)
        graph.events.cancelAttendance("cnt-event-0002")
        // a second cancel is refused: the user no longer attends
        val refused = runCatching { graph.events.cancelAttendance("cnt-event-0002") }.exceptionOrNull()
        // If the second cancel succeeded, refused would be null and the cast would throw, failing
        // the test just as a different status code would.
        assertEquals(409, (refused as HttpException).code())
    }

    @Test fun offerClaimedAndCancelled() = runBlocking(Dispatchers.IO) {
        graph.events.claimOffer(north, "cnt-offer-0003")
        assertEquals(ClaimableStatusEntity.CONFIRMED, content("cnt-offer-0003").claimsDetails?.status)
        graph.events.cancelClaimedOffer(north, "cnt-offer-0003")
        // The safe call makes this pass whether the claim details are gone or only their status is
        // null.
        assertEquals(null, content("cnt-offer-0003").claimsDetails?.status)
    }
}
