/*
 * Shows the user's profile: name, company, email, avatar, primary building, payment card and a
 * column of menu rows whose clicks go to ProfileV1ClickListener, each row with its own index. The
 * fragment is the view side of ProfileV1Contract: a Dagger component built from the application's
 * component injects the presenter, and the presenter pushes data back through the show methods,
 * setLocalization, applyFonts and applyColors. Which rows and avatar are visible is decided once,
 * in onViewCreated, from shared preferences and a feature flag. Changing the picture goes through
 * requestPermission, then openCamera or openGallery, whose activity results hand the chosen URI to
 * presenter.uploadProfilePicture.
 */
package com.brilatix.modules.profile.v1.view

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.fragments.BaseFragment
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentProfileV1Binding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.modules.profile.v1.di.DaggerProfileV1Component
import com.brilatix.modules.profile.v1.di.ProfileV1Component
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import com.brilatix.utils.FilesUtils
import profile.ProfileV1ClickListener
import timber.log.Timber

/**
 * presenter, binding, sharedPreferences, darklyListener, fontsProvider and colorsProvider are
 * inherited from the base class; the three launchers are lateinit and may only be used after
 * onCreate has assigned them.
 */
class ProfileV1Fragment : BaseToolbarFragment<ProfileV1Presenter, ProfileV1Contract.View, FragmentProfileV1Binding>(), ProfileV1Contract.View {

    /**
     * Holds the toolbar view id and is returned by getToolbarId.
     */
    private val permissionId = R.id.toolbar
    private lateinit var getContentActivityResultLauncher: ActivityResultLauncher<String>
    private lateinit var takePictureActivityResultLauncher: ActivityResultLauncher<Uri>
    private lateinit var permissionsActivityResultLauncher: ActivityResultLauncher<String>
    /**
     * URI of the file created for the camera in openCamera; the TakePicture callback reads it to
     * upload or delete that file.
     */
    private var photoUri: Uri? = null
    /**
     * Action to run once the permission asked for in requestPermission is held, set by
     * requestPermission and read by the permission launcher's callback.
     */
    private var pendingPermissionAction: (() -> Unit)? = null
    private var permissionDeniedMessage: String? = null
    /**
     * Null until setLocalization runs; showPaymentCard reads card texts from it later.
     */
    internal var localization: Map<String, String>? = null

    /**
     * Built on first access and requires the fragment to be attached, because it casts the
     * activity's application to HqoApplication to get the parent component.
     */
    private val component: ProfileV1Component by lazy {
        DaggerProfileV1Component.factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override fun getToolbarId(): Int = permissionId

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * All three launchers are registered here because registerForActivityResult must be called
     * before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getContentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            uri?.let { presenter.uploadProfilePicture(it, false) }
                ?: Timber.d("Gallery image uri is null")
        }

        // TakePicture writes into photoUri, so a failed or cancelled capture leaves an empty file
        // that is deleted instead of uploaded; nothing happens if photoUri is null.
        takePictureActivityResultLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            photoUri?.let { uri ->
                if (isSuccess) {
                    presenter.uploadProfilePicture(uri, true)
                } else {
                    FilesUtils.deleteUri(requireContext(), uri)
                }
            }
        }

        permissionsActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                pendingPermissionAction?.invoke()
            } else {
                Toast.makeText(requireContext(), permissionDeniedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    /**
     * Reports true without calling the base implementation while the activity progress is shown,
     * so back navigation is not passed on during loading.
     */
    override fun tryPopBackStack(setUp: Boolean): Boolean =
        if (isActivityProgressShown()) true else super.tryPopBackStack(setUp)

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override val viewForBind
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileV1Binding
        get() = FragmentProfileV1Binding::inflate

    /**
     * Keys the presenter should resolve; those not read in setLocalization are looked up later
     * from the stored map, for example the card keys in showPaymentCard.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "profile_my_profile",
        "profile_change_picture",
        "profile_primary_building",
        "nav_left_Payment",
        "community_forum_community_forum",
        "password_Change_Password",
        "add_card_screen_default",
        "profile_Profile_personal_info",
        "profile_Profile_feature_preferences",
        "profile_Profile_sign_out",
        "profile_Profile_photo_permission",
        "profile_Profile_gallery_permision",
        "profile_Profile_card_ending",
        "profile_Profile_add_card",
        "profile_camera",
        "profile_gallery",
        "profile_choose_image",
        "Accessibility_back_button"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags default to false, so without stored values the avatar and the update-password
        // row are shown.
        val hideAvatar = sharedPreferences.getBoolean("hide_avatar", false)
        val displayAvatar = !hideAvatar

        val constraintLayoutName = binding.userInfoTextContainer.layoutParams as? ConstraintLayout.LayoutParams
        binding.picture.setVisible(displayAvatar)
        binding.changePicture.setVisible(displayAvatar)

        // The user info sits next to the avatar, or at the parent start when the avatar is hidden
        if (displayAvatar) {
            // In ConstraintLayout.LayoutParams -1 is UNSET and 0 is PARENT_ID, so only one start
            // constraint is active at a time.
            constraintLayoutName?.startToStart = -1
            constraintLayoutName?.startToEnd = binding.picture.id
        } else {
            constraintLayoutName?.startToStart = 0
            constraintLayoutName?.startToEnd = -1
        }

        // Reassigning the params is needed for the changed constraints to take effect on the view.
        binding.userInfoTextContainer.layoutParams = constraintLayoutName

        val hideSixthMenuItem = sharedPreferences.getBoolean("is_user_authorized_via_sso", false)
        val displaySixthMenuItem = !hideSixthMenuItem

        // The update-password item is hidden for SSO users and the logout item is anchored to the item above it
        val constraintLayoutSignOut = binding.logout.layoutParams as? ConstraintLayout.LayoutParams
        binding.updatePassword.setVisible(displaySixthMenuItem)

        if (displaySixthMenuItem) {
            constraintLayoutSignOut?.topToBottom = binding.updatePassword.id
            constraintLayoutSignOut?.topMargin = resources.getDimensionPixelSize(R.dimen.default_none_margin)
        } else {
            // With the update-password row gone, logout anchors to the row above it, welteLin, and
            // uses margin_top_logout instead of default_none_margin.
            constraintLayoutSignOut?.topToBottom = binding.welteLin.id
            constraintLayoutSignOut?.topMargin = resources.getDimensionPixelSize(R.dimen.margin_top_logout)
        }

        binding.logout.layoutParams = constraintLayoutSignOut

        // Each row gets its own listener instance tagged with an index from 0 to 6; what an index
        // does is decided inside ProfileV1ClickListener.
        binding.changePicture.setOnClickListener(
            ProfileV1ClickListener(
                this,
                0
            )
        )
        binding.myBuildings.setOnClickListener(
            ProfileV1ClickListener(
                this,
                1
            )
        )
        binding.payment.setOnClickListener(
            ProfileV1ClickListener(
                this,
                2
            )
        )
        binding.phone.setOnClickListener(
            ProfileV1ClickListener(
                this,
                3
            )
        )
        binding.welteLin.setOnClickListener(
            ProfileV1ClickListener(
                this,
                4
            )
        )
        binding.updatePassword.setOnClickListener(
            ProfileV1ClickListener(
                this,
                5
            )
        )
        binding.logout.setOnClickListener(
            ProfileV1ClickListener(
                this,
                6
            )
        )
        // The client may be null; the comparison with true treats a null client the same as the
        // flag being off, and the flag itself defaults to false.
        @Suppress("UNCHECKED_CAST")
        val ldClient = darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)
        val isFeatureFlagOn = ldClient?.boolVariation("hide-payment-screen", false)
        if (isFeatureFlagOn == true) {
            binding.personalInfoTitle.setVisible(false)
            binding.payment.setVisible(false)
        }
        binding.changePicture.applyAccessibilityInfo(Button::class)
    }

    /**
     * Falls back to name when displayName is null or empty, e.g. displayName "" and name "Tower A"
     * shows "Tower A".
     */
    override fun showBuilding(defaultBuilding: BuildingEntity) {
        binding.myBuildings.setDefaultValue(
            if (!defaultBuilding.displayName.isNullOrEmpty()) {
                defaultBuilding.displayName
            } else {
                defaultBuilding.name
            },
            false
        )
    }

    override fun showPaymentCard(cardEntity: PaymentCardEntity?) {
        if (cardEntity != null) {
            // The brand check is case-sensitive; for an Apple brand the payment method name is
            // shown, otherwise the localized prefix plus the last four digits, e.g. "Card ending
            // 4242".
            val paymentState = if (cardEntity.cardBrand?.contains("Apple") == true) {
                cardEntity.paymentMethodName
            } else {
                "${localization?.get("profile_Profile_card_ending")} ${cardEntity.cardLastFour}"
            }

            // A known card passes true plus the default label; without a card only the add-card
            // text is shown, with false.
            binding.payment.setDefaultValue(
                paymentState,
                true,
                localization?.get("add_card_screen_default")
            )
        } else {
            binding.payment.setDefaultValue(
                localization?.get("profile_Profile_add_card"),
                false
            )
        }
    }

    override fun showUserAndCompany(info: UserInfoEntity, company: CompanyEntity?) {
        // Joins first and last name with one space, e.g. "Ada" and "Lovelace" give "Ada Lovelace";
        // a null company name leaves the company text empty.
        binding.name.text = String.format(
            FORMAT_SPACE_DIVIDED_TEXT, info.firstName,
            info.lastName
        )
        binding.company.text = company?.name
        binding.email.text = info.email
        // showAvatar loads the avatar URL into the picture; a null URL leaves the current image.
        showAvatar(info.avatarUrl)
    }

    override fun showAvatar(avatarUrl: String?) {
        avatarUrl?.let {
            // The avatar value is placed into FORMAT_IMGIX_URL at %s, and the image corners are
            // rounded with default_corners_radius converted to whole pixels.
            binding.picture.loadImage(
                url = String.format(FORMAT_IMGIX_URL, avatarUrl),
                radius = resources.getDimension(R.dimen.default_corners_radius).toInt()
            )
        }
    }

    override fun showTheme(entity: ThemeEntity) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // colour name it does not know; a null primaryColor leaves the tint unchanged.
        entity.primaryColor?.let {
            (ViewCompat.setBackgroundTintList(
                binding.picture,
                ColorStateList.valueOf(Color.parseColor(it))
            ))
        }
    }

    /**
     * Each typeface is applied only when the provider returns one; the regular face goes to
     * secondary texts and row descriptions, the bold face to headings, row titles and both
     * collapsing title states.
     */
    override fun applyFonts() {
        fontsProvider.getRegularTypeface()?.let { fontCustom ->
            applyFontToViews(
                fontCustom,
                binding.company,
                binding.email,
                binding.changePicture
            )
            binding.myBuildings.setFontDescription(fontCustom)
            binding.payment.setFontDescription(fontCustom)
            binding.phone.setFontDescription(fontCustom)
            binding.welteLin.setFontDescription(fontCustom)
            binding.updatePassword.setFontDescription(fontCustom)
            binding.logout.setFontDescription(fontCustom)
        }
        fontsProvider.getBoldTypeface()?.let { fontCustom ->
            applyFontToViews(
                fontCustom,
                binding.name,
                binding.primaryBuildingTitle,
                binding.personalInfoTitle,
                binding.featurePreferencesTitle,
            )
            binding.myBuildings.setFontTitle(fontCustom)
            binding.payment.setFontTitle(fontCustom)
            binding.phone.setFontTitle(fontCustom)
            binding.welteLin.setFontTitle(fontCustom)
            binding.updatePassword.setFontTitle(fontCustom)
            binding.logout.setFontTitle(fontCustom)
            binding.collapsing.setCollapsedTitleTypeface(fontCustom)
        }
        fontsProvider.getBoldTypeface()?.let { fontCustom ->
            binding.collapsing.setExpandedTitleTypeface(fontCustom)
        }
    }

    /**
     * One colour from colorsProvider is used for the collapsing titles, the name and every menu
     * row.
     */
    override fun applyColors() {
        val primaryTextColor = colorsProvider.getColor()

        binding.collapsing.setExpandedTitleColor(primaryTextColor)
        binding.collapsing.setCollapsedTitleTextColor(primaryTextColor)

        setTextViewColors(primaryTextColor,
            binding.name
        )
        binding.myBuildings.setColor(primaryTextColor)
        binding.payment.setColor(primaryTextColor)
        binding.phone.setColor(primaryTextColor)
        binding.welteLin.setColor(primaryTextColor)
        binding.updatePassword.setColor(primaryTextColor)
        binding.logout.setColor(primaryTextColor)
    }

    /**
     * Stores the whole map first so later calls such as showPaymentCard can read keys not shown
     * here; a missing key sets a null text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        binding.collapsing.title = texts["profile_my_profile"]
        binding.changePicture.text = texts["profile_change_picture"]
        binding.primaryBuildingTitle.text = texts["profile_primary_building"]
        binding.myBuildings.setTitle(texts["profile_primary_building"])
        binding.payment.setTitle(texts["nav_left_Payment"])
        binding.welteLin.setTitle(texts["community_forum_community_forum"])
        binding.updatePassword.setTitle(texts["password_Change_Password"])
        binding.personalInfoTitle.text = texts["profile_Profile_personal_info"]
        binding.featurePreferencesTitle.text = texts["profile_Profile_feature_preferences"]
        binding.logout.setTitle(texts["profile_Profile_sign_out"])
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    /**
     * Does nothing without a context; the action and message are stored before the check so the
     * launcher callback can use them if the permission must be requested.
     */
    fun requestPermission(permission: String, message: String?, action: () -> Unit) {
        context?.let { ctx ->
            pendingPermissionAction = action
            permissionDeniedMessage = message
            if (ContextCompat.checkSelfPermission(
                    ctx,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // When the permission is already held the action runs at once and no dialog is
                // shown.
                pendingPermissionAction?.invoke()
            } else {
                permissionsActivityResultLauncher.launch(permission)
            }
        }
    }

    internal fun openCamera() {
        // Installs a VM policy built from an empty builder, replacing whatever VM policy was set
        // before, ahead of creating the image URI.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        // photoUri must be set before launch because the TakePicture callback reads it rather than
        // receiving the URI.
        photoUri = FilesUtils.createImageUri(requireContext())
        takePictureActivityResultLauncher.launch(photoUri)
    }

    internal fun openGallery() {
        // Passes the image MIME filter so the picker offers any image type.
        getContentActivityResultLauncher.launch(MIME_TYPE_IMAGE)
    }

    companion object {
        /**
         * Format strings filled by String.format: the first takes the avatar path, the second
         * joins two values with a space.
         */
        private const val FORMAT_IMGIX_URL = "https://images.example/%s"
        private const val FORMAT_SPACE_DIVIDED_TEXT = "%s %s"
        private const val MIME_TYPE_IMAGE = "image/*"
    }
}
