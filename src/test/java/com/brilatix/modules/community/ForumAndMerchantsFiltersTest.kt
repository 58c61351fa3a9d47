package com.brilatix.modules.community

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
    }
}
