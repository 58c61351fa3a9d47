package com.brilatix.modules.discover

import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.app.data.homecontent.HomeContentGraph
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.app.data.traits.di.TraitsModule
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.filters.presenter.FiltersPresenter
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter
import com.brilatix.modules.spotlight.view.SpotlightFragment
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import com.brilatix.modules.viewall.router.ViewAllModulesRouter
import com.brilatix.modules.viewall.view.ViewAllModuleFragment
import com.brilatix.stub.backend.BackendStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Spotlight: the building's secondary content by category, anew after a pull on its tab; view all: the building's
 * modules in order;
 * filters: the audience categories, the chosen ones returned.
 */
@RunWith(RobolectricTestRunner::class)
class SpotlightFiltersTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: HomeContentGraph
    private val calls = mutableListOf<Pair<String, Array<Any?>?>>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            synchronized(calls) { calls.add(method.name to args) }
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as T

    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        // the seed with one spotlight (secondary content) category in the north building
        val seed = JsonParser.parseString(File(BackendStub.DEFAULT_SEED).readText()).asJsonObject
        seed.getAsJsonArray("categories").add(JsonObject().apply {
            addProperty("uuid", "cat-spot-0009"); addProperty("building_uuid", "bld-north-0001")
            addProperty("name", "Highlights"); addProperty("type", "SecondaryContent")
        })
        seed.getAsJsonArray("content").add(JsonObject().apply {
            addProperty("uuid", "cnt-spot-0009"); addProperty("title", "Roof garden")
            addProperty("category_uuid", "cat-spot-0009"); addProperty("building_uuid", "bld-north-0001")
            addProperty("type", "POST")
        })
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        backend = BackendStub.start(file.toPath())
        graph = HomeContentGraph(backend)
        graph.signIn()
        graph.data.buildings.loadBuildingCount()
        Unit
    }

    @After fun tearDown() = backend.stop()

    @Suppress("UNCHECKED_CAST")
    private fun <T> await(name: String, done: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(calls) { calls.lastOrNull { it.first == name } }?.let { (it.second!![0] as T).takeIf(done)?.let { v -> return v } }
            Thread.sleep(10)
        }
        throw AssertionError("no $name; calls: ${calls.map { it.first }}")
    }

    @Test fun spotlightShowsTheSecondaryCategoriesWithTheirContent() {
        val presenter = SpotlightPresenter(fake(SpotlightContract.Router::class.java), graph.homeContent, graph.data.buildings,
            graph.data.track, fake(LocalizedStringsProvider::class.java), graph.data.preferences,
            CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers())
        presenter.bindView(fake(SpotlightContract.View::class.java))
        presenter.onViewCreated()
        val shown = await<List<CategoryDataEntity>>("showCategories") { list -> list.any { !it.contents.isNullOrEmpty() } }
        assertEquals(listOf("Highlights" to listOf("Roof garden")), shown.map { it.name to it.contents!!.map { c -> c.title } })
    }

    @Test fun aPullOnTheSpotlightTabShowsItsPostsAsTheBuildingNowHasThemAndStopsTheSpinner() {
        // North Tower's spotlight "Highlights" with two posts
        val session = SignedInApp { seed ->
            seed.getAsJsonArray("buildings")[0].asJsonObject.add("secondary_content", JsonObject().apply {
                addProperty("uuid", "cat-spot-0009"); addProperty("name", "Highlights"); addProperty("image_url", "")
            })
            seed.getAsJsonArray("categories").add(JsonObject().apply {
                addProperty("uuid", "cat-spot-0009"); addProperty("building_uuid", "bld-north-0001")
                addProperty("name", "Highlights"); addProperty("type", "SecondaryContent")
            })
            for ((uuid, title) in listOf("cnt-spot-0009" to "Roof garden", "cnt-spot-0010" to "Sky lounge")) seed.getAsJsonArray("content").add(JsonObject().apply {
                addProperty("uuid", uuid); addProperty("title", title); addProperty("category_uuid", "cat-spot-0009")
                addProperty("building_uuid", "bld-north-0001"); addProperty("type", "POST")
            })
        }
        try {
            val main = with(session) { signIn().shown() } as MainFragment
            main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bottom_nav_spotlight
            session.settle()
            val spotlight = main.childFragmentManager.fragments.filterIsInstance<SpotlightFragment>().single().requireView()
            val list = spotlight.findViewById<RecyclerView>(R.id.content_list)
            @Suppress("UNCHECKED_CAST")
            fun shown() = ((list.adapter as? ListAdapter<CategoryDataEntity, *>)?.currentList ?: emptyList())
                .flatMap { category -> category.contents.orEmpty().map { "${category.name}: ${it.title}" } }
            assertTrue("shown: ${shown()}", session.until { shown() == listOf("Highlights: Roof garden", "Highlights: Sky lounge") })

            // the building's content manager takes one post off; the user pulls the list down
            session.call("DELETE", "api/tenant/v2/buildings/bld-north-0001/content/cnt-spot-0010")
            val refresh = spotlight.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            session.pull(refresh)
            assertTrue("shown: ${shown()}, refreshing: ${refresh.isRefreshing}",
                session.until { shown() == listOf("Highlights: Roof garden") && !refresh.isRefreshing })
            assertReadable(spotlight)
        } finally {
            session.close()
        }
    }

    @Test fun filtersListTheAudienceCategoriesAndReturnTheChosenOnes() {
        val presenter = FiltersPresenter(fake(FiltersContract.Router::class.java), graph.homeContent, graph.data.buildings,
            fake(LocalizedStringsProvider::class.java), graph.data.track,
            CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers())
        presenter.bindView(fake(FiltersContract.View::class.java))
        presenter.onViewCreated()
        val categories = await<List<CategoryDataEntity>>("showCategories")
        assertEquals(setOf("Wellbeing", "Food"), categories.map { it.name }.toSet())

        val food = categories.first { it.name == "Food" }
        presenter.selectedCategories.add(food)
        presenter.submitSelection()
        val result = await<Bundle>("finishWithResult")
        @Suppress("DEPRECATION")
        assertEquals(listOf("cat-food-0005"),
            result.getParcelableArrayList<CategoryDataEntity>("selected_filter_categories")!!.map { it.uuid })
    }

    @Test fun viewAllListsTheBuildingsModulesInOrder() {
        val d = graph.data
        val buttons = UtilityButtonsRepositoryImpl(d.preferences,
            TraitsModule.provideApiService(d.baseUrl, d.authHeader, d.headers, d.language, d.chucker), d.utilityButtonDao)
        val presenter = ViewAllModulesPresenter(d.context, ViewAllModulesRouter(ViewAllModuleFragment()), d.buildings, buttons,
            d.tokenProvider, d.preferences, fake(LocalizedStringsProvider::class.java), d.track,
            fake(ZendeskCredentialsProvider::class.java), d.userInfo, d.mac,
            CoroutinesModule.provideCoroutineScope(), CoroutinesModule.provideCoroutineDispatchers())
        presenter.bindView(fake(ViewAllModulesContract.View::class.java))
        presenter.onViewCreated()
        assertEquals(listOf("Safety", "Order ahead", "Lift", "Community", "Office capacity", "Shuttle", "Companies", "Amenities",
            "Visitors", "Merchants"), await<List<TraitEntity>>("showItems") { it.isNotEmpty() }.map { it.name })
    }
}
