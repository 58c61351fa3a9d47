/*
 * Exercises MidaVoPresenter's event RSVP and offer-claim handlers against a BackendStub server
 * through HomeContentGraph. setUp signs in and loads the building count before any presenter
 * exists. The presenter's view is a proxy that appends each call to a shared list. await idles the
 * main looper until a named call appears, answers its first argument and clears the list, so each
 * step sees only calls made after the previous match.
 */
package com.brilatix.modules.midavo

import android.os.Looper
import com.brilatix.app.data.homecontent.HomeContentGraph
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.EventPostEntity
import com.brilatix.entities.homecontent.OfferDataEntity
import com.brilatix.modules.midavo.contract.MidaVoContract
import com.brilatix.modules.midavo.presenter.MidaVoPresenter
import com.brilatix.stub.backend.BackendStub
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Events and offers from the article's sheet: attend and cancel, claim and cancel, a refused cancel shown as an error. */
@RunWith(RobolectricTestRunner::class)
class ArticleEventsOffersTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: HomeContentGraph
    /**
     * Holds each view call as its name and first argument only. Every read and write locks the
     * list.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            onCall(method.name, args)
            // equals and hashCode answer by identity. Boolean methods need a primitive false,
            // because null would fail unboxing, and every other method gets null.
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as T

    /**
     * The sign-in and building load run on an IO thread while the test thread blocks. The trailing
     * Unit gives the JUnit method a Unit result.
     */
    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        backend = BackendStub.start()
        graph = HomeContentGraph(backend)
        graph.signIn()
        graph.data.buildings.loadBuildingCount()
        Unit
    }

    @After fun tearDown() = backend.stop()

    /** Runs the main looper until the view is told [name]; answers its argument. */
    private fun await(name: String): Any? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Clearing the whole list on a match drops older calls, so the second close and
            // showRsvpError must be fresh calls from the step just taken.
            synchronized(calls) { calls.firstOrNull { it.first == name }?.also { calls.clear() } }?.let { return it.second }
            Thread.sleep(10)
        }
        throw AssertionError("$name not called; calls: $calls")
    }

    @Test fun eventAttendedAndCancelledOfferClaimedAndCancelled() {
        val presenter = MidaVoPresenter(
            graph.events, fake(LocalizedStringsProvider::class.java), graph.data.track, graph.data.buildings,
            CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers()
        )
        presenter.bindView(fake(MidaVoContract.View::class.java) { name, args ->
            synchronized(calls) { calls.add(name to args?.firstOrNull()) }
        })

        presenter.handleRsvpConfirmClick("cnt-event-0002")
        assertEquals("Summer party", (await("showEvent") as EventPostEntity).title)
        presenter.handleRsvpCancelClick("cnt-event-0002")
        await("close")
        // no longer attending: a second cancel is refused and shown as an error
        presenter.handleRsvpCancelClick("cnt-event-0002")
        await("showRsvpError")

        // The offer takes the same claim-then-cancel path, and its cancel also ends in close.
        presenter.handleClaimOfferClick("cnt-offer-0003")
        assertEquals("Coffee 2 for 1", (await("showOffer") as OfferDataEntity).title)
        presenter.handleCancelClaimedOfferClick("cnt-offer-0003")
        await("close")
    }
}
