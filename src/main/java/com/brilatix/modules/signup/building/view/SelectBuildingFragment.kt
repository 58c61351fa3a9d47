/*
 * Shows a sign-up step where the user picks a building from a spinner, then either continues or
 * reports that the building is missing. The companion factory puts the email, building list, flags
 * and entities into the fragment arguments, and later code reads everything from there. Once the
 * localized texts arrive in setLocalization, they are saved in values and the passed buildings are
 * shown; if none were passed, the presenter is asked to load them by e-mail domain. showBuildings
 * and hideProgress, both part of the view contract, read the hint text from values. Picking a
 * spinner row sets selectedBuilding, and the next button is enabled only while a building is
 * picked.
 */
package com.brilatix.modules.signup.building.view

import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentSignUpSelectBuildingBinding
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.building.adapter.BuildingsAdapter
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter
import com.brilatix.modules.signup.building.di.DaggerSelectBuildingComponent
import com.brilatix.modules.signup.building.di.SelectBuildingComponent
import app.signup.building.SelectBuildingClickListener

class SelectBuildingFragment : BaseSignUpFragment<SelectBuildingContract.Presenter, SelectBuildingContract.View, FragmentSignUpSelectBuildingBinding>(),
    SelectBuildingContract.View {
    /**
     * Bundle keys and text constants; EMAIL_DOMAIN is the placeholder replaced inside the
     * not-registered message.
     */
    companion object {
        private const val EMAIL = "email"
        private const val BUILDINGS = "buildings"
        private const val IS_GUEST = "guest"
        private const val IS_FROM_SSO = "from_sso"
        private const val SSO_TRANSACTION_UUID = "sso_transaction_uuid"
        private const val USER_INFO_ENTITY = "user_info_entity"
        private const val SIGN_UP_ENTITY = "sign_up_entity"
        private const val EMAIL_DOMAIN = "{domain}"
        private const val EMPTY_TEXT = ""

        /**
         * Stores every input in the fragment arguments so they survive fragment recreation. The
         * list is copied into a new ArrayList because putParcelableArrayList accepts only
         * ArrayList. Null entities are stored as null and come back as null from getSignUpEntity
         * and getUserInfoEntity.
         */
        fun newInstance(
            signUpEntity: SignUpEntity?,
            userInfoEntity: UserInfoEntity?,
            email: String,
            ssoTransactionUuid: String,
            buildingsList: MutableList<SignupBuildingEntity>,
            guest: Boolean,
            fromSso: Boolean
        ): SelectBuildingFragment {

            return SelectBuildingFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL, email)
                    putParcelableArrayList(BUILDINGS, ArrayList<SignupBuildingEntity>().apply {
                        addAll(buildingsList)
                    })
                    putBoolean(IS_GUEST, guest)
                    putBoolean(IS_FROM_SSO, fromSso)
                    putString(SSO_TRANSACTION_UUID, ssoTransactionUuid)
                    putSerializable(USER_INFO_ENTITY, userInfoEntity)
                    putSerializable(SIGN_UP_ENTITY, signUpEntity)
                }
            }
        }
    }

    /**
     * Keys returned by getLocalizationKeys; each is looked up in the map given to setLocalization,
     * and a key missing from that map yields a null text.
     */
    private object Localization {
        const val SIGNUP_SELECT_BUILDING_KEY = "signup_Select_building"
        const val AUTH_NEXT_KEY = "auth_Next"
        const val SIGNUP_MY_BUILDING_KEY = "signup_My_building"
        const val BUILDING_SELECTOR_NO_BUILDING_KEY = "building_selector_no_building"
        const val CANCEL_KEY = "Cancel"
        const val BUILDING_SELECTOR_TAP_BUILDING_KEY = "building_selector_tap_building"
        const val AUTH_EMAIL_NOT_REGISTERED_TO_BUILDINGS_KEY = "auth_email_not_registered_to_buildings"
    }

    /**
     * Created on first access, which must happen while attached to an activity whose application
     * is HqoApplication; otherwise the cast throws.
     */
    val component: SelectBuildingComponent by lazy {
        DaggerSelectBuildingComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }

    /**
     * Null until a row other than the hint is picked in the spinner; picking the hint row again
     * resets it to null.
     */
    internal var selectedBuilding: SignupBuildingEntity? = null

    /**
     * Intents that no activity can handle are dropped here, because startActivity would throw
     * ActivityNotFoundException for them.
     */
    override fun navigateToIntent(intent: Intent) {
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun injectDependencies() = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A StateListDrawable uses the first state that matches, so a disabled button gets the
        // inactive color and an enabled one gets the primary color; showBuildings toggles
        // isEnabled.
        binding.next.apply {
            background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createRoundedDrawable(
                        requireContext(),
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.signin_next_button_inactive
                        ),
                        255
                    )
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    createRoundedDrawable(
                        requireContext(),
                        R.dimen.default_corners_radius,
                        getPrimaryColor(),
                        255
                    )
                )
            }
            // The next button and the missing-building view share one listener class and differ
            // only in the integer passed along with the fragment.
            setOnClickListener(
                SelectBuildingClickListener(
                    this@SelectBuildingFragment,
                    0
                )
            )
        }
        binding.dontSeeBuilding.setOnClickListener(
            SelectBuildingClickListener(
                this@SelectBuildingFragment,
                1
            )
        )
    }

    override fun applyFonts() {
        super.applyFonts()

        applyFontToViews(fontsProvider.getBrandsTypeface(), binding.title)
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.myBuilding,
            binding.next,
            binding.dontSeeBuilding
        )
    }

    override fun applyColors() {
        super.applyColors()

        setTextViewColors(
            colorsProvider.getColor(),
            binding.title,
            binding.myBuilding,
            binding.dontSeeBuilding
        )
    }

    override fun getLocalizationKeys(): List<String> = listOf(
        Localization.SIGNUP_SELECT_BUILDING_KEY,
        Localization.AUTH_NEXT_KEY,
        Localization.SIGNUP_MY_BUILDING_KEY,
        Localization.BUILDING_SELECTOR_NO_BUILDING_KEY,
        Localization.CANCEL_KEY,
        Localization.BUILDING_SELECTOR_TAP_BUILDING_KEY,
        Localization.AUTH_EMAIL_NOT_REGISTERED_TO_BUILDINGS_KEY
    )

    override fun setLocalization(texts: Map<String, String>) {
        values = texts
        binding.cancel.text = texts[Localization.CANCEL_KEY]
        binding.title?.text =
            texts[Localization.SIGNUP_SELECT_BUILDING_KEY]
        binding.myBuilding?.text =
            texts[Localization.SIGNUP_MY_BUILDING_KEY]
        binding.next?.text = texts[Localization.AUTH_NEXT_KEY]
        binding.dontSeeBuilding?.text =
            texts[Localization.BUILDING_SELECTOR_NO_BUILDING_KEY]

        // Without buildings passed in the arguments, they are loaded by the e-mail domain
        arguments?.getParcelableArrayList<SignupBuildingEntity>(BUILDINGS)
            ?.takeIf { it.isNotEmpty() }
            ?.let { buildingList ->
                if (buildingList.isNotEmpty()) {
                    showBuildings(buildingList)
                } else {
                    hideProgress()
                }
            } ?: (presenter as SelectBuildingPresenter).handleInitBuildings(
            arguments?.getString(EMAIL)?.substringAfter("@") ?: EMPTY_TEXT
        )

        // Fills the same domain into the not-registered message, e.g. "{domain}" becomes
        // "acme.com". With no email the error text is left unchanged; with no translated text it
        // is set to null.
        arguments?.let {
            it.getString(EMAIL)?.let { eMail ->
                binding.errorText.text =
                    texts[Localization.AUTH_EMAIL_NOT_REGISTERED_TO_BUILDINGS_KEY]
                        ?.replace(EMAIL_DOMAIN, eMail.substringAfter("@"))
            }
        }
    }

    override val viewForBind: SelectBuildingContract.View
        get() = this
    override fun showLoading() = showActivityProgress(true, null)
    override fun hideLoading() = showActivityProgress(false, null)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpSelectBuildingBinding
        get() =
        FragmentSignUpSelectBuildingBinding::inflate

    override fun getToolbarId(): Int = R.id.toolbar

    override fun getTitleView(): TextView = binding.cancel

    /**
     * Elvis binds tighter than &&, so this is true only when the from-SSO flag is set (false when
     * there are no arguments) and the sign-up entity's isUserNameSkipped is true.
     */
    override fun shouldPopOnBack(): Boolean {
        return arguments?.getBoolean(IS_FROM_SSO) ?: false &&
                (getSignUpEntity()?.isUserNameSkipped == true)
    }

    /**
     * Only when handleBack(false) returns false is back navigation passed to the presenter.
     */
    override fun navigateBack() {
        if (handleBack(false).not()) {
            (presenter as SelectBuildingPresenter).navigateBack()
        }
    }

    /**
     * Spinner rows are the hint at index 0 followed by each building's name, with null names shown
     * as empty, so row i maps to buildings[i - 1]. The hint falls back to a string resource when
     * values is null or lacks the key.
     */
    override fun showBuildings(buildings: List<SignupBuildingEntity>) {
        val nameBuilding = values?.get(Localization.BUILDING_SELECTOR_TAP_BUILDING_KEY)
            ?: getString(R.string.buildings_spinner_hint)

        val countryList = arrayListOf(nameBuilding)
        buildings.forEach { countryList.add(it.name ?: EMPTY_TEXT) }
        val adapter = BuildingsAdapter(
            requireContext(),
            R.layout.building_selector_spinner_item,
            countryList,
            fontsProvider,
            colorsProvider
        )
            .apply { setDropDownViewResource(R.layout.dropdown_item_country) }

        binding.buildingsSpinner.adapter = adapter
        binding.buildingsSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // The first entry is the hint, so it selects no building
                    selectedBuilding = if (position == 0) null
                    else buildings[position.dec()]
                    // Example: with three buildings, row 2 selects buildings[1] and enables next,
                    // while row 0 clears the selection and disables it.
                    binding.next.isEnabled = selectedBuilding != null
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
    }

    /**
     * Handles the case with no buildings: shows the error text and leaves the spinner holding only
     * the hint, disabled so nothing can be picked. selectedBuilding and the next button are left
     * as they are.
     */
    override fun hideProgress() {
        binding.errorText.visibility = View.VISIBLE

        val nameBuilding = values?.get(Localization.BUILDING_SELECTOR_TAP_BUILDING_KEY)
            ?: getString(R.string.buildings_spinner_hint)

        val adapter = BuildingsAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            arrayListOf(nameBuilding),
            fontsProvider,
            colorsProvider
        )
            .apply { setDropDownViewResource(R.layout.dropdown_item_country) }

        binding.buildingsSpinner.adapter = adapter
        binding.buildingsSpinner.isEnabled = false
    }

    /**
     * Read from the arguments on every call; returns null when there are no arguments or the
     * entity was stored as null.
     */
    fun getSignUpEntity(): SignUpEntity? =
        arguments?.getSerializable(SIGN_UP_ENTITY) as SignUpEntity?

    fun getUserInfoEntity(): UserInfoEntity? =
        arguments?.getSerializable(USER_INFO_ENTITY) as UserInfoEntity?
}
