/*
 * Checks the discover presenter against the backend stub. setUp starts the stub, signs in and
 * loads the buildings on an IO thread. The test binds a proxy view that appends every showItems
 * list to shown, and awaitShown runs the main looper until the latest list passes a check. After
 * onViewCreated both audience items appear; after choosing only the Food category, only its item
 * remains.
 */
package com.brilatix.modules.discover

import android.os.Looper
import com.brilatix.app.data.homecontent.HomeContentGraph
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.modules.discover.presenter.DiscoverPresenter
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

/** Discover: the building's audience content by category, and filtered by the chosen categories. */
@RunWith(RobolectricTestRunner::class)
class DiscoverContentTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: HomeContentGraph
    /**
     * Written from the proxy callback on whichever thread the presenter calls the view, and read
     * by awaitShown; both sides lock on the list.
     */
    private val shown = mutableListOf<List<CategoryInfoEntity>>()

    /**
     * Builds a dynamic proxy: each call goes to onCall first, equals compares identity, hashCode
     * uses the identity hash, boolean methods return false, and all else returns null. Methods
     * returning other primitives can't be served, since null can't be unboxed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            onCall(method.name, args)
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as T

    /**
     * Runs the set-up off the main thread; the trailing Unit makes the method return Unit, so it
     * compiles to the void method JUnit requires.
     */
    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        backend = BackendStub.start()
        graph = HomeContentGraph(backend)
        graph.signIn()
        graph.data.buildings.loadBuildingCount()
        Unit
    }

    @After fun tearDown() = backend.stop()

    /** Runs the main looper until the view has been shown a list that [done] accepts. */
    private fun awaitShown(done: (List<String?>) -> Boolean): List<String?> {
        // Ten-second deadline for the view to receive a matching list.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper, so view calls the presenter posts there
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            // Only the latest list counts: its titles are returned when done accepts them, and
            // otherwise the loop polls again.
            synchronized(shown) { shown.lastOrNull() }?.map { it.title }?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        // The failure message shows the titles of the last list shown, or null if none was shown.
        throw AssertionError("not shown; last: ${shown.lastOrNull()?.map { it.title }}")
    }

    @Test fun contentByCategoryThenFiltered() {
        val presenter = DiscoverPresenter(
            fake(DiscoverContract.Router::class.java), graph.homeContent, graph.data.buildings, graph.data.track,
            fake(LocalizedStringsProvider::class.java), fake(NavigationCommandHandler::class.java),
            CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers()
        )
        presenter.bindView(fake(DiscoverContract.View::class.java) { name, args ->
            @Suppress("UNCHECKED_CAST")
            if (name == "showItems") synchronized(shown) { shown.add(args!![0] as List<CategoryInfoEntity>) }
        })
        presenter.onViewCreated()
        // the audience categories of the building, each with its content
        assertEquals(setOf("Morning yoga", "Lunch market"), awaitShown { it.size == 2 }.toSet())

        // Only the Food category's uuid, name and a null third field are given.
        presenter.setSelectedCategories(listOf(CategoryDataEntity("cat-food-0005", "Food", null)))
        // Because only the latest list is checked, the earlier two-item list can't satisfy the
        // size-one check.
        assertEquals(listOf("Lunch market"), awaitShown { it.size == 1 })
    }
}
