package com.brilatix.modules.community

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import com.brilatix.modules.buildings.v2.view.BuildingsV2Activity
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapterV2
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.modules.profile.view.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The building pickers (v1 from the drawer's profile, v2 as the profile v2 opens it): the main screen reopens with the chosen building's content. */
@RunWith(RobolectricTestRunner::class)
class BuildingSwitchTest {
    // South Court's news is of a kind the home feed shows (the feed shows audience content)
    private val app = SignedInApp { seed ->
        seed.getAsJsonArray("categories").map { it.asJsonObject }.single { it["uuid"].asString == "cat-news-0003" }
            .addProperty("type", "AudienceContent")
    }

    @After fun tearDown() = app.close()

    @Test fun pickerV1ReopensTheMainScreenWithTheChosenBuilding() = with(app) {
        val main = signIn()
        val profile = open<ProfileActivity>(main.drawer(R.id.drawer_nav_profile))
        // the profile's "my buildings" row
        profile.findViewById<View>(R.id.first_menu_item).performClick()
        val picker = profile.waitFor(BuildingsV1Fragment::class.java)!!
        tap(picker.requireView(), "South Court")
        assertReadable(picker.requireView())
        // confirmed, then the success dialog closed
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertShowsSouthCourt(profile.started())
    }

    @Test fun pickerV2ReopensTheMainScreenWithTheChosenBuilding() = with(app) {
        val main = signIn()
        val picker = open<BuildingsV2Activity>(Intent(main, BuildingsV2Activity::class.java))
        tap(picker.findViewById(R.id.buildings_list), "South Court")
        assertReadable(picker.window.decorView)
        picker.findViewById<View>(R.id.building_selection_button).performClick()
        assertShowsSouthCourt(picker.started())
    }

    @Test fun aBuildingSelectedBeforeTheV2DrawersListHoldsItIsTheSelectedOneOnceItArrives() = with(app) {
        // the drawer's v2 building list, as its flag switches it on
        flagsOn("user-profile-and-building-list-ui-update")
        val main = signIn()
        fun views(view: View): List<View> = listOf(view) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val adapter = views(main.window.decorView).filterIsInstance<RecyclerView>().map { it.adapter }
            .filterIsInstance<MainSelectorBuildingAdapterV2>().single()
        waitUntil("both buildings") { adapter.itemCount == 2 }
        val (north, south) = adapter.currentList
        // North Tower selected while the list does not hold South Court yet
        adapter.setSelectedId(north.uuid)
        adapter.submitList(mutableListOf(north))
        settle()
        // South Court chosen, then the list with it arrives
        adapter.setSelectedId(south.uuid)
        adapter.submitList(mutableListOf(north, south))
        settle()
        assertEquals(1, adapter.getSelectedPosition())
    }

    /** The main screen started shows the home feed of South Court (its news), not North Tower's (wellbeing and food). */
    private fun SignedInApp.assertShowsSouthCourt(opened: Intent?) {
        assertTrue("opened: $opened", opened?.component?.className == MainActivity::class.java.name)
        val main = open<MainActivity>(opened!!)
        main.waitFor(MainFragment::class.java)
        // the splash may open the main screen again once the user's details are in: the feed of the one shown last
        fun feed() = main.home().requireView().findViewById<RecyclerView>(R.id.articles_sections_list)
        waitUntil("the home feed") { (feed().adapter?.itemCount ?: 0) > 0 }
        shown(feed(), "News")
        assertEquals(1, feed().adapter!!.itemCount)
    }
}
