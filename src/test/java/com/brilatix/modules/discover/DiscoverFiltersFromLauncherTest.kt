package com.brilatix.modules.discover

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.main.view.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Discover from the launcher, signed in: the Filters screen narrows its list to the chosen category. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFiltersFromLauncherTest {
    private val session = SignedInApp()

    @After fun stop() = session.close()

    @Test fun theFiltersScreenNarrowsTheDiscoverList() {
        val activity = session.signIn()
        val main = with(session) { activity.shown() } as MainFragment
        main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bottom_nav_discover
        session.settle()
        val discover = main.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().requireView()
        val list = discover.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        fun shown() = ((list.adapter as? ListAdapter<CategoryInfoEntity, *>)?.currentList ?: emptyList()).map { it.title }
        assertTrue("shown: ${shown()}", session.until { shown().toSet() == setOf("Morning yoga", "Lunch market") })
        // with results, no "nothing to discover" text
        assertFalse(discover.findViewById<View>(R.id.no_content_title).isShown)
        assertReadable(discover)

        discover.findViewById<View>(R.id.filter).performClick()
        session.settle()
        val request = shadowOf(activity).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val filters = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent)
            .setup().get()
        val rows = filters.findViewById<RecyclerView>(R.id.filters_list)
        assertTrue(session.until { rows.childCount == 2 })
        assertReadable(filters.window.decorView)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == "Food" }.performClick()
        filters.findViewById<View>(R.id.show_results).performClick()
        session.settle()
        assertTrue(filters.isFinishing)

        shadowOf(activity).receiveResult(request.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        assertTrue("shown: ${shown()}", session.until { shown() == listOf("Lunch market") })
    }
}
