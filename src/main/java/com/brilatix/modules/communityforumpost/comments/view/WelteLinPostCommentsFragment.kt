/*
 * Shows the replies to the forum post passed in the fragment's arguments, pages more replies in as
 * the list scrolls, and lets the user send a reply, delete one or open a sender's profile. Setup
 * runs in two stages: onViewCreated wires the toolbar and the send button, and setLocalization,
 * once texts arrive, sets labels, requests page 0, lays out the reply input around the optional
 * avatar, and attaches the scroll listener and the adapter. The presenter then calls back into
 * showReplies and removeReply, which rebuild the adapter's list by merging, deduplicating by uuid
 * and sorting newest first. showReplyUpdate asks for confirmation before handing a reply to the
 * presenter. setLocalization must run before showReplies, since showReplies uses the scroll
 * listener that setLocalization creates.
 */
package com.brilatix.modules.communityforumpost.comments.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentWelteLinPostCommentsBinding
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.entities.weltelin.WelteLinPostReplyEntity
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter
import com.brilatix.modules.communityforumpost.comments.adapter.WelteLinPostCommentsAdapter
import com.brilatix.modules.communityforumpost.comments.contract.WelteLinPostCommentsContract
import com.brilatix.modules.communityforumpost.comments.di.WelteLinPostCommentsComponent
import com.brilatix.modules.communityforumpost.comments.di.DaggerWelteLinPostCommentsComponent
import com.brilatix.modules.communityforumpost.comments.presenter.WelteLinPostCommentsPresenter
import com.brilatix.utils.extensions.disableCopyPaste
import forum.WelteLinCommentClickListener

class WelteLinPostCommentsFragment : BaseFragment<WelteLinPostCommentsPresenter, WelteLinPostCommentsContract.View, FragmentWelteLinPostCommentsBinding>(),
    WelteLinPostCommentsContract.View {

    /**
     * Holds the texts last passed to setLocalization; the adapter reads this once, when it is
     * first built, so it keeps whatever map was set at that moment.
     */
    private var localization: Map<String, String>? = null

    /**
     * Assigned only in setLocalization; showReplies reads it, so calling showReplies earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onScrollListener: RecyclerOnScrollListenerAdapter

    /**
     * Built on first use from the application's app component; the cast requires the fragment to
     * be attached to an activity whose application is HqoApplication.
     */
    private val component: WelteLinPostCommentsComponent by lazy {
        DaggerWelteLinPostCommentsComponent
            .factory()
            .create(
                component = (activity?.application as HqoApplication).getAppComponent(),
                target = this
            )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinPostCommentsBinding
        get() = FragmentWelteLinPostCommentsBinding::inflate

    /**
     * The base class fetches these keys, and the resulting map arrives in setLocalization.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            LOCALIZATION_KEY_COMMUNITY_FORUM_COMMENTS,
            LOCALIZATION_KEY_COMMUNITY_FORUM_POST_REPLY_PLACEHOLDER,
            LOCALIZATION_SEND,
            LOCALIZATION_KEY_COMMUNITY_FORUM_DELETE,
            LOCALIZATION_ACCESSIBILITY_BACK_BUTTON
        )

    override val viewForBind
        get() = this

    override fun applyColors() {
    }

    override fun applyFonts() {
        with(binding) {
            applyFontToViews(
                fontsProvider.getSolidTypeface(),
                createReplyInput, createReplyAction, tapBelow, noReplies
            )
            fontsProvider.applyToolbarFonts(collapsingToolbar)
        }
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.let {
            it.setupToolbar(binding.toolbar)
        }
        (requireActivity() as? AppCompatActivity)?.let { activity ->
            activity.setHomeAsUpIcon(
                ResourcesCompat.getDrawable(
                    resources, com.brilatix.core.R.drawable.bg_toolbar_icon, null
                )!!,
                ResourcesCompat.getDrawable(
                    resources,
                    com.brilatix.core.R.drawable.ic_toolbar_close,
                    null
                )!!
            )
        }

        // Going through the back dispatcher lets any registered back callbacks run before the
        // screen closes, rather than popping the fragment directly.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.createReplyAction?.setOnClickListener(WelteLinCommentClickListener(this, 1))
        // Copy and paste are turned off for the reply text field.
        disableCopyPaste(binding.createReplyInput)
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts

        (activity as? AppCompatActivity)?.supportActionBar?.title =
            texts[LOCALIZATION_KEY_COMMUNITY_FORUM_COMMENTS]

        with(binding) {
            binding.createReplyAction?.text = texts[LOCALIZATION_SEND]
            binding.createReplyInput?.hint = texts[LOCALIZATION_KEY_COMMUNITY_FORUM_POST_REPLY_PLACEHOLDER]
            toolbar.navigationContentDescription = texts[LOCALIZATION_ACCESSIBILITY_BACK_BUTTON]
        }

        // The first page is requested with index 0 only once the texts are set; if the arguments
        // hold no post or the post has no uuid, nothing is loaded.
        getPost()?.apply {
            uuid?.let {
                presenter.loadData(0, it)
            }
        }
        // The stored flag is inverted, so with no saved value (default false) avatars are shown.
        val showAvatars = !sharedPreferences.getBoolean(HIDE_AVATAR, false)
        binding.welteLinCreateReplyAvatar.setVisible(showAvatars)

        (binding.createReplyInput.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            startToEnd = if (showAvatars) binding.welteLinCreateReplyAvatar.id else ConstraintLayout.LayoutParams.UNSET
            startToStart = if (showAvatars) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = if (showAvatars) {
                resources.getDimensionPixelSize(R.dimen.default_none_margin)
            } else {
                resources.getDimensionPixelSize(R.dimen.community_post_create_reply_avatar_margin)
            }
            bottomMargin = if (showAvatars) {
                resources.getDimensionPixelSize(R.dimen.default_none_margin)
            } else {
                resources.getDimensionPixelSize(R.dimen.community_post_create_reply_avatar_margin)
            }
            marginStart = if (showAvatars) {
                resources.getDimensionPixelSize(R.dimen.default_half_margin)
            } else {
                resources.getDimensionPixelSize(R.dimen.default_margin)
            }
        }.let {
            binding.createReplyInput.layoutParams = it
        }

        if (showAvatars) {
            // The flag makes the placeholder icon appear whenever the post, sender info, avatar
            // URL or avatar view is missing.
            var loadedAvatar = false
            getPost()?.senderInfo?.avatarUrl?.let { url ->
                binding.welteLinCreateReplyAvatar?.let {
                    // The sender's avatar path is inserted into IMGIX_QUERY at the %s, so a path
                    // "a/b.jpg" becomes that URL with "a/b.jpg" appended after the slash.
                    it.loadImage(
                        url = String.format(
                            IMGIX_QUERY,
                            url
                        ),
                        placeholder = R.drawable.loading_image_progress_medium
                    )
                    loadedAvatar = true
                }
            }
            if (!loadedAvatar) {
                binding.welteLinCreateReplyAvatar?.setImageResource(R.drawable.ic_user_avatar_placeholder)
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.welteLinRepliesList.layoutManager = layoutManager
        // Each load-more event requests the page number it receives for the same post uuid; how
        // pages are counted is decided inside RecyclerOnScrollListenerAdapter.
        onScrollListener = object : RecyclerOnScrollListenerAdapter(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                getPost()?.apply {
                    uuid?.let {
                        presenter.loadData(current_page, it)
                    }
                }
            }
        }
        onScrollListener.let {
            binding.welteLinRepliesList.addOnScrollListener(it)
        }

        // This is the adapter's first access, so it is built after localization has been stored
        // and captures those texts.
        binding.welteLinRepliesList.adapter = adapter
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    /**
     * Reads the post from the arguments again on every call; returns null when there are no
     * arguments or no entry under the key.
     */
    fun getPost(): WelteLinPostEntity? {
        return arguments?.getSerializableByKey(
            COMMUNITY_POST_ENTITY,
            WelteLinPostEntity::class.java
        )
    }

    /**
     * New replies are appended after the ones already shown, so distinctBy keeps the shown copy
     * when a uuid repeats; the result is then sorted by createdAt, newest first. Example: shown [A
     * at 10:00], page [B at 11:00, A at 10:00] gives [B, A]. An empty page clears the listener's
     * loading flag.
     */
    override fun showReplies(replies: List<WelteLinPostReplyEntity>) {
        val mutableList = emptyList<WelteLinPostReplyEntity>().toMutableList()
        mutableList.addAll(adapter.currentList)

        replies?.let { items ->
            if (items.isEmpty()) {
                onScrollListener.loading = false
            }
            mutableList.addAll(items)
            val sortedList = mutableList.distinctBy { it.uuid }.toMutableList()
            sortedList.sortByDescending { it.createdAt.parseDate(DATE_TIME_PATTERN) }
            adapter.submitList(sortedList)
        }

        // Visibility is decided from the merged list before deduplication: any reply shows the
        // list, none shows the empty-state layout.
        binding.welteLinRepliesList?.setVisible(mutableList.isNotEmpty())
        binding.noContentLayout?.setVisible(mutableList.isEmpty())
    }

    /**
     * Works on a copy of the current list, drops the reply with the given uuid, then dedupes and
     * sorts the same way as showReplies before resubmitting.
     */
    override fun removeReply(replyUuid: String) {
        val mutableList = emptyList<WelteLinPostReplyEntity>().toMutableList()
        mutableList.addAll(adapter.currentList)

        // A null replyUuid matches only entries whose uuid is null.
        mutableList.removeIf { item ->
            item.uuid == replyUuid
        }
        val sortedList = mutableList.distinctBy { it.uuid }.toMutableList()
        sortedList.sortByDescending { it.createdAt.parseDate(DATE_TIME_PATTERN) }
        adapter.submitList(sortedList)

        // Only the empty-state view is toggled here; the list keeps the visibility showReplies
        // last gave it.
        binding.noContentLayout?.setVisible(mutableList.isEmpty())
    }

    /**
     * The message resource has the terms-of-use text inserted into it, and that text becomes the
     * clickable span. Confirming forwards replyUUID (which may be null), the reply body and the
     * post uuid to the presenter; Go Back just dismisses. With setCancelable(false), back presses
     * and outside taps do not close the dialog.
     */
    override fun showReplyUpdate(
        replyUUID: String?,
        item: WelteLinCreatePostReplyBodyEntity,
        postUuid: String
    ) {
        val terms = requireContext().getString(R.string.community_forum_terms_of_use)
        val message = requireContext().getString(
            R.string.dialog_create_post_acceptances_description,
            terms
        )
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setIcon(R.drawable.ic_send)
            .setMessage(createClickableSpan(message, terms))
            .setPositiveButton(R.string.community_forum_yes_post) { _, _ ->
                presenter.updateWelteLinAcceptances(replyUUID, item, postUuid)
            }
            .setNegativeButton(R.string.constants_Go_Back) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .create()

        dialog.applyDialogFont(fontsProvider.getSolidTypeface())
        dialog.show()
        // Set after show(), when the dialog's message view exists; LinkMovementMethod is what
        // routes taps on the text to the ClickableSpan, and if the view is not found, the link
        // stays inert.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
            LinkMovementMethod.getInstance()
    }

    // Makes the terms-of-use part of the message clickable.
    private fun createClickableSpan(message: String, clickableText: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(message)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.openTermsOfUse()
            }
        }
        // Only the first occurrence is marked, and clickableText must occur in message. Example:
        // message "Accept the Terms" with "Terms" gives start 11 and end 16.
        val start = spannable.indexOf(clickableText)
        spannable.setSpan(clickableSpan, start, start + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Tapping a sender opens that profile together with the current user's uuid from the
     * arguments; tapping a reply passes its uuid to the presenter's delete handling, and nothing
     * happens when the uuid is null. The avatar preference is read once, when the adapter is
     * built.
     */
    private val adapter by lazy {
        WelteLinPostCommentsAdapter(
            onSenderClick = { senderInfo, _ ->
                presenter.navigator.openSenderProfile(
                    senderInfo,
                    arguments?.getString(USER_UUID)
                )
            },
            onReplyClick = { updateReply ->
                updateReply.uuid?.let { presenter.handleDeleteReplyClick(it) }
            },
            currentUserId = arguments?.getString(USER_UUID),
            translations = localization,
            fontsProvider = fontsProvider,
            showAvatars = !sharedPreferences.getBoolean(HIDE_AVATAR, false),
        )
    }

    companion object {
        /**
         * Argument keys for the current user and the post, and the preferences key for hiding
         * avatars.
         */
        private const val USER_UUID = "user_uuid"
        private const val HIDE_AVATAR = "hide_avatar"
        private const val COMMUNITY_POST_ENTITY = "community_post_entity"
        private const val IMGIX_QUERY = "https://images.example/%s"
        /**
         * The trailing Z is quoted, so it is matched as a literal character rather than read as a
         * time-zone offset.
         */
        private const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val LOCALIZATION_KEY_COMMUNITY_FORUM_COMMENTS = "community_forum_comments"
        private const val LOCALIZATION_KEY_COMMUNITY_FORUM_POST_REPLY_PLACEHOLDER = "community_forum_post_a_reply"
        private const val LOCALIZATION_SEND = "Send"
        private const val LOCALIZATION_KEY_COMMUNITY_FORUM_DELETE = "community_forum_Community_forum_delete"
        private const val LOCALIZATION_ACCESSIBILITY_BACK_BUTTON = "Accessibility_back_button"
    }

}
