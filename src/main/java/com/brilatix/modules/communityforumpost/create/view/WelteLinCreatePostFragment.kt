/*
 * Lets the user write a community forum post by choosing a category, entering a topic and a
 * subject, and then confirming the terms before it is submitted. The presenter supplies the
 * category list, the localized texts and the loading and success callbacks, and it receives the
 * confirmed post through CreatePostDialogConfirmListener. The submit button's enabled state, label
 * and disclaimer visibility are recomputed whenever the topic text or the selected category
 * changes. The localized texts stored by setLocalization are read later by the button and both
 * dialogs, so before they arrive those labels and titles are null.
 */
package com.brilatix.modules.communityforumpost.create.view

import com.brilatix.modules.communityforumpost.create.presenter.WelteLinCreatePostPresenter
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentWelteLinCreatePostBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.modules.communityforumpost.create.adapter.CommunityCreatePostCategoryAdapter
import com.brilatix.modules.communityforumpost.create.contract.WelteLinCreatePostContract
import com.brilatix.modules.communityforumpost.create.di.WelteLinCreatePostComponent
import com.brilatix.modules.communityforumpost.create.di.DaggerWelteLinCreatePostComponent
import com.brilatix.utils.extensions.disableCopyPaste
import app.forum.CreatePostClickListener
import app.forum.CreatePostDialogConfirmListener
import app.forum.CreatePostDialogDismissListener

class WelteLinCreatePostFragment : BaseFragment<WelteLinCreatePostPresenter, WelteLinCreatePostContract.View, FragmentWelteLinCreatePostBinding>(),
    WelteLinCreatePostContract.View {

    /**
     * Built lazily on first access, which is in injectDependencies; the activity must be attached
     * by then, because a null activity or an application that is not HqoApplication makes the cast
     * throw.
     */
    private val component: WelteLinCreatePostComponent by lazy {
        DaggerWelteLinCreatePostComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }
    /**
     * Holds the localized strings from setLocalization; it stays null until then, so every lookup
     * tolerates a missing map or a missing key.
     */
    private var texts: Map<String, String>? = null

    /**
     * Created on first access in onViewCreated, so getPrimaryColor and fontsProvider must already
     * be usable; the callback makes a category selection change re-run the submit-state check.
     */
    val categoryAdapter: CommunityCreatePostCategoryAdapter by lazy {
        CommunityCreatePostCategoryAdapter(
            {
                updateSubmitState()
            }, getPrimaryColor(), fontsProvider
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinCreatePostBinding
        get() = FragmentWelteLinCreatePostBinding::inflate

    /**
     * Every key read from texts anywhere in this fragment must be listed here, otherwise that
     * lookup returns null.
     */
    override fun getLocalizationKeys() = listOf(
        "community_forum_create_post",
        "community_forum_terms_of_use",
        "community_forum_post_to_forum",
        "community_forum_fill_in_required_fields",
        "community_forum_your_post_will_be_viewable",
        "community_forum_posted",
        "auth_Are_you_sure",
        "community_forum_your_post_is_live",
        "community_forum_yes_post",
        "constants_Go_Back",
        "community_forum_back_to_forum",
        "community_forum_Community_forum_create_post_tos",
        "Accessibility_back_button"
    )

    override val viewForBind get() = this

    override fun injectDependencies() {
       component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume rather than once, so the dark system bar is restored whenever
        // the fragment returns to the foreground.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        (requireActivity()!! as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(resources, com.brilatix.core.R.drawable.bg_toolbar_icon, null)!!,
            ResourcesCompat.getDrawable(resources, com.brilatix.core.R.drawable.ic_toolbar_close, null)!!
        )
        binding.toolbar.setNavigationOnClickListener(CreatePostClickListener(this, 0))

        // A row-direction flexbox lays the category items out left to right and wraps them onto
        // new lines, aligned to the start.
        with(FlexboxLayoutManager(requireContext(), FlexDirection.ROW)) {
            justifyContent = JustifyContent.FLEX_START
            binding.createPostCategoryList.layoutManager = this
        }
        binding.createPostCategoryList.adapter = categoryAdapter

        binding.createPostTopicInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the finished text matters, so the check runs after each edit; the other two
                // callbacks are intentionally empty.
                updateSubmitState()
            }
        })

        binding.createPostButton?.run {
            // One background per enabled state, so toggling isEnabled in updateSubmitState
            // switches between the inactive gray and the primary color without reassigning the
            // background; 255 is full opacity.
            background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createRoundedDrawable(
                        requireContext(),
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive),
                        255
                    )
                )

                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    createRoundedDrawable(requireContext(), R.dimen.default_corners_radius, getPrimaryColor(), 255)
                )
            }

            // The button is enabled only while a category is selected and the topic is not
            // blank, so a category is selected whenever this click can fire.
            setOnClickListener(CreatePostClickListener(this@WelteLinCreatePostFragment, 1))
        }

        // Both text inputs have copy and paste turned off.
        disableCopyPaste(
            binding.createPostTopicInput,
            binding.createPostSubjectInput
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.texts = texts
        (activity as? AppCompatActivity)?.supportActionBar?.title = texts["community_forum_create_post"]
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        val termsOfUse = this.texts?.get("community_forum_terms_of_use")
        // The disclaimer is the terms prefix, a space, then the terms-of-use text. For example, a
        // prefix "A" and terms "B" give "A B", and the colored span covers index 2 to 3.
        val message = this.texts?.get("community_forum_Community_forum_create_post_tos") + " " + termsOfUse
        with(binding.createPostDisclaimer) {
            if (termsOfUse != null && message != null) {
                text = createClickableSpan(
                    R.color.article_view_date_address_button,
                    termsOfUse,
                    message
                )
                // LinkMovementMethod is needed for the TextView to dispatch touches to the
                // ClickableSpan.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun applyFonts() {
        with(binding) {
            applyFontToViews(
                fontsProvider.getSolidTypeface(),
                createPostCategoryTitle,
                createPostTopicTitle,
                createPostTopicInput,
                createPostSubjectTitle,
                createPostSubjectInput,
                createPostDisclaimer,
                createPostButton
            )

            // The toolbar title font is applied through the collapsing toolbar, separately from
            // the listed views.
            fontsProvider.applyToolbarFonts(collapsingToolbar)
        }
    }

    override fun applyColors() {
        with(binding) {
            // Only the three title views get the provider color; the inputs, disclaimer and button
            // keep their own colors.
            setTextViewColors(
                colorsProvider.getColor(),
                createPostCategoryTitle,
                createPostTopicTitle,
                createPostSubjectTitle
            )
        }
    }

    override fun showLoading() {
        // Progress is shown by the host activity, not by a view in this layout.
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Used as the post-success dialog: it cannot be cancelled, so the only way out is the positive
     * button and its dismiss listener.
     */
    override fun showEmptyState() {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(texts?.get("community_forum_posted"))
            setIcon(R.drawable.ic_card_action_done_mark)
            setMessage(texts?.get("community_forum_your_post_is_live"))
            setPositiveButton(texts?.get("community_forum_back_to_forum"), CreatePostDialogDismissListener(this@WelteLinCreatePostFragment, 0))
            setCancelable(false)
        }.create()
        alertDialog.applyDialogFont(fontsProvider.getSolidTypeface())
        alertDialog.show()
    }

    override fun showCategories(categories: List<WelteLinCategoryEntity>) {
        categoryAdapter.submitList(categories)
    }

    /**
     * userUuid and item are not read here; they are handed unchanged to the confirm listener,
     * which acts on them when the user taps the positive button.
     */
    override fun showTermsConfirmation(
        userUuid: String?,
        item: WelteLinCreatePostBodyEntity
    ) {
        val termsOfUse = texts?.get("community_forum_terms_of_use")
        // Built like the disclaimer text: a prefix, a space, then the terms text, with the span
        // placed over the terms part.
        val message = texts?.get("community_forum_your_post_will_be_viewable") + " " + texts?.get("community_forum_terms_of_use")
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(texts?.get("auth_Are_you_sure"))
            setIcon(R.drawable.ic_send)
            with(createClickableSpan(R.color.view_all, termsOfUse, message)) {
                setMessage(this)
            }
            setPositiveButton(texts?.get("community_forum_yes_post"), CreatePostDialogConfirmListener(this@WelteLinCreatePostFragment, userUuid, item))
            setNegativeButton(texts?.get("constants_Go_Back")) { dialog, _ ->
                dialog.dismiss()
            }
            // The dialog cannot be cancelled, so the user must either confirm, which accepts the
            // guidelines and posts, or go back explicitly.
            setCancelable(false)
        }.create()
        alertDialog.applyDialogFont(fontsProvider.getSolidTypeface())
        alertDialog.show()
        // The AlertDialog message TextView exists only after show, so the movement method that
        // makes the span clickable has to be set afterwards.
        alertDialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Called from the topic watcher and the adapter callback. The topic is trimmed first, so "   "
     * counts as empty. Submission needs both a selected category and a non-blank topic; the
     * subject is not checked.
     */
    private fun updateSubmitState() {
        val isFilled =
            categoryAdapter.selectedItem != null && !binding.createPostTopicInput?.text?.trim().isNullOrEmpty()

        if (isFilled) {
            // The disclaimer is shown only in the submittable state, next to an enabled button
            // labeled with the post text.
            binding.createPostButton?.text = texts?.get("community_forum_post_to_forum")
            binding.createPostButton?.isEnabled = true
            binding.createPostDisclaimer?.visibility = View.VISIBLE
        } else {
            binding.createPostButton?.text = texts?.get("community_forum_fill_in_required_fields")
            binding.createPostButton?.isEnabled = false
            binding.createPostDisclaimer?.visibility = View.GONE
        }
    }

    /**
     * color is a color resource id, which updateDrawState resolves each time the span is drawn and
     * uses as the span's text color.
     */
    private fun createClickableSpan(color: Int, termsOfUse: String?, message: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(message)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), color)
            }
        }

        termsOfUse?.let {
            // indexOf finds the first occurrence, so if the prefix itself contains the terms text,
            // that earlier occurrence is the part that gets colored.
            val startIndex = builder.indexOf(it)
            builder.setSpan(
                clickableSpan,
                startIndex,
                startIndex + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Returned as a mutable builder that keeps the span, so callers can assign it directly as
        // TextView text or as a dialog message.
        return builder
    }

    companion object
}
