package com.brilatix.modules.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.entities.DeepLinkScreen
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import com.brilatix.notifications.BrazeNotificationActionsReceiver
import com.brilatix.utils.extensions.parseDeepLink
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonObject
import io.branch.referral.Branch
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Notifications and Profile deep links, opened from the launcher by the signed-in user, open their own screens; a link
 * to content that is gone shows its dialog; a Branch link to a post of another building opens that building, then the
 * post; an opened Braze push reaches its receiver, which opens its link; a link carrying a booking action serializes
 * into the bundle the splash hands on.
 */
@RunWith(RobolectricTestRunner::class)
class MainDeepLinksFromLauncherTest {
    private val session = SignedInApp()

    @After fun stop() = session.close()

    /**
     * Starts the app with a link to [screen], in the extras MainActivity hands its splash (as the app's
     * own restarts carry a link); answers the screens it opens of the two.
     */
    private fun openLink(screen: DeepLinkScreen): List<String?> {
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("handle_navigation_command", true)
            .putExtra("deeplink_params", BranchDeepLink(screen = screen))
        val activity = session.launch(link)
        val opened = mutableListOf<String?>()
        session.until {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { opened.add(it.component?.className) }
            opened.any { it == NotificationsSettingsV1Activity::class.java.name || it == ProfileActivity::class.java.name }
        }
        session.settle()
        generateSequence { shadowOf(activity).nextStartedActivity }.forEach { opened.add(it.component?.className) }
        return opened.filter { it == NotificationsSettingsV1Activity::class.java.name || it == ProfileActivity::class.java.name }.distinct()
    }

    @Test fun aLinkToRemovedContentShowsItsDialogInsteadOfLoadingOnAndOn() {
        session.signIn()
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("handle_navigation_command", true)
            .putExtra("deeplink_params", BranchDeepLink(contentUuid = "cnt-removed-0099"))
        val activity = session.launch(link)
        var opened: Intent? = null
        session.until { generateSequence { shadowOf(activity).nextStartedActivity }.forEach { if (it.component?.className == ArticleViewActivity::class.java.name) opened = it }; opened != null }
        val article = session.open<ArticleViewActivity>(opened!!)
        assertTrue(session.until { NoConnectionDialogFragment.find(article.supportFragmentManager) != null })
    }

    @Test fun aBranchLinkToAPostOfTheOtherBuildingOpensThatBuildingThenThePost() {
        // the Branch SDK as the app's own process starts it: the one an earlier test's app set up (static, bound to that
        // app) dropped, this app's taken up
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        Branch.getAutoInstance(session.app)
        session.branchAtBackend()
        val activity = session.signIn()
        // a link to a post of South Court, made at the link service as the app makes its own links
        val link = JSONObject(session.call("POST", "v1/url", JsonObject().apply {
            addProperty("branch_key", "key_live_local_stand_in")
            add("data", JsonObject().apply { addProperty("building_uuid", "bld-south-0002"); addProperty("content_uuid", "cnt-article-0004") })
        })).getString("url")
        var splashes = 0
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) { if (f is SplashV1Fragment) splashes++ }
        }, false)
        // opened while the app shows North Tower's home: the splash opens South Court's main screen, which opens the post
        session.screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val posts = mutableListOf<Intent>()
        fun opened() = posts.apply { generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component?.className == ArticleViewActivity::class.java.name }.forEach { add(it) } }
        assertTrue(session.until { opened().isNotEmpty() })
        assertTrue(session.until { with(session) { activity.homeShown() }?.view?.findViewById<CollapsingToolbarLayout>(R.id.home_collapsing)?.title == "South Court" })
        session.shown(session.open<ArticleViewActivity>(posts.single()).window.decorView, "Bike storage")
        session.settle()
        assertEquals(1, opened().size)
        assertEquals(1, splashes)
    }

    @Test fun anOpenedBrazePushReachesItsReceiverAndOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val push = Intent("com.braze.push.intent.NOTIFICATION_OPENED").setPackage(app.packageName).putExtra("uri", "https://pages.example/news")
        assertEquals(listOf(BrazeNotificationActionsReceiver::class.java.name), app.packageManager.queryBroadcastReceivers(push, 0).map { it.activityInfo.name })
        app.sendBroadcast(push)
        session.settle()
        val page = shadowOf(app).nextStartedActivity
        assertEquals("https://pages.example/news", page?.dataString)
    }

    @Test fun aLinkWithABookingActionSerializesAsTheSplashPassesIt() {
        val link = JSONObject("""{"action":{"showBookingDetails":{"transactionUuid":"tx-0001"}}}""").parseDeepLink()
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).apply { writeObject(link); flush() } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as BranchDeepLink
        assertEquals("tx-0001", read.action?.showBookingDetails?.transactionUuid)
    }

    @Test fun theNotificationsAndProfileLinksOpenTheirOwnScreens() {
        session.signIn()
        assertEquals(listOf(NotificationsSettingsV1Activity::class.java.name), openLink(DeepLinkScreen.Notifications))
        assertEquals(listOf(ProfileActivity::class.java.name), openLink(DeepLinkScreen.Profile))
    }
}
