package com.brilatix.modules.community

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.app.assertReadable
import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.modules.weltelin.view.WelteLinFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the home screen: a forum category lists only its posts (dated the day they were made), Merchants only the vendors. */
@RunWith(RobolectricTestRunner::class)
class ForumAndMerchantsFiltersTest {
    private val app = SignedInApp()

    @After fun tearDown() = app.close()

    @Test fun aForumCategoryListsOnlyItsPosts(): Unit = with(app) {
        val main = signIn()
        // posts made in two categories
        for ((category, subject) in listOf("General" to "Lost keys", "Events" to "Quiz night")) {
            call("POST", "api/community-forum/v1/posts", JsonObject().apply {
                addProperty("category_name", category); addProperty("subject", subject); addProperty("body", "$subject, level 3")
            })
        }
        val forum = main.tapHomeButton("Community", WelteLinActivity::class.java)
        val posts = forum.findViewById<RecyclerView>(R.id.community_forum_posts_list)
        // all posts, each dated the day it was made
        for (made in JsonParser.parseString(call("GET", "api/community-forum/v1/posts")).asJsonObject.getAsJsonArray("data")) {
            val post = made.asJsonObject
            val day = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())
                .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(post["created_at"].asString.take(10))!!)
            assertEquals(day, row(posts, post["subject"].asString).findViewById<TextView>(R.id.subtitle).text.toString())
        }
        assertReadable(forum.window.decorView)
        tap(forum.findViewById(R.id.community_forum_categories_list), "Events")
        waitUntil("the category's posts") { posts.adapter!!.itemCount == 1 }
        shown(posts, "Quiz night")
    }

    @Test fun merchantsListsOnlyVendors(): Unit = with(app) {
        val main = signIn()
        val merchants = main.tapHomeButton("Merchants", CompaniesActivity::class.java)
        val companies = merchants.findViewById<RecyclerView>(R.id.recycler_view)
        shown(companies, "Ground Cafe")
        assertEquals(1, companies.adapter!!.itemCount)
        assertReadable(merchants.window.decorView)
    }

    @Test fun aPostMadeInTheForumShowsThereOnReturn(): Unit = with(app) {
        val main = signIn()
        call("POST", "api/community-forum/v1/posts", JsonObject().apply {
            addProperty("category_name", "General"); addProperty("subject", "Lost keys"); addProperty("body", "Blue lanyard, level 3")
        })
        val forum = main.tapHomeButton("Community", WelteLinActivity::class.java)
        // listed (waited for, not scrolled to: a scroll asks for the next page, and past the last one the forum loads no more)
        waitUntil("the post listed") { "Lost keys" in texts(forum.findViewById(R.id.community_forum_posts_list)) }
        forum.findViewById<View>(R.id.create_post_button).performClick()
        val create = forum.waitFor(WelteLinCreatePostFragment::class.java)!!.requireView()
        tap(create.findViewById(R.id.recycler_view), "Events")
        create.findViewById<EditText>(R.id.title_input).setText("Quiz night")
        create.findViewById<EditText>(R.id.body_input).setText("Friday, level 2")
        assertReadable(create)
        val guidelines = ShadowDialog.getLatestDialog()
        create.findViewById<View>(R.id.label_text).performClick()
        waitUntil("the post made") { ShadowDialog.getLatestDialog().let { it !== guidelines && it.isShowing } }
        // "Back to the forum"
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val posts = forum.waitFor(WelteLinFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.community_forum_posts_list)
        shown(posts, "Quiz night")
        // the post listed before opens as itself, wherever the new one landed
        tap(posts, "Lost keys")
        shown(forum.waitFor(WelteLinPostFragment::class.java)!!.requireView(), "Blue lanyard, level 3")
    }
}
