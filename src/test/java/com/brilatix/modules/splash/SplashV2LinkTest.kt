package com.brilatix.modules.splash

import android.content.Intent
import android.net.Uri
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.main.view.MainActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A Branch link opened with the v2 splash (flag show-loading-animation), the seeded user signed in at North Tower,
 * against the backend stand-in, which is the Branch link service too. A class of its own (a JVM of its own): the Branch
 * SDK is made once a process, bound to the application it was first made with.
 */
@RunWith(RobolectricTestRunner::class)
class SplashV2LinkTest {
    private val app = SignedInApp()

    @After fun stop() = app.close()

    @Test fun aLinkToSouthCourtsPostAtAColdStartAtNorthOpensSouthWithThatPost() = with(app) {
        flagsOn("show-loading-animation")
        branchAtBackend()
        signIn()
        // a colleague shares South Court's post: a link of the post and its building
        val shared = call("POST", "v1/url", JsonParser.parseString("""{"branch_key":"key_live_local_stand_in","data":{"building_uuid":"bld-south-0002","content_uuid":"cnt-article-0004"}}""").asJsonObject)
        val url = JsonParser.parseString(shared).asJsonObject["url"].asString
        // its tap starts the app with the link's click id (Branch opens a new session for it)
        val activity = launch(Intent(app, MainActivity::class.java).setData(Uri.parse("tenant://open?link_click_id=" + url.substringAfterLast('/')))
            .putExtra("branch_data", """{"+url":"$url"}""").putExtra("branch_force_new_session", true))
        var post: Intent? = null
        waitUntil("the post opened") {
            post = generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull { it.component?.className == ArticleViewActivity::class.java.name } ?: post
            post != null
        }
        assertEquals("South Court", activity.home().requireView().findViewById<CollapsingToolbarLayout>(R.id.home_collapsing).title)
        assertTrue(shown(open<ArticleViewActivity>(post!!).window.decorView, "Bike storage").isShown)
    }
}
