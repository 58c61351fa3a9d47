package com.brilatix.app.data.homecontent

import com.brilatix.entities.homecontent.CategoryTypeEntity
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

    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        backend = BackendStub.start()
        graph = HomeContentGraph(backend)
        graph.signIn()
        Unit
    }

    @After fun tearDown() = backend.stop()

    @Test fun sectionsWithTheirItems() = runBlocking(Dispatchers.IO) {
        val sections = graph.homeContent.loadCategoryItems(north, null, 10, 0, 10, 0)
        assertEquals(listOf("News", "Events", "Wellbeing", "Food"), sections.map { it.name })
        assertEquals(setOf("Lobby reopens", "Coffee 2 for 1"), sections[0].contents!!.map { it.title }.toSet())
        assertEquals(listOf("Summer party"), sections[1].contents!!.map { it.title })
    }

    @Test fun aPageOfOneSectionAtATime() = runBlocking(Dispatchers.IO) {
        // limit 1 from offset 1
        assertEquals(listOf("Events"), graph.homeContent.loadCategoryPage(north, null, 1, 1).map { it.name })
    }

    @Test fun sectionsAreCachedAndReadBackWithoutTheServer() = runBlocking(Dispatchers.IO) {
        graph.homeContent.loadCategoryItems(north, CategoryTypeEntity.AudienceContent, 10, 0, 10, 0)
        backend.stop()
        // the splash and home screens read the audience sections from Room alone
        val cached = graph.homeContent.loadCategoriesByTypes(north, listOf(CategoryTypeEntity.AudienceContent), 10)
        assertEquals(listOf("Wellbeing", "Food"), cached.map { it.name })
        assertEquals(listOf(listOf("Morning yoga"), listOf("Lunch market")), cached.map { c -> c.contents!!.map { it.title } })
    }
}
