/*
 * Loads the home feed of the north building against BackendStub, with a new signed-in
 * HomeContentGraph for each test. It checks the order of the sections, the items inside the first
 * two sections, and paging one section at a time.
 */
package com.brilatix.app.data.homecontent

import com.brilatix.stub.backend.BackendStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home feed: the building's content sections with their items, as the home presenter loads them. */
@RunWith(RobolectricTestRunner::class)
class HomeContentTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: HomeContentGraph
    private val north = "bld-north-0001"

    /**
     * The trailing Unit gives setUp the void return JUnit expects.
     */
    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        backend = BackendStub.start()
        graph = HomeContentGraph(backend)
        graph.signIn()
        Unit
    }

    @After fun tearDown() = backend.stop()

    @Test fun sectionsWithTheirItems() = runBlocking(Dispatchers.IO) {
        // Section names are compared as an ordered list; the first section's items are compared as
        // a set, so their order is free, while the second section must hold exactly one item.
        val sections = graph.homeContent.loadCategoryItems(north, null, 10, 0, 10, 0)
        assertEquals(listOf("News", "Events", "Wellbeing", "Food"), sections.map { it.name })
        assertEquals(setOf("Lobby reopens", "Coffee 2 for 1"), sections[0].contents!!.map { it.title }.toSet())
        assertEquals(listOf("Summer party"), sections[1].contents!!.map { it.title })
    }

    /**
     * With offset 1, News is skipped, and limit 1 returns just the next section, Events.
     */
    @Test fun aPageOfOneSectionAtATime() = runBlocking(Dispatchers.IO) {
        // limit 1 from offset 1
        assertEquals(listOf("Events"), graph.homeContent.loadCategoryPage(north, null, 1, 1).map { it.name })
    }
}
