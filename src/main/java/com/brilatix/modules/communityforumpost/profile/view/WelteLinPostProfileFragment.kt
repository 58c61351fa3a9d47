/*
 * Shows the profile of a forum post's sender, using a sender entity read from the fragment
 * arguments. onViewCreated sets up the toolbar and asks the presenter to load the strings named by
 * getLocalizationKeys. Once the presenter calls setLocalization, that method fills the avatar, the
 * name, the company and the contact button. The Dagger component is built lazily from the
 * application component, and injectDependencies must run before the presenter is used.
 */
package com.brilatix.modules.communityforumpost.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R as CoreR
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentWelteLinPostProfileBinding
import com.brilatix.entities.weltelin.WelteLinPostSenderInfoEntity
import com.brilatix.modules.communityforumpost.profile.contract.WelteLinPostProfileContract
import com.brilatix.modules.communityforumpost.profile.di.WelteLinPostProfileComponent
import com.brilatix.modules.communityforumpost.profile.di.DaggerWelteLinPostProfileComponent
import com.brilatix.modules.communityforumpost.profile.presenter.WelteLinPostProfilePresenter

class WelteLinPostProfileFragment : BaseFragment<WelteLinPostProfilePresenter, WelteLinPostProfileContract.View, FragmentWelteLinPostProfileBinding>(),
    WelteLinPostProfileContract.View {

    override val viewForBind get() = this
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinPostProfileBinding get() =
        FragmentWelteLinPostProfileBinding::inflate

    /**
     * Built on first access, so the fragment must already be attached to an activity whose
     * application is an HqoApplication; otherwise the cast throws.
     */
    private val component: WelteLinPostProfileComponent by lazy {
        DaggerWelteLinPostProfileComponent.factory()
            .create(
                appComponent = (activity?.application as HqoApplication).getAppComponent(),
                fragment = this
            )
    }

    private var localization: Map<String, String>? = null

    /**
     * Deserialized again from the arguments on every read and never cached; null when there are no
     * arguments or the key is absent.
     */
    val senderInfo : WelteLinPostSenderInfoEntity?
        get() = arguments?.getSerializableByKey(
            COMMUNITY_POST_SENDER_ENTITY,
            WelteLinPostSenderInfoEntity::class.java
        )

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.welteLinProfileTitle,
            binding.welteLinCompanyTitle,
            binding.createPostButton
        )
        // Toolbar fonts are applied through the collapsing layout rather than the toolbar itself.
        fontsProvider.applyToolbarFonts(binding.collapsing)
    }

    override fun applyColors() {

    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the dark system bar is restored after returning from
        // another screen.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        (activity as? AppCompatActivity)?.supportActionBar?.title = ""

        (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(resources, CoreR.drawable.bg_toolbar_icon, null)!!,
            ResourcesCompat.getDrawable(resources, CoreR.drawable.ic_toolbar_close, null)!!
        )

        // Starts the load of the keys listed in getLocalizationKeys; the result arrives in
        // setLocalization, which fills in the rest of the views.
        presenter.loadLocalization(localizationKeys)
    }

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.toolbar.navigationContentDescription = localization?.get("Accessibility_back_button")
        // The avatar is shown unless the "hide_avatar" preference is true; a missing preference
        // counts as false.
        val shouldShowAvatar = sharedPreferences.getBoolean("hide_avatar", false).not()
        binding.welteLinProfileAvatar.setVisible(shouldShowAvatar)
        // Without the avatar the title is anchored to the top of the parent instead
        val topViewParams = binding.welteLinProfileTitle.layoutParams as? ConstraintLayout.LayoutParams
        // Exactly one top constraint is set and the other is cleared with -1, ConstraintLayout's
        // unset value. With the avatar hidden, topToBottom is -1 and topToTop is the parent; with
        // it shown, the title sits below the avatar.
        topViewParams?.topToBottom = if (shouldShowAvatar.not()) -1 else binding.welteLinProfileAvatar.id
        topViewParams?.topToTop =  if (shouldShowAvatar.not()) ConstraintLayout.LayoutParams.PARENT_ID else -1

        // Reassigning the params makes the constraint changes take effect in the next layout pass.
        binding.welteLinProfileTitle.layoutParams = topViewParams

        if (shouldShowAvatar) {
            // A null sender or a null avatarUrl falls through to the run block, which shows the
            // static placeholder.
            senderInfo?.avatarUrl?.let {
                binding.welteLinProfileAvatar.loadImage(
                    url = "https://images.example/%s".format(it),
                    placeholder = R.drawable.loading_image_progress_medium
                )
            } ?: run {
                binding.welteLinProfileAvatar.setImageResource(R.drawable.ic_user_avatar_placeholder)
            }
        }

        // The name is used only when isNameHidden is exactly false; a null sender or a null flag
        // shows the anonymous text. For example, firstName "Ana" and lastName "Silva" pass "S"
        // into the short-lastname string, which is then inserted after "Ana".
        binding.welteLinProfileTitle.text = if (senderInfo?.isNameHidden == false)
            requireContext().getString(R.string.community_post_name, senderInfo?.firstName,
                requireContext().getString(R.string.community_post_short_lastname, senderInfo?.lastName?.take(1).orEmpty()))
        else
            localization?.get("community_forum_Anonymous")
        // Shown only for a contactable sender whose uuid differs from the "user_uuid" argument, so
        // the viewer's own profile gets no contact button.
        binding.createPostButton.setVisible(senderInfo?.isContactable == true && senderInfo?.uuid != arguments?.getString("user_uuid"))
        binding.welteLinCompanyTitle.text = senderInfo?.companyName
        // String templates render a missing localization value or first name as the text "null".
        binding.createPostButton.text = "${localization?.get("community_forum_Email")} ${senderInfo?.firstName}"
    }

    override fun getLocalizationKeys(): List<String> = listOf(
        "community_forum_Anonymous",
        "community_forum_Email",
        "Accessibility_back_button"
    )

    companion object {
        // Argument key under which the sender entity is stored as a Serializable.
        const val COMMUNITY_POST_SENDER_ENTITY = "community_post_sender_entity"
    }
}
