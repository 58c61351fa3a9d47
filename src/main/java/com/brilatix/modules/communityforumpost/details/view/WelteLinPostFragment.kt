/*
 * Shows the details of one forum post, taken from the fragment arguments, and lets the viewer go
 * back, reply to it or delete it. When the view is created it sets up the toolbar, wires click
 * listeners tagged with the TYPE constants and asks the presenter to load data for the post's
 * uuid. The contract overrides then render results: showUserInfo fills the layout once the viewing
 * user is known, and showContent shows a dialog saying the post was deleted. Localized strings
 * from setLocalization are kept in a map, and every text lookup made before that map is set yields
 * null.
 */
package com.brilatix.modules.communityforumpost.details.view

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.formatTime12h
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentWelteLinPostBinding
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.communityforumpost.details.contract.WelteLinPostContract
import com.brilatix.modules.communityforumpost.details.di.DaggerWelteLinPostComponent
import com.brilatix.modules.communityforumpost.details.presenter.WelteLinPostPresenter
import java.text.SimpleDateFormat
import java.util.Locale
import app.weltelin.click.DeleteConfirmClickListener
import app.weltelin.click.PostOptionsClickListener

class WelteLinPostFragment : BaseFragment<WelteLinPostPresenter, WelteLinPostContract.View, FragmentWelteLinPostBinding>(), WelteLinPostContract.View {

    /**
     * Built lazily on first use; the cast throws if the fragment has no activity or the
     * application is not HqoApplication.
     */
    private val component by lazy {
        DaggerWelteLinPostComponent.factory()
            .create(
                (activity?.application as HqoApplication).getAppComponent(),
                this
            )
    }

    /**
     * Read from the arguments again on every access, and null when there are no arguments or no
     * entity under EXTRA_COMMUNITY_POST_ENTITY.
     */
    val postEntity
        get() = arguments?.let { bundle ->
            bundle.getSerializableByKey(
                EXTRA_COMMUNITY_POST_ENTITY,
                WelteLinPostEntity::class.java
            )
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinPostBinding
        get() = FragmentWelteLinPostBinding::inflate
    override val viewForBind = this
    /**
     * Stays null until setLocalization runs, so any label set from it before then is null.
     */
    var localizationTexts: Map<String, String>? = null
    /**
     * Every key that this fragment reads from localizationTexts, including the accessibility label
     * for the back button.
     */
    override fun getLocalizationKeys() = listOf(
        "community_forum_posted_me",
        "community_forum_Anonymous",
        "community_forum_comment_posted",
        "community_forum_comments_posted",
        "auth_Are_you_sure",
        "community_forum_yes_delete",
        "community_forum_will_delete",
        "constants_Go_Back",
        "community_forum_post_deleted",
        "community_forum_back_to_forum",
        "community_forum_deleted",
        "Accessibility_back_button"
    )

    override fun injectDependencies() = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(resources, com.brilatix.core.R.drawable.bg_toolbar_icon, null)!!,
            ResourcesCompat.getDrawable(resources, com.brilatix.core.R.drawable.ic_toolbar_close, null)!!
        )
        // The back and close action goes through the same listener class as reply and delete, told
        // apart only by TYPE_BACK.
        binding.toolbar.setNavigationOnClickListener(PostOptionsClickListener(this, TYPE_BACK))

        (activity as? AppCompatActivity)?.supportActionBar?.title =
            arguments?.getString("title")

        // Called even when postEntity is null, in which case a null uuid is passed.
        presenter.loadData(postEntity?.uuid)

        // Push the toolbar below the status bar
        val toolbarParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Adds the status bar height to the margin already set in the layout rather than replacing
        // it.
        toolbarParams.topMargin += requireContext().getStatusBarHeight()
        binding.toolbar.layoutParams = toolbarParams

        // The safe calls skip any of these views that the inflated layout does not contain.
        binding.actionButton?.setOnClickListener(PostOptionsClickListener(this, TYPE_REPLY))
        binding.deletePost?.setOnClickListener(PostOptionsClickListener(this, TYPE_DELETE))
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, so the system bar style is applied again whenever the fragment
        // returns to the foreground.
        setDarkSystemBar(true)
    }

    override fun showContent() {
        // The dialog cannot be cancelled, so the positive button is the only way to close it, and
        // it hands RESULT_DELETED to DeleteConfirmClickListener.
        AlertDialog.Builder(requireContext())
            .setTitle(localizationTexts?.get("community_forum_deleted"))
            .setIcon(R.drawable.ic_card_action_done_mark)
            .setMessage(localizationTexts?.get("community_forum_post_deleted"))
            .setPositiveButton(
                localizationTexts?.get("community_forum_back_to_forum"),
                DeleteConfirmClickListener(this, RESULT_DELETED)
            )
            .setCancelable(false)
            .show()
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showUserInfo(userInfo: UserInfoEntity?) {
        // This is false whenever the user's uuid is null, and also when the user has a uuid but
        // the sender has none, because a non-null value never equals null.
        val isMyPost = userInfo?.uuid?.let { it == postEntity?.senderInfo?.uuid } ?: false
        // With no post in the arguments nothing is rendered, and the container keeps the
        // visibility set in its layout.
        postEntity?.let { post ->
            binding.container?.visibility = View.VISIBLE
            binding.title?.text = post.subject
            binding.description?.text = post.body

            // If parsing with the server format returns null, the date and time views keep
            // whatever text they already had.
            val date = post.createdAt.parseDate(DATE_SERVER_FORMAT)
            date?.let {
                val formattedDate = SimpleDateFormat(DATE_DETAILS_FORMAT, Locale.getDefault())
                binding.date?.text = formattedDate.format(date)
                binding.time?.text = date.formatTime12h()
            }

            // The checks run in order: the viewer's own post shows the "posted by me" text even if
            // the name is hidden, then hidden names show the anonymous text, and anyone else gets
            // first and last name, with missing parts replaced by empty strings.
            binding.senderName?.text = if (isMyPost) {
                localizationTexts?.get("community_forum_posted_me")
            } else if (post.senderInfo?.isNameHidden == true) {
                localizationTexts?.get("community_forum_Anonymous")
            } else {
                requireContext().getString(
                    R.string.community_post_name,
                    post.senderInfo?.firstName.orEmpty(),
                    post.senderInfo?.lastName.orEmpty()
                )
            }

            // Only a count of exactly 1 uses the singular string. Any other count, including 0 and
            // null, uses the plural string with {count} replaced, so 3 gives "3" and null gives
            // "0".
            binding.comments?.text = (post.replyCount).let { replyCount ->
                if (replyCount == ONE_COMMENT) {
                    localizationTexts?.get("community_forum_comment_posted")
                } else {
                    localizationTexts?.get("community_forum_comments_posted")
                        ?.replace(COUNT_PLACEHOLDER, (replyCount ?: 0).toString())
                }
            }
            binding.comments?.setOnClickListener {
                presenter.handleCommentsClick(post)
            }

            // Reply is offered only when the post has not been emailed, the sender is contactable
            // and the viewer is not the author.
            binding.actionButton?.setVisible(
                post.emailedAt.isNullOrBlank() &&
                        (post.senderInfo?.isContactable ?: false) &&
                        !isMyPost
            )
            // Only the author sees the delete option.
            binding.deleteLayout?.setVisible(isMyPost)
            // ORing in the underline flag keeps the flags the view already had.
            binding.deletePost?.paintFlags =
                binding.deletePost?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG) ?: 0
        }
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.title
        )
        // The title alone uses the regular typeface, and every other listed text view uses the
        // solid one.
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.senderName,
            binding.date,
            binding.time,
            binding.details,
            binding.description,
            binding.comments,
            binding.actionButton,
            binding.postIsLive,
            binding.deletePost
        )
        fontsProvider.applyToolbarFonts(binding.collapsing)
    }

    override fun applyColors() {
        // The accent colour is applied only to these four views, so sender, time and comments keep
        // their layout colours.
        val accentColor = colorsProvider.getColor()
        setTextViewColors(
            accentColor,
            binding.title,
            binding.date,
            binding.details,
            binding.description
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts
        // The back button's accessibility label is set here, because the texts are not available
        // when the toolbar is first set up.
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    companion object {
        const val EXTRA_COMMUNITY_POST_ENTITY = "community_post_entity"
        const val DATE_DETAILS_FORMAT = "EEEE, MMMM dd, yyyy"
        const val DATE_SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        /**
         * The TYPE values tell PostOptionsClickListener which action was tapped.
         */
        const val TYPE_BACK = 0
        const val TYPE_REPLY = 1
        const val TYPE_DELETE = 2
        const val TYPE_COMMENT = 9
        /**
         * This value is passed to DeleteConfirmClickListener when the deletion dialog is
         * confirmed.
         */
        const val RESULT_DELETED = 1
        private const val ONE_COMMENT = 1
        private const val COUNT_PLACEHOLDER = "{count}"
    }
}
