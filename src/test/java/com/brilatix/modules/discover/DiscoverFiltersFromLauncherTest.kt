package com.brilatix.modules.discover

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Discover from the launcher, signed in: the categories chosen on the Filters screen narrow its list when the main
 * screen resumes, and a category without posts shows the no-results view; a pull shows the posts as the building now
 * has them.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverFiltersFromLauncherTest {
    // a Perks category with a post, and a Parking category with none, beside North Tower's Wellbeing and Food
    private val session = SignedInApp { seed ->
        for ((uuid, name) in listOf("cat-perks-0006" to "Perks", "cat-parking-0007" to "Parking")) seed.getAsJsonArray("categories").add(JsonObject().apply {
            addProperty("uuid", uuid); addProperty("building_uuid", "bld-north-0001"); addProperty("name", name); addProperty("type", "AudienceContent")
        })
        seed.getAsJsonArray("content").add(JsonObject().apply {
            addProperty("uuid", "cnt-gym-0007"); addProperty("id", 207); addProperty("title", "Gym discount")
            addProperty("category_uuid", "cat-perks-0006"); addProperty("building_uuid", "bld-north-0001"); addProperty("type", "POST")
        })
    }

    @After fun stop() = session.close()

    /** Signed in, the Discover tab opened with the building's three posts listed: the screen, the tab's view, what its list shows. */
    private fun openDiscover(): Triple<MainActivity, View, () -> List<String?>> {
        val activity = session.signIn()
        val main = with(session) { activity.shown() } as MainFragment
        main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bottom_nav_discover
        session.settle()
        val discover = main.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().requireView()
        val list = discover.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val shown = { ((list.adapter as? ListAdapter<CategoryInfoEntity, *>)?.currentList ?: emptyList()).map { it.title } }
        assertTrue("shown: ${shown()}", session.until { shown().toSet() == setOf("Morning yoga", "Lunch market", "Gym discount") })
        return Triple(activity, discover, shown)
    }

    @Test fun aPullShowsThePostsAsTheBuildingNowHasThemAndStopsTheSpinner() {
        val (_, discover, shown) = openDiscover()

        // the building's content manager takes the gym post off; the user pulls the list down
        session.call("DELETE", "api/tenant/v2/buildings/bld-north-0001/content/cnt-gym-0007")
        val refresh = discover.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        session.pull(refresh)
        assertTrue("shown: ${shown()}, refreshing: ${refresh.isRefreshing}",
            session.until { shown().toSet() == setOf("Morning yoga", "Lunch market") && !refresh.isRefreshing })
        assertReadable(discover)
    }

    @Test fun theCategoriesChosenOnTheFiltersScreenStayOnReturn() {
        val (activity, discover, shown) = openDiscover()
        val list = discover.findViewById<RecyclerView>(R.id.recycler_view)
        // with results, no "nothing to discover" text
        assertFalse(discover.findViewById<View>(R.id.no_content_title).isShown)
        assertReadable(discover)

        /** Opens the Filters screen from Discover, chooses [names] there (after Clear all), shows the results and returns. */
        fun filter(vararg names: String) {
            discover.findViewById<View>(R.id.filter).performClick()
            session.settle()
            val request = shadowOf(activity).nextStartedActivityForResult
            // the main screen leaves the foreground while the Filters screen shows
            session.screen.pause().stop()
            @Suppress("UNCHECKED_CAST")
            val filters = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent)
                .setup().get()
            val rows = filters.findViewById<RecyclerView>(R.id.filters_list)
            assertTrue(session.until { rows.childCount == 4 })
            assertReadable(filters.window.decorView)
            filters.findViewById<View>(R.id.clear_all).performClick()
            session.settle()
            for (name in names) (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == name }.performClick()
            filters.findViewById<View>(R.id.show_results).performClick()
            session.settle()
            assertTrue(filters.isFinishing)
            // back on the main screen: the result, then the screen resumes
            shadowOf(activity).receiveResult(request.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
            session.screen.restart().resume()
            session.settle()
        }

        filter("Perks", "Food")
        assertTrue("shown: ${shown()}", session.until { shown().toSet() == setOf("Lunch market", "Gym discount") })
        assertTrue(list.isShown)
        assertReadable(discover)

        filter("Parking")
        assertTrue("shown: ${shown()}", session.until { shown().isEmpty() && discover.findViewById<View>(R.id.no_content_title).isShown })
        assertFalse(list.isShown)
        assertReadable(discover)
    }
}
