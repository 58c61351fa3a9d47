/*
 * Renders the user's profile screen, filling its rows with user info, building, language, payment
 * card, theme color and the selected farm or environment as the presenter pushes them through the
 * View contract methods. setLocalization stores the text map that showPaymentCard and showLanguage
 * read later. Both applyFonts and setLocalization rebuild the selected-farm line through
 * updateFarmText, which mixes two typefaces held in fields. onViewCreated seeds those fields, lays
 * out the header around the optional avatar, attaches a listener to each row and pushes the
 * container below the status bar. Dependencies come from a Dagger component built lazily from the
 * application's component.
 */
package com.brilatix.modules.profile.v2.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.farms.dialog.FragmentCheckedChangeListener
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.presenter.BasePresenter
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.parseJson
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentProfileV2Binding
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.modules.profile.v2.di.DaggerProfileV2Component
import app.profile.ProfileClickListener

/**
 * Serves as the View side of ProfileV2Contract for its presenter and also as a
 * ParentFragmentCallback. All UI work goes through the generated FragmentProfileV2Binding, so the
 * contract methods touch views only through that binding.
 */
class ProfileV2Fragment : BaseFragment<ProfileV2Contract.Presenter, ProfileV2Contract.View, FragmentProfileV2Binding>(), ProfileV2Contract.View, ParentFragmentCallback {

    companion object {}

    /**
     * Label half of the selected-farm line; it is set to empty in onViewCreated and replaced in
     * setLocalization with either the environment label or the farm label.
     */
    private lateinit var farmTitleText: String

    /**
     * Value half of the selected-farm line, either the environment branch or the farm description
     * chosen in setLocalization.
     */
    private lateinit var farmValueText: String

    /**
     * Typeface for the label span; it starts as a weight-500 default in onViewCreated and is
     * replaced by the provider's bold face in applyFonts.
     */
    private lateinit var farmTitleFont: Typeface

    /**
     * Typeface for the value span; it is assigned only in applyFonts, so updateFarmText must not
     * run before applyFonts has run once.
     */
    private lateinit var farmValueFont: Typeface

    /**
     * Stays null until setLocalization runs; the later lookups use safe calls, so before that
     * point descriptions are set from a null lookup.
     */
    private var localizedTexts : Map<String, String>? = null

    /**
     * Built on first access, which happens in injectDependencies. The cast throws if the fragment
     * has no activity or the application is not an HqoApplication.
     */
    private val component by lazy {
        DaggerProfileV2Component
            .factory()
            .create(
                (activity?.application as HqoApplication).getAppComponent(),
                this
            )
    }

    override fun onUserInfoLoaded(info: UserInfoEntity) {
    }

    override fun showPaymentCard(paymentCardEntity: PaymentCardEntity?) {
        if (paymentCardEntity != null) {
            // An Apple-branded card shows its payment method name; any other card shows the
            // localized "ending" text plus the last four digits, e.g. "<ending text> 4242".
            val cardText = if (paymentCardEntity.cardBrand?.contains("Apple") == true) {
                paymentCardEntity.paymentMethodName
            } else {
                "${localizedTexts?.get("profile_Profile_card_ending")} ${paymentCardEntity.cardLastFour}"
            }
            binding.newProfilePaymentButton.setDescription(
                cardText
            )
        } else {
            // With no card, the row falls back to the localized add-card prompt.
            binding.newProfilePaymentButton.setDescription(
                localizedTexts?.get("profile_Profile_add_card")
            )
        }
    }

    override fun showTheme(entity: ThemeEntity) {
        // A null primary color leaves both tints untouched. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as one with no leading #.
        entity.primaryColor?.let { colorPrimary ->
            val color = ColorStateList.valueOf(Color.parseColor(colorPrimary))
            // The log-out button and the initials badge share one ColorStateList built from the
            // theme color.
            binding.newProfileLogOutButton.backgroundTintList = color
            binding.newProfileUserInitials.backgroundTintList = color
        }
    }

    override fun onRefresh() {

    }

    override fun onBuildingsLoaded(buildings: List<BuildingEntity>) {

    }

    override fun onBuildingSelected(building: BuildingEntity) {
    }

    override fun showBuilding(primaryBuilding: BuildingEntity) {
        // A non-empty displayName wins; a null or empty one falls back to name, e.g. displayName
        // "" and name "HQ" shows "HQ".
        binding.newProfilePrimaryBuildingButton.setDescription(
            primaryBuilding.displayName?.takeIf { it.isNotEmpty() } ?: primaryBuilding.name
        )
    }

    override fun showProgress(show: Boolean) {
        // The flag is mirrored into the local logger toggle's checked state and the logger
        // button's visibility.
        binding.newProfileLocalLoggerToggle.isChecked = show
        binding.newProfileLocalLoggerButton.setVisible(show)
    }

    override fun showUserInfo(info: UserInfoEntity, isAcceptedTermsOfUse : Boolean?) {
        // The full name is first and last name joined by one space.
        binding.newProfileUserName.text = "%s %s".format(info.firstName, info.lastName)
        binding.newProfileUserEmail.text = info.email
        // %.1s keeps at most the first character of each argument, so "Ada" and "Lovelace" give
        // "AL".
        binding.newProfileUserInitials.text = "%.1s%.1s".format(info.firstName, info.lastName)
        // A null isAcceptedTermsOfUse leaves the forum group's visibility as it was.
        isAcceptedTermsOfUse?.let { visible -> binding.welteLinViewGroup.setVisible(visible) }
    }

    override fun showLanguage(language: Language) {
        // The label comes from the stored localization map, so the language's localizedStringKey
        // must be one of the keys requested in getLocalizationKeys.
        binding.newProfileLanguageButton.setDescription(localizedTexts?.get(language.localizedStringKey))
    }

    override fun setToolbarVisible(isVisible: Boolean) {
    }

    override fun applyColors() {
        // One color from the provider is used for the titles of all eight row buttons and the user
        // name text.
        val primaryColor = colorsProvider.getColor()

        binding.newProfilePrimaryBuildingButton.setTitleColor(primaryColor)
        binding.newProfileNotificationSettingsButton.setTitleColor(primaryColor)
        binding.newProfileLanguageButton.setTitleColor(primaryColor)
        binding.newProfilePrivacySecurityButton.setTitleColor(primaryColor)
        binding.newProfileAboutAppButton.setTitleColor(primaryColor)
        binding.newProfilePaymentButton.setTitleColor(primaryColor)
        binding.newProfileWelteLinButton.setTitleColor(primaryColor)
        binding.newProfileLocalLoggerButton.setTitleColor(primaryColor)


        setTextViewColors(primaryColor, binding.newProfileUserName)
    }

    override fun applyFonts() {
        // Each fallback weight (700 here, 500 and 600 below) applies only when the provider has no
        // typeface, because all three bold slots ask getBoldTypeface first.
        applyFontToViews(fontsProvider.getBoldTypeface() ?: Typeface.create(
            Typeface.DEFAULT,
            700,
            false
        ), binding.newProfileUserInitials)
        val regularFont = fontsProvider.getRegularTypeface()
            ?: Typeface.create(Typeface.DEFAULT, 400, false)
        // Kept in a field so updateFarmText can build its value span from the same regular face
        // the rows use.
        farmValueFont = regularFont
        binding.newProfilePrimaryBuildingButton.setDescriptionFont(regularFont)
        binding.newProfileLanguageButton.setDescriptionFont(regularFont)
        binding.newProfilePaymentButton.setDescriptionFont(regularFont)

        applyFontToViews(
            regularFont,
            binding.newProfileShareDescription, binding.newProfileUserEmail, binding.newProfileLocalLoggerTitle
        )

        val mediumFont = fontsProvider.getBoldTypeface()
            ?: Typeface.create(Typeface.DEFAULT, 500, false)
        // Overwrites the weight-500 default that onViewCreated put in farmTitleFont.
        farmTitleFont = mediumFont

        // Apply Medium Font to Title TextViews
        binding.newProfilePrimaryBuildingButton.setTitleFont(mediumFont)
        binding.newProfileNotificationSettingsButton.setTitleFont(mediumFont)
        binding.newProfileLanguageButton.setTitleFont(mediumFont)
        binding.newProfilePrivacySecurityButton.setTitleFont(mediumFont)
        binding.newProfileAboutAppButton.setTitleFont(mediumFont)
        binding.newProfileWelteLinButton.setTitleFont(mediumFont)
        binding.newProfilePaymentButton.setTitleFont(mediumFont)
        binding.newProfileLocalLoggerButton.setTitleFont(mediumFont)

        // Apply Medium Font to other views
        applyFontToViews(
            mediumFont,
            binding.newProfileAccountSectionTitle, binding.newProfileSettingsSectionTitle,
            binding.newProfileModuleSettingsTitle,
            binding.newProfileShareTitle, binding.newProfileShareButton, binding.newProfileLogOutButton,
            binding.newProfileSelectedFarmTitle, binding.newProfilePersonalInfoTitle
        )

        val demiBoldFont = fontsProvider.getBoldTypeface()
            ?: Typeface.create(Typeface.DEFAULT, 600, false)
        applyFontToViews(
            demiBoldFont,
            binding.newProfileUserName
        )
        // Rebuilds the selected-farm text now that both span typefaces are set; this call is also
        // what first gives farmValueFont a usable value for later calls.
        updateFarmText()

    }

    /**
     * Builds "<title> <value>" with one typeface per part. For "Farm:" and "North" the text is
     * "Farm: North" (11 chars): the title font spans 0 to 5 and the value font spans 5 to 11, so
     * the separating space takes the value font. Reading any of the four lateinit fields before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    private fun updateFarmText() {
        val farmSpannableString = SpannableStringBuilder("$farmTitleText $farmValueText")
        farmSpannableString.setSpan(
            TypefaceSpan(farmTitleFont),0,
            farmTitleText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        farmSpannableString.setSpan(
            TypefaceSpan(farmValueFont),
            farmTitleText.length,
            farmSpannableString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.newProfileSelectedFarmTitle.setText(farmSpannableString)
    }

    /**
     * Hands the base fragment the generated inflate function, so the base fragment creates the
     * binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileV2Binding
        get() = FragmentProfileV2Binding::inflate

    /**
     * Keys the fragment asks to have translated; setLocalization, showPaymentCard and showLanguage
     * can only find keys listed here, including the settings_ language labels that showLanguage
     * reads.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "profile_primary_building",
            "ProfileScreen_Account",
            "profile_app_settings",
            "profile_notifications",
            "profile_app_language",
            "profile_privacy_and_sequrity",
            "profile_about_this_app",
            "profile_mobile_settings",
            "community_forum_community_forum",
            "nav_left_Referral_Program",
            "nav_left_nav_left_Referral_Link_full",
            "nav_left_Share",
            "profile_Log_out",
            "nav_left_Farm_Selected",
            "settings_English",
            "settings_English_United_Kingdom",
            "settings_German",
            "settings_French",
            "settings_French_Canadian",
            "settings_Dutch",
            "settings_Spanish",
            "settings_Italy",
            "settings_Polish",
            "settings_Norwegian",
            "settings_Portuguese",
            "profile_choose_image",
            "profile_camera",
            "profile_Profile_photo_permission",
            "profile_gallery",
            "profile_Profile_gallery_permision",
            "profile_Profile_personal_info",
            "nav_left_Payment",
            "profile_Profile_add_card",
            "profile_environment_selected",
        )
    }
    /**
     * The fragment itself implements ProfileV2Contract.View, so it is the view bound to the
     * presenter.
     */
    override val viewForBind get() = this
    override fun injectDependencies() {
        component.inject(this)
    }
    override fun hideLoading(){
        showActivityProgress(false, null)
    }

    override fun showLoading(){
        showActivityProgress(true, null)
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Kept for later calls such as showPaymentCard and showLanguage, which look texts up in
        // this map.
        this.localizedTexts = texts
        binding.newProfileAccountSectionTitle.text = texts["ProfileScreen_Account"]
        binding.newProfilePrimaryBuildingButton.setTitle(texts["profile_primary_building"])
        binding.newProfileSettingsSectionTitle.text = texts["profile_app_settings"]
        binding.newProfileNotificationSettingsButton.setTitle(texts["profile_notifications"])
        // The language and payment titles get a trailing colon, e.g. "Language:".
        binding.newProfileLanguageButton.setTitle("%s:".format(texts["profile_app_language"]))
        binding.newProfilePrivacySecurityButton.setTitle(texts["profile_privacy_and_sequrity"])
        binding.newProfileAboutAppButton.setTitle(texts["profile_about_this_app"])
        binding.newProfilePersonalInfoTitle.text = texts["profile_Profile_personal_info"]
        binding.newProfilePaymentButton.setTitle("%s:".format(texts["nav_left_Payment"]))
        // Resets the payment description to the add-card prompt, so a card shown before
        // localization arrives is overwritten until showPaymentCard runs again.
        binding.newProfilePaymentButton.setDescription(texts["profile_Profile_add_card"])
        binding.newProfileModuleSettingsTitle.text = texts["profile_mobile_settings"]
        binding.newProfileWelteLinButton.setTitle(texts["community_forum_community_forum"])
        binding.newProfileShareTitle.text = texts["nav_left_Referral_Program"]
        binding.newProfileShareDescription.text = texts["nav_left_nav_left_Referral_Link_full"]
        binding.newProfileShareButton.text = texts["nav_left_Share"]
        binding.newProfileLogOutButton.text = texts["profile_Log_out"]

        // The selected environment and farm are read as JSON strings from shared preferences; a
        // missing key gives null, and the parse step is skipped.
        val environmentString = sharedPreferences.getString("selected_environment", null)
        val environment = environmentString?.parseJson<EnvironmentEntity>()
        val environmentValue = environment?.branch

        val farmString = sharedPreferences.getString("selected_farm", null)
        val farm = farmString?.parseJson<FarmEntity>()
        val farmValue = farm?.description

        // A non-blank environment branch takes precedence over the farm. For branch "" and farm
        // "North", the farm branch runs. A farm description that is empty but not null is still
        // shown, while a blank branch is not.
        if (environmentValue.isNullOrBlank().not()) {
            farmTitleText = texts["profile_environment_selected"] ?: ""
            farmValueText = environmentValue ?: ""
            updateFarmText()
            binding.newProfileSelectedFarmTitle.visibility = View.VISIBLE
        } else if (farmValue != null) {
            farmTitleText = texts["nav_left_Farm_Selected"] ?: ""
            farmValueText = farmValue
            updateFarmText()
            binding.newProfileSelectedFarmTitle.visibility = View.VISIBLE
        } else {
            // With neither value present, the line is removed from layout instead of keeping stale
            // text.
            binding.newProfileSelectedFarmTitle.visibility = View.GONE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Seeds the fields that updateFarmText reads so they hold defaults before the base
        // fragment's view setup runs; farmValueFont is not among them.
        farmTitleText = ""
        farmValueText = ""
        farmTitleFont = Typeface.create(Typeface.DEFAULT, 500, false)
        Typeface.create(Typeface.DEFAULT, 400, false)
        super.onViewCreated(view, savedInstanceState)

        // Preference hide_avatar=true hides the initials badge; it defaults to false, so the
        // avatar shows.
        val isAvatarVisible = sharedPreferences.getBoolean("hide_avatar", false).not()
        if (isAvatarVisible) {
            // With the avatar shown, the name sits to the right of the initials and aligns with
            // their top, and the email aligns with their bottom. Reassigning layoutParams makes
            // the new constraints take effect.
            val params = binding.newProfileUserName.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                topToTop = binding.newProfileUserInitials.id
                startToEnd = binding.newProfileUserInitials.id
            }
            binding.newProfileUserName.layoutParams = params
            binding.newProfileUserEmail.layoutParams =
                (binding.newProfileUserEmail.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToBottom = binding.newProfileUserInitials.id
                }
        } else {
            // Without the avatar, the name is pinned to the parent's top-start, and the email's
            // bottom link to the initials is cleared so it no longer refers to the hidden view.
            val params = binding.newProfileUserName.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            binding.newProfileUserName.layoutParams = params
            binding.newProfileUserEmail.layoutParams =
                (binding.newProfileUserEmail.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
        }

        // This runs after the constraints are chosen from the same flag, so the badge's visibility
        // always matches the layout.
        binding.newProfileUserInitials.setVisible(isAvatarVisible)

        // The index selects the action the listener runs
        binding.newProfilePrimaryBuildingButton.setOnClickListener(ProfileClickListener(this, 0))
        binding.newProfileNotificationSettingsButton.setOnClickListener(ProfileClickListener(this, 2))
        binding.newProfileLanguageButton.setOnClickListener(ProfileClickListener(this, 3))
        binding.newProfilePrivacySecurityButton.setOnClickListener(ProfileClickListener(this, 4))
        binding.newProfileAboutAppButton.setOnClickListener(ProfileClickListener(this, 5))
        binding.newProfilePaymentButton.setOnClickListener(ProfileClickListener(this, 6))
        binding.newProfileWelteLinButton.setOnClickListener(ProfileClickListener(this, 7))
        binding.newProfileShareButton.setOnClickListener(ProfileClickListener(this, 8))
        binding.newProfileLogOutButton.setOnClickListener(ProfileClickListener(this, 9))

        // The toggle gets its own checked-change listener, separate from the click listeners.
        binding.newProfileLocalLoggerToggle.setOnCheckedChangeListener(
            FragmentCheckedChangeListener(this, 3)
        )

        binding.newProfileLocalLoggerButton.setOnClickListener(ProfileClickListener(this, 1))

        // The logger container starts hidden no matter how the toggle or button were set above.
        binding.newProfileLocalLoggerContainer.setVisible(false)

        // The cast requires the container's parent to be a FrameLayout. The top margin is the
        // status bar height plus the quarter-margin dimension, so content starts below the status
        // bar.
        val mlLayoutParams = binding.newProfileContainer.layoutParams as FrameLayout.LayoutParams
        mlLayoutParams.topMargin =
            requireContext().getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
        binding.newProfileContainer.layoutParams = mlLayoutParams

        // The cast is unchecked because getLdClient takes the base generic types. A null client
        // leaves the payment group's visibility as it is; otherwise the group is hidden only when
        // hide-payment-screen is true, with false as the default.
        @Suppress("UNCHECKED_CAST")
        darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.let { flags ->
            binding.paymentViewGroup.setVisible(!flags.boolVariation("hide-payment-screen", false))
        }

        // The share and log-out views are both given accessibility info with Button as the class.
        binding.newProfileShareButton.applyAccessibilityInfo(Button::class)
        binding.newProfileLogOutButton.applyAccessibilityInfo(Button::class)
    }
}
