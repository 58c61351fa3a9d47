package com.brilatix.modules.community

import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The amenities of the user's building by category, and an amenity's details. */
@RunWith(RobolectricTestRunner::class)
class AmenitiesScreensTest {

    private val support = CommunityTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun amenitiesByCategoryThenOneAmenitysDetails() = with(support) {
        val list = AmenitiesPresenter(recorder(AmenitiesContract.Router::class.java), graph.amenities, graph.buildings,
            graph.preferences, localization, graph.track, graph.scope, graph.dispatchers)
        list.bindView(recorder(AmenitiesContract.View::class.java))
        list.onViewCreated()
        @Suppress("UNCHECKED_CAST")
        val categories = awaitCall("showCategories")[0] as List<AmenityCategoryEntity>
        assertEquals(setOf("Wellness", "Spaces"), categories.map { it.name }.toSet())
        val gym = categories.flatMap { it.amenities.orEmpty() }.single { it.name == "Gym" }

        // the details screen: the amenity shown after its click is tracked, its links routed by scheme
        val details = AmenityDetailsPresenter(graph.context, recorder(AmenityDetailsContract.Router::class.java), graph.track,
            localization, graph.scope, graph.dispatchers)
        details.bindView(recorder(AmenityDetailsContract.View::class.java))
        details.handleAmenityEntity(gym)
        assertEquals(gym, awaitCall("showAmenity")[0] as AmenityEntity)
        details.handleUrlClick("mailto:desk@example.com")
        assertEquals(listOf("desk@example.com"), awaitCall("composeEmail"))
        details.handleUrlClick("https://gym.example/book")
        assertEquals(listOf("https://gym.example/book"), awaitCall("openUrl"))
    }
}
