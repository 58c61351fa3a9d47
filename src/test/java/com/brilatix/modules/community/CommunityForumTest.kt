package com.brilatix.modules.community

import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.entities.preferences.PreferencesEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.entities.weltelin.WelteLinPostReplyEntity
import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.modules.communityforumemail.presenter.WelteLinEmailPresenter
import com.brilatix.modules.communityforumpost.comments.contract.WelteLinPostCommentsContract
import com.brilatix.modules.communityforumpost.comments.presenter.WelteLinPostCommentsPresenter
import com.brilatix.modules.communityforumpost.create.contract.WelteLinCreatePostContract
import com.brilatix.modules.communityforumpost.create.presenter.WelteLinCreatePostPresenter
import com.brilatix.modules.communityforumpost.details.contract.WelteLinPostContract
import com.brilatix.modules.communityforumpost.details.presenter.WelteLinPostPresenter
import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.modules.preferences.presenter.PreferencesPresenter
import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A new post (guidelines accepted first), the forum's posts, a post with its author's
 * profile, its comments and a reply, the email form, and the forum preferences.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityForumTest {

    private val support = CommunityTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun newPostListedCommentedEmailedAndPreferencesSaved() = with(support) {
        val embrace = recorder(EmbraceEventsListener::class.java)

        // a new post: this user has not accepted the guidelines yet, so the view asks first
        val create = WelteLinCreatePostPresenter(recorder(WelteLinCreatePostContract.Router::class.java), graph.userInfo,
            graph.community, localization, graph.track, graph.scope, graph.dispatchers)
        create.bindView(recorder(WelteLinCreatePostContract.View::class.java))
        create.handleCreatePostClick(WelteLinCreatePostBodyEntity("General", "Lost keys", "Blue lanyard, level 3"))
        val (userUuid, postBody) = awaitCall("showTermsConfirmation")
        create.updateWelteLinAcceptances(userUuid as String, postBody as WelteLinCreatePostBodyEntity)
        awaitCall("showEmptyState")

        // the forum lists it; a click opens its details
        val forum = WelteLinPresenter(recorder(WelteLinContract.Router::class.java), graph.community, graph.buildings,
            graph.userInfo, graph.preferences, localization, graph.track, graph.scope, graph.dispatchers)
        forum.bindView(recorder(WelteLinContract.View::class.java))
        forum.onViewCreated()
        @Suppress("UNCHECKED_CAST")
        val post = (awaitCall("showPosts")[0] as List<WelteLinPostEntity>).single { it.subject == "Lost keys" }
        forum.handlePostClick(post, null)
        assertEquals(post, awaitCall("openPostDetails")[0])

        // the post screen: the signed-in user's profile, then the comments for that user
        val details = WelteLinPostPresenter(recorder(WelteLinPostContract.Router::class.java), graph.userInfo, graph.community,
            localization, graph.track, graph.scope, graph.dispatchers)
        details.bindView(recorder(WelteLinPostContract.View::class.java, mapOf("getLocalizationKeys" to listOf("title"))))
        details.loadData(post.uuid!!)
        assertNotNull(awaitCall("showUserInfo")[0])
        details.handleCommentsClick(post)
        assertEquals(listOf(post, userUuid), awaitCall("navigateToComments"))

        // a reply: the guidelines are accepted now, so it is sent at once and shown
        val comments = WelteLinPostCommentsPresenter(recorder(WelteLinPostCommentsContract.Router::class.java), graph.community,
            graph.userInfo, embrace, localization, graph.track, graph.scope, graph.dispatchers)
        comments.bindView(recorder(WelteLinPostCommentsContract.View::class.java))
        comments.handleCreateReplyClick(WelteLinCreatePostReplyBodyEntity("At reception"), post.uuid!!)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("At reception"), (awaitCall("showReplies")[0] as List<WelteLinPostReplyEntity>).map { it.body })
        val before = calls.size
        comments.loadData(0, post.uuid!!)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("At reception"), (awaitCall("showReplies", before)[0] as List<WelteLinPostReplyEntity>).map { it.body })

        // the email form
        val email = WelteLinEmailPresenter(graph.community, localization, graph.track, graph.scope, graph.dispatchers)
        email.bindView(recorder(WelteLinEmailContract.View::class.java))
        email.sendEmail(WelteLinEmailBodyEntity("author@example.com", "Found them", "Lost keys"), post.uuid!!)
        awaitCall("onEmailSent")

        // preferences: "hide my identity" switched on is what the forum profile holds afterwards
        val preferences = PreferencesPresenter(graph.community, localization, graph.track, graph.scope, graph.dispatchers)
        preferences.bindView(recorder(PreferencesContract.View::class.java))
        preferences.handlePreferenceClick(123L, true)
        // the update is sent in the background: the screen reopened shows it once it has landed
        var hidden: Boolean? = null
        val end = System.currentTimeMillis() + 10_000
        while (hidden != true && System.currentTimeMillis() < end) {
            val shown = calls.size
            preferences.onViewCreated()
            @Suppress("UNCHECKED_CAST")
            hidden = (awaitCall("showPreferences", shown)[0] as List<PreferencesEntity>).single { it.id == 123L }.isActive
        }
        assertEquals(true, hidden)
    }
}
