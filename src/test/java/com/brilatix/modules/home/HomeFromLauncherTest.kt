package com.brilatix.modules.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.databinding.BottomSheetRsvpBinding
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.home.view.HqoCircleUtilityButtonSkeletonLayoutFactory
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.midavo.view.MidaVoBottomSheet
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonObject
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home screen from the launcher, signed in: its feed's articles drawn, a building switched
 * from the drawer (through the splash, themed), the promoted event RSVP'd and an offer of the feed
 * claimed from their articles, an article's call to action, an event added to the calendar and its
 * address opened in the map, the refreshed home (its flag on) laid out and its buttons working, a pull
 * showing the feed as the server has it, the header of the theme the home loads itself, and the
 * buttons' circle skeleton.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFromLauncherTest {
    // the south building's own feed; the offer and a call to action in the north building's feed
    private val session = SignedInApp { seed ->
        seed.getAsJsonArray("categories").add(JsonObject().apply {
            addProperty("uuid", "cat-commute-0009"); addProperty("building_uuid", "bld-south-0002")
            addProperty("name", "Commute"); addProperty("type", "AudienceContent")
        })
        seed.getAsJsonArray("content").add(JsonObject().apply {
            addProperty("uuid", "cnt-shuttle-0009"); addProperty("id", 209); addProperty("title", "Shuttle times")
            addProperty("category_uuid", "cat-commute-0009"); addProperty("building_uuid", "bld-south-0002")
            addProperty("type", "POST")
        })
        seed.getAsJsonArray("content").map { it.asJsonObject }.forEach {
            when (it.get("uuid").asString) {
                "cnt-offer-0003" -> it.addProperty("category_uuid", "cat-food-0005")
                "cnt-yoga-0005" -> { it.addProperty("cta_label", "Book a mat"); it.addProperty("cta_url", "https://pages.example/yoga") }
            }
        }
    }

    @After fun stop() = session.close()

    /** The titles of the article rows drawn in the home feed, section by section. */
    private fun feed(activity: MainActivity): List<String> {
        val sections = with(session) { activity.homeShown() }?.view?.findViewById<RecyclerView>(R.id.articles_sections_list) ?: return emptyList()
        return (0 until sections.childCount).flatMap { i ->
            val articles = sections.getChildAt(i).findViewById<RecyclerView>(R.id.articles_list)
            (0 until articles.childCount).map { articles.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        }
    }

    /** The titles of the home screen's buttons. */
    @Suppress("UNCHECKED_CAST")
    private fun buttons(activity: MainActivity): List<String?> =
        ((with(session) { activity.homeShown() }?.view?.findViewById<RecyclerView>(R.id.home_top_modules_list)?.adapter as? ListAdapter<TraitEntity, *>)
            ?.currentList ?: emptyList()).map { it.text }

    /** Draws the screen as the display draws a frame (the host draws none), so the drawer's slide moves on. */
    private fun MainActivity.drawFrame(): Boolean = window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))); true }

    private fun title(activity: MainActivity) =
        with(session) { activity.homeShown() }!!.requireView().findViewById<CollapsingToolbarLayout>(R.id.home_collapsing).title?.toString()

    /** The words the home's header draws (the theme's header title is drawn as the header's logo). */
    private fun header(activity: MainActivity): String {
        val words = StringBuilder()
        with(session) { activity.homeShown() }!!.requireView().findViewById<ImageView>(R.id.home_screen_building_logo).drawable
            ?.draw(object : Canvas() { override fun drawText(text: String, x: Float, y: Float, paint: Paint) { words.append(text) } })
        return words.toString()
    }

    /** The row of the drawer's building list that names [building]. */
    private fun row(buildings: RecyclerView, building: String): View {
        assertTrue(session.until { buildings.childCount == 2 })
        return (0 until buildings.childCount).map { buildings.getChildAt(it) }.single { it.findViewById<TextView>(R.id.building_name).text == building }
    }

    /** Taps the feed's article row titled [title]; answers the article screen it opens. */
    private fun openFromFeed(activity: MainActivity, title: String): ArticleViewActivity {
        val sections = with(session) { activity.homeShown() }!!.requireView().findViewById<RecyclerView>(R.id.articles_sections_list)
        (0 until sections.childCount).map { sections.getChildAt(it).findViewById<RecyclerView>(R.id.articles_list) }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .single { it.findViewById<TextView>(R.id.title).text == title }.performClick()
        return article(with(session) { activity.started() })
    }

    private fun article(intent: Intent?): ArticleViewActivity {
        assertEquals(ArticleViewActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(ArticleViewActivity::class.java, intent).setup().get().also { session.settle() }
    }

    private fun ArticleViewActivity.fragment() =
        supportFragmentManager.fragments.filterIsInstance<UniversalArticleViewFragment>().single()

    /** Taps the article's action button; answers the RSVP / claim sheet it opens. */
    private fun ArticleViewActivity.openSheet(): MidaVoBottomSheet {
        val button = fragment().requireView().findViewById<View>(R.id.action_button)
        assertTrue(session.until { button.visibility == View.VISIBLE })
        button.performClick()
        session.settle()
        return fragment().childFragmentManager.fragments.filterIsInstance<MidaVoBottomSheet>().single()
    }

    private fun MidaVoBottomSheet.views() = BottomSheetRsvpBinding.bind(requireView())

    /** The sheet shows its confirmation: the done mark over the title, Done the only button. */
    private fun MidaVoBottomSheet.confirmed() =
        views().rsvpTitle.compoundDrawables[1] != null && views().rsvpCancel.visibility == View.GONE

    private fun ArticleViewActivity.content(): UniversalContentEntity? = fragment().content

    @Test fun theFeedDrawsItsArticlesAndADrawerSwitchOpensTheOtherBuildingThemed() {
        val activity = session.signIn()
        assertTrue("feed: ${feed(activity)}", session.until { feed(activity) == listOf("Morning yoga", "Coffee 2 for 1", "Lunch market") })
        assertEquals("North Tower", title(activity))
        assertEquals("Welcome to North Tower", header(activity))
        assertReadable(with(session) { activity.homeShown() }!!.requireView())

        // the drawer, opened from the home screen's toolbar button, lists the buildings
        val main = (with(session) { activity.shown() } as MainFragment).requireView()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = with(session) { activity.homeShown() }!!.requireView().findViewById<Toolbar>(R.id.home_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(session.until { activity.drawFrame() && drawer.isDrawerOpen(GravityCompat.START) })
        var splashes = 0
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) { if (f is SplashV1Fragment) splashes++ }
        }, false)
        row(main.findViewById(R.id.buildings_list), "South Court").performClick()
        // the splash opens the main screen of the south building: its theme's header, its own feed and buttons, and no
        // promoted post of the north building's
        assertTrue("feed: ${feed(activity)}", session.until { with(session) { activity.shown() }?.view !== main && feed(activity) == listOf("Shuttle times") })
        val south = (with(session) { activity.shown() } as MainFragment).requireView()
        assertEquals("South Court", title(activity))
        assertTrue(session.until { header(activity) == "Welcome to South Court" })
        assertTrue("buttons: ${buttons(activity)}", session.until { buttons(activity) == listOf("Safety", "Mobile Access", "Community", "Shuttle", "Visitors", "See list") })
        assertFalse(with(session) { activity.homeShown() }!!.requireView().findViewById<View>(R.id.promo_tile_view).isShown)
        // its drawer closed, the south building stored as the user's default one (the drawer marks it), one splash on
        // the way
        assertFalse(south.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerVisible(GravityCompat.START))
        assertTrue(row(south.findViewById(R.id.buildings_list), "South Court").isSelected)
        assertTrue(session.call("GET", "api/users/current").contains("\"default_building_uuid\":\"bld-south-0002\""))
        session.settle()
        assertEquals(1, splashes)
    }

    @Test fun thePromotedEventShowsAndIsRsvpdFromItsArticle() {
        val activity = session.signIn()
        val tile = with(session) { activity.homeShown() }!!.requireView().findViewById<View>(R.id.promo_tile_view)
        assertTrue(session.until { tile.visibility == View.VISIBLE && "Summer party" in session.texts(tile) })
        tile.performClick()
        val event = article(with(session) { activity.started() })
        assertTrue(session.until { event.content()?.title == "Summer party" })
        assertReadable(event.fragment().requireView())
        assertEquals(0, event.content()?.claimsDetails?.userCount)

        val sheet = event.openSheet()
        sheet.views().rsvpActionButton.performClick()
        // the confirmation, then Done: the article shows the event again, now attended
        assertTrue(session.until { sheet.confirmed() })
        sheet.views().rsvpActionButton.performClick()
        assertTrue(session.until { event.content()?.claimsDetails?.userCount == 1 })
    }

    @Test fun theEventsArticleAddsItToTheCalendarAndItsAddressOpensTheMap() {
        // the phone's map app handles geo: links
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(session.app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(session.app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        val activity = session.signIn()
        val tile = with(session) { activity.homeShown() }!!.requireView().findViewById<View>(R.id.promo_tile_view)
        assertTrue(session.until { tile.visibility == View.VISIBLE && "Summer party" in session.texts(tile) })
        tile.performClick()
        val event = article(with(session) { activity.started() })
        val view = event.fragment().requireView()
        assertTrue(session.until { "Add to calendar" in session.texts(view) })
        assertReadable(view)

        session.tap(view, "Add to calendar")
        val insert = shadowOf(event).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert?.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert?.data)
        assertEquals("Summer party", insert?.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(Instant.parse("2026-07-01T17:00:00Z").toEpochMilli(), insert?.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(Instant.parse("2026-07-01T20:00:00Z").toEpochMilli(), insert?.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        session.tap(view, "1 North Street, London")
        val map = shadowOf(event).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map?.action)
        assertEquals("geo:51.5072,-0.1276?q=1%20North%20Street%2C%20London", map?.dataString)
    }

    @Test fun theHomeWithSeveralPromotedPostsShowsThemInItsCarousel() {
        val activity = session.signIn { it.putBoolean("show-multiple-promoted-posts", true) }
        val carousel = with(session) { activity.homeShown() }!!.requireView().findViewById<View>(R.id.home_v4_promoted_posts_carousel)
        assertTrue("shown: ${session.texts(carousel)}", session.until { "Summer party" in session.texts(carousel) })
        assertReadable(with(session) { activity.homeShown() }!!.requireView())
        // a tap on the post opens its article
        session.tap(carousel, "Summer party")
        val event = article(with(session) { activity.started() })
        assertTrue(session.until { event.content()?.title == "Summer party" })
    }

    @Test fun theRefreshedHomeShowsItsButtonsPromotedPostAndFeedOneUnderAnotherAndAButtonOpensItsScreen() {
        session.flagsOn("homescreen-ui-refresh")
        val activity = session.signIn()
        assertTrue(session.preferences.getBoolean("homescreen-ui-refresh", false))
        assertTrue("feed: ${feed(activity)}", session.until { feed(activity) == listOf("Morning yoga", "Coffee 2 for 1", "Lunch market") })
        assertTrue("buttons: ${buttons(activity)}", session.until { "Shuttle" in buttons(activity) && buttons(activity).last() == "See list" })
        val home = with(session) { activity.homeShown() }!!.requireView()
        assertEquals("North Tower", title(activity))
        // the header, then the buttons, the promoted post and the feed, one under another
        val tops = listOf(R.id.home_appbar, R.id.home_top_modules_list, R.id.promo_tile_view, R.id.articles_sections_list).map { id ->
            IntArray(2).also { home.findViewById<View>(id).getLocationOnScreen(it) }[1]
        }
        assertEquals("tops: $tops", tops.sorted().distinct(), tops)
        assertReadable(home)
        assertEquals(ShuttleActivity::class.java.name, with(session) { activity.tapHomeButton("Shuttle") }?.component?.className)
    }

    @Test fun anOfferOfTheFeedIsClaimedFromItsArticleAndASecondClaimIsRefused() {
        val activity = session.signIn()
        assertTrue(session.until { "Coffee 2 for 1" in feed(activity) })
        val offer = openFromFeed(activity, "Coffee 2 for 1")
        assertTrue(session.until { offer.content()?.claimsDetails?.userCount == 0 })

        val sheet = offer.openSheet()
        sheet.views().rsvpActionButton.performClick()
        assertTrue(session.until { sheet.confirmed() })
        // one claim per user: the server refuses the next one and the sheet shows the error
        sheet.presenter.handleClaimOfferClick("cnt-offer-0003")
        assertTrue(session.until { sheet.views().rsvpCancelPrevious.visibility == View.GONE })
        sheet.views().rsvpActionButton.performClick()
        assertTrue(session.until { offer.content()?.claimsDetails?.userCount == 1 })
    }

    @Test fun anArticleOfTheFeedOpensAndItsActionButtonOpensItsLink() {
        val activity = session.signIn()
        assertTrue(session.until { "Morning yoga" in feed(activity) })
        val yoga = openFromFeed(activity, "Morning yoga")
        val button = yoga.fragment().requireView().findViewById<TextView>(R.id.action_button)
        assertTrue(session.until { button.visibility == View.VISIBLE })
        assertEquals("Book a mat", button.text.toString())
        assertReadable(yoga.fragment().requireView())
        button.performClick()
        session.settle()
        val link = shadowOf(yoga).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link?.action)
        assertEquals("https://pages.example/yoga", link?.dataString)
    }

    @Test fun aPullShowsTheFeedAsTheServerHasItNow() {
        val activity = session.signIn()
        assertTrue("feed: ${feed(activity)}", session.until { feed(activity) == listOf("Morning yoga", "Coffee 2 for 1", "Lunch market") })
        // the building's staff take the lunch market post down
        session.call("DELETE", "api/tenant/v2/buildings/bld-north-0001/content/cnt-lunch-0006")
        session.pull(with(session) { activity.homeShown() }!!.requireView() as SwipeRefreshLayout)
        assertTrue("feed: ${feed(activity)}", session.until { feed(activity) == listOf("Morning yoga", "Coffee 2 for 1") })
    }

    @Test fun aHomeOpenedWithoutItsThemeLoadsItAndShowsTheBuildingsHeader() {
        val activity = session.signIn()
        assertTrue("feed: ${feed(activity)}", session.until { "Morning yoga" in feed(activity) })
        // the theme service is down as the user switches to the south building: the splash opens its home without it
        session.backend.makeUnavailable("api/buildings/bld-south-0002/theme")
        val main = (with(session) { activity.shown() } as MainFragment).requireView()
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        row(main.findViewById(R.id.buildings_list), "South Court").performClick()
        assertTrue("feed: ${feed(activity)}", session.until { with(session) { activity.shown() }?.view !== main && feed(activity) == listOf("Shuttle times") })
        assertNotEquals("Welcome to South Court", header(activity))
        // back up, a pull has the home load the theme itself
        session.backend.makeAvailable("api/buildings/bld-south-0002/theme")
        session.pull(with(session) { activity.homeShown() }!!.requireView() as SwipeRefreshLayout)
        assertTrue("header: ${header(activity)}", session.until { header(activity) == "Welcome to South Court" })
    }

    @Test fun theButtonsListShowsTheCircleSkeletonRows() {
        val activity = session.signIn()
        assertTrue("buttons: ${buttons(activity)}", session.until { buttons(activity).lastOrNull() == "See list" })
        val list = with(session) { activity.homeShown() }!!.requireView().findViewById<RecyclerView>(R.id.home_top_modules_list)
        HqoCircleUtilityButtonSkeletonLayoutFactory(list, 3, 8, SkeletonConfig.default(list.context))().showSkeleton()
        assertTrue(session.until { list.childCount == 3 && list.getChildAt(0).findViewById<View>(R.id.skeleton_circle_item_1_image) != null })
    }

    @Test fun aButtonsIntentLinkOnTheHomeOrInItsListOpensNoScreenOfTheAppsOwn() = with(SignedInApp { seed ->
        // the north building's first button, on its home, and its last, in the list, link to a screen of the app
        val buttons = seed.getAsJsonArray("utility_buttons")
        buttons[0].asJsonObject.apply { addProperty("type", "NATIVELINK"); addProperty("text", "My profile")
            addProperty("url", "intent:#Intent;component=com.brilatix/com.brilatix.modules.profile.view.ProfileActivity;end") }
        buttons.add(buttons[0].asJsonObject.deepCopy().apply { addProperty("uuid", "btn-profile-0017"); addProperty("text", "Profile") })
    }) {
        try {
            val activity = signIn()
            assertNotEquals(ProfileActivity::class.java.name, activity.tapHomeButton("My profile")?.component?.className)
            assertNotEquals(ProfileActivity::class.java.name, activity.tapHomeButton("Profile")?.component?.className)
        } finally {
            close()
        }
    }

    // the building's theme gives its gradient no start colour: the home still shows its buttons
    @Test fun aSecondTemplateThemeWithOnlyItsEndColourShowsTheHomesButtons() = homeButtonsWithOnlyAnEndColour("Theme_2")

    @Test fun aThirdTemplateThemeWithOnlyItsEndColourShowsTheHomesButtons() = homeButtonsWithOnlyAnEndColour("Theme_3")

    private fun homeButtonsWithOnlyAnEndColour(template: String) = with(SignedInApp { seed ->
        seed.getAsJsonArray("buildings")[0].asJsonObject.getAsJsonObject("theme").apply { remove("gradient_1"); addProperty("template_name", template) }
    }) {
        try {
            val activity = signIn()
            @Suppress("UNCHECKED_CAST")
            fun shown() = (activity.homeShown()?.view?.findViewById<RecyclerView>(R.id.home_top_modules_list)?.adapter as? ListAdapter<TraitEntity, *>)
                ?.currentList?.map { it.text }
            assertTrue("$template: ${shown()}", until { shown()?.lastOrNull() == "See list" })
        } finally {
            close()
        }
    }
}
