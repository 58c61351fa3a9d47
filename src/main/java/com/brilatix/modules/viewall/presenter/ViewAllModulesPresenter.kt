/*
 * Shows the utility buttons configured for the current building and sends a tapped button to the
 * screen, link or web page it describes. onViewCreated loads the building, collects its buttons
 * sorted by order, and hands them to the bound view. The mobile access button is dropped from that
 * list unless a stored flag is non-zero. openItem records click events and calls handleItem, which
 * branches on the button type and, for NATIVE buttons, on the route. The view lives in a nullable
 * field set by bindView and cleared by unbindView, and SharedPreferences carries values such as
 * the app instance id between these flows.
 */
package com.brilatix.modules.viewall.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.entities.track.v2.UtilityButtonProperties
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isConnectionError
import com.brilatix.core.utils.extensions.isMailto
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTel
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.zensarix.modules.ZensarixActivity
import com.brilatix.zensarix.utils.ZensarixImplementationChecker
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.genea.GeneaActivity
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.mobileaccess.modules.mobileqr.MobileQrActivity
import com.brilatix.mobileaccess.modules.salto.SaltoActivity
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.router.ViewAllModulesRouter
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.ixletra.IxleTraActivity
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.MACRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.UtilityButtonsRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import app.helpers.Helpers
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * All collaborators are injected. The scope, dispatcher provider and trackRepository are also
 * passed to the base presenter, which supplies launchCoroutine, withMainContext and trackScreen
 * used below.
 */
@StabilityInferred(parameters = 0)
class ViewAllModulesPresenter @Inject constructor(
    private val context: Context,
    val router: ViewAllModulesRouter,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val utilityButtonsRepository: UtilityButtonsRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    private val trackRepository: TrackRepository,
    private val zendeskCredentialsProvider: ZendeskCredentialsProvider,
    private val userInfoRepository: UserInfoRepository,
    private val macRepository: MACRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ViewAllModulesContract.Presenter {

    companion object {
        val specialSchemes = arrayOf(
            "tel:",
            "sms:",
            "mailto:",
            "smsto:",
            "intent:",
            "geo:",
            "google.com/maps",
            "market:",
            "maps.google.com"
        )
    }

    /**
     * Null before bindView and after unbindView. Every call goes through ?., so view updates made
     * by coroutines that finish after unbinding are simply skipped.
     */
    private var view: ViewAllModulesContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Safe cast: a view that does not implement the contract leaves the field null, and the
        // presenter then updates nothing.
        this.view = view as? ViewAllModulesContract.View
    }

    /**
     * handleErrors decides whether a connection failure offers a retry dialog instead of opening
     * the item anyway.
     */
    override fun openItem(item: TraitEntity, sharedElements: Map<View, String>, handleErrors: Boolean, navigator: FragmentNavigator?) {
        val trait = item
        // Hidden again on both paths: after the first tracking call on success, or in the outer
        // catch on failure.
        view?.showLoading()
        launchCoroutine {
            var itemHandled = false
            try {
                // If this first tracking call throws, control jumps to the outer catch with
                // itemHandled still false. The item is then opened there, unless handleErrors is
                // set, the error is a connection error and the view can show the no-connection
                // dialog.
                trackRepository.trackEvent(TrackEntityV1(TrackEventType.UTILITY_BUTTON_CLICKED, mapOf("utility_button_uuid" to trait.uuid)))
                withMainContext {
                    view?.hideLoading()
                }
                // Set before handleItem so that an exception thrown while opening the item is only
                // logged by the outer catch, and the item is not opened a second time.
                itemHandled = true
                handleItem(trait, sharedElements)

                // Failures of this second tracking event are caught and logged here, so they never
                // reach the outer catch and never show the no-connection dialog.
                try {
                    val utilityProperties = UtilityButtonProperties(
                        utilityButtonUuid = trait.uuid,
                        appInstanceConfigUuid = trait.appInstanceUuid,
                        vertical = trait.vertical
                    )
                    val trackEvent = TrackEntityV2(
                        type = TrackTypeEntityV2.TYPE_ACTION,
                        eventType = TrackEventTypeEntityV2.UTILITY_BUTTON_CLICK,
                        properties = TrackEntityPropertiesV2(
                            utilityButtonProperties = utilityProperties
                        )
                    )
                    trackRepository.saveTrack(trackEvent)
                } catch (throwable: Throwable) {
                    Timber.d(throwable, "Unable to send helix event")
                }
            } catch (throwable: Throwable) {
                withMainContext {
                    view?.hideLoading()
                    // All three conditions are needed for the retry dialog. For example, a
                    // connection error with handleErrors false falls to the else branch, dismisses
                    // any dialog and opens the item if it was not tried yet.
                    if (handleErrors && throwable.isConnectionError() && view is BaseNoConnectionView) {
                        (view as? BaseNoConnectionView)?.showNoConnectionDialog(
                            NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                            null
                        ) { openItem(trait, sharedElements, handleErrors) }
                    } else {
                        (view as? BaseNoConnectionView)?.dismissNoConnectionDialog()
                        Timber.w(throwable)
                        // On any other failure the item is still opened if it was not tried yet,
                        // so a failed click event does not block navigation.
                        if (!itemHandled) handleItem(trait, sharedElements)
                    }
                }
            }
        }
    }

    /**
     * A null key list skips loading. The localized map comes back through the callback and reaches
     * the view only if one is still bound.
     */
    override fun loadLocalization(valuesToLocalize: List<String>?) {
        if (valuesToLocalize != null) {
            localizationProvider.loadStrings(valuesToLocalize) { localizedMap ->
                view?.setLocalization(localizedMap)
            }
        }
    }

    /**
     * Localization is requested first. The loading indicator and the button load then start, and
     * trackScreen runs at once without waiting for the coroutine.
     */
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()
        launchCoroutine {
            try {
                // When the building has no uuid, no buttons are requested and the coroutine ends
                // here.
                val buildingUuid = buildingsPublicRepository.loadBuildingDetails().uuid
                if (buildingUuid != null) {
                    // True when the building uuid appears in the string-array resource; it is
                    // passed to showItems alongside the buttons.
                    val isGecina = context.resources.getStringArray(
                        R.array.gecina_buildings_uuids
                    ).contains(buildingUuid)

                    try {
                        // collect suspends for as long as the flow emits. Each emission with data
                        // re-sorts the buttons and shows them again, so the list can refresh
                        // several times. Emissions whose data is null are skipped.
                        utilityButtonsRepository.observeTraits(buildingUuid).collect { resource ->
                            resource.data?.let { unsortedButtons ->
                                val buttons = unsortedButtons
                                    .sortedBy { it.order }
                                    .toMutableList()

                                // A missing key reads as 0, so the mobile access NATIVE button is
                                // removed unless the flag was stored as non-zero. removeIf keeps
                                // the sorted order of the remaining buttons.
                                if (sharedPreferences.getInt("macImplementationEnabled", 0) == 0) {
                                    buttons.removeIf {
                                        it.type == "NATIVE" && it.route == ModuleRoutes.MOBILE_ACCESS.routeName
                                    }
                                }

                                ZensarixImplementationChecker()

                                withMainContext {
                                    view?.hideLoading()
                                    view?.showItems(buttons, isGecina)
                                }
                            }
                        }
                    } catch (utilityButtonsThrowable: Throwable) {
                        // A failure while collecting buttons is handled here and does not reach
                        // the outer catch; the loading indicator is hidden.
                        Timber.d(utilityButtonsThrowable, "Unable to load utility buttons")
                        withMainContext { view?.hideLoading() }
                    }
                }
            } catch (buildingDetailsThrowable: Throwable) {
                // Reached when loading the building details fails.
                Timber.e(buildingDetailsThrowable)
                withMainContext { view?.hideLoading() }
            }
        }
        trackScreen(TrackScreensV2.UTILITY_LIST)
    }

    override fun onViewDestroyed() {

    }

    /**
     * Checks run in order: tel, sms, mailto, then the special-scheme list. Anything else goes to
     * openWebView.
     */
    private fun openLink(trait: TraitEntity, sharedElements: Map<View, String>) {
        val uri = trait.url

        if (uri.isTel()) {
            view?.dialPhone(uri ?: "")
        } else if (uri.isSms()) {
            view?.sendSms(uri ?: "")
        } else if (uri.isMailto()) {
            view?.sendEmail(uri.orEmpty().replace("mailto:", ""))
        } else if (hasSpecialScheme(uri)) {
            // Guards the !! below, so a null or empty URL opens nothing.
            if (uri.isNullOrEmpty().not()) {
                view?.openSpecialLink(uri!!)
            }
        } else {
            openWebView(trait, sharedElements)
        }
    }

    /**
     * Handles three cases in order. URLs with a {token} placeholder are rewritten with the current
     * token, URLs containing either app-link host go to the system, and all others go to
     * router.openWebItem.
     */
    private fun openWebView(trait: TraitEntity, sharedElements: Map<View, String>) {
        val uri = trait.url

        if (uri?.contains("{token}", ignoreCase = true) == true) {
            val replaceTokenURL: String? = uri.replace("{token}", tokenProvider.getToken(), true)
            // True only when the rewritten URL starts with one of the two fixed SAML response
            // prefixes.
            val samlSsoUrlPrefix = replaceTokenURL?.startsWith("https://www.workplace.example/api/user-verification/samlResponse?serviceprovider=") == true || replaceTokenURL?.startsWith("https://ffm.workplace.example/api/user-verification/samlResponse?serviceprovider=") == true
            // Defaults to false, so the SSO web view is used only when this preference is
            // explicitly on.
            val enableFirefoxForSamlSso = sharedPreferences.getBoolean("enable_firefox_for_saml_sso", false)
            // replace always returns a String, so the empty fallback is not reached here.
            val ssoAuthUrl = if (replaceTokenURL != null) replaceTokenURL else ""
            val savedAppTitle = trait.text
            val needSsoWebView = enableFirefoxForSamlSso && samlSsoUrlPrefix

            router.apply {
                if (needSsoWebView) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. Inside openItem, that exception ends in the outer catch and is
                    // logged.
                    fragment.requireActivity().startActivity(
                        SsoWebViewActivity.createIntent(
                            fragment.requireActivity(),
                            bundleOf(
                                "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to ssoAuthUrl,
                                "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD",
                                "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to true,
                                "SsoWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to savedAppTitle,
                            )
                        )
                    )
                } else {
                    // Every other token URL opens in the combined web view with in-page navigation
                    // off and the microfrontend flag false.
                    CombinedWebViewActivity.start(
                        fragment.requireContext(),
                        bundleOf(
                            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to ssoAuthUrl,
                            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to savedAppTitle,
                            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
                        )
                    )
                }
            }
        } else if (uri != null && uri.contains("workplace.applink.example", ignoreCase = true) || uri != null && uri.contains("landlord.applink.example", ignoreCase = true)) {
            // && binds tighter than ||, so this is (non-null and contains the first host) or
            // (non-null and contains the second host). The parsed URI is handed to whatever
            // activity handles ACTION_VIEW.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uri)
            )
            router.fragment.startActivity(intent)
        } else {
            // URLs with neither a token nor an app-link host are left to the router.
            router.openWebItem(trait, sharedElements)
        }
    }

    /**
     * A null URL never matches, because url?.startsWith yields null and null == true is false.
     */
    private fun hasSpecialScheme(url: String?): Boolean = specialSchemes.any { url?.startsWith(it) == true }

    /**
     * Stores the app instance id, then picks the action from the button type, which is compared
     * case-insensitively. A null or unknown type matches no branch and does nothing.
     */
    private fun handleItem(trait: TraitEntity, sharedElements: Map<View, String>) {
        // Null or blank ids leave any previously stored value in place.
        trait.appInstanceUuid?.takeIf { !it.isBlank() }?.let {
            sharedPreferences.edit()
                .putString("HqOAppInstanceUUID", it)
                .apply()
        }

        val traitType = trait.type
        val traitUrl = trait.url
        val traitText = trait.text
        val traitTitle = trait.utilityName

        when {
            "WEBVIEW".equals(traitType, true) -> {
                // WEBVIEW buttons with a special scheme go through openLink, which routes tel, sms
                // and mailto to their own view calls. All other WEBVIEW URLs go straight to
                // openWebView.
                if (hasSpecialScheme(traitUrl)) {
                    openLink(trait, sharedElements)
                } else {
                    openWebView(trait, sharedElements)
                }
            }
            "NATIVE".equals(traitType, true) -> {
                val route = trait.route
                val traitName = trait.name
                // The first matching branch wins, so the concierge check on name, utility name or
                // route runs before any route-only check.
                when {
                    /**
                     * When entity is Concierge utility button
                     * */
                    traitName == ModuleRoutes.CONCIERGE.routeName || traitTitle == ModuleRoutes.CONCIERGE.routeName || route == ModuleRoutes.CONCIERGE.routeName -> {
                        // Credentials are fetched in a separate coroutine. On failure the error is
                        // only logged and no screen opens.
                        launchCoroutine {
                            try {
                                val credentials = zendeskCredentialsProvider.getZendeskCredentials()
                                router.initZendesk(context, credentials)
                            } catch (throwable: Throwable) {
                                Timber.d(throwable, "Unable to get Zendesk Credentials")
                            }
                        }
                    }
                    /**
                     * When entity is Amenities utility button
                     * */
                    route == ModuleRoutes.AMENITIES.routeName -> {
                        // fragment.activity may be null here; it is passed through as is.
                        AmenitiesActivity.start(router.fragment.activity, bundleOf("title" to traitText))
                    }
                    /**
                     * When entity is Companies utility button
                     * */
                    route == ModuleRoutes.COMPANIES.routeName -> {
                        // Company names are joined with ", ", so ["A","B"] becomes "A, B". A null
                        // list passes null.
                        router.openCompanies(trait, trait.companyNames?.joinToString(", "))
                    }
                    /**
                     * When entity is Merchants utility button
                     * */
                    route == ModuleRoutes.MERCHANTS.routeName -> {
                        // Merchants reuse the companies screen with the fixed "VENDOR" argument
                        // instead of a name list.
                        router.openCompanies(trait, "VENDOR")
                    }
                    route == ModuleRoutes.MOBILE_ACCESS.routeName -> {
                        // The user info flow is collected, and this whole branch runs once per
                        // SUCCESS emission. Other statuses are ignored.
                        launchCoroutine {
                            try {
                                userInfoRepository.observeUserInfo().collect { resource ->
                                    if (resource.status == Status.SUCCESS) {
                                        // Per SharedPreferences.Editor, putting a null string
                                        // removes the key. A null email or uuid therefore clears
                                        // any stored value.
                                        resource.data.let {
                                            sharedPreferences
                                                .edit()
                                                .putString("MOBILE_ACCESS_APPLICATION_ID", "com.landlord")
                                                .putString("USER_EMAIL_INFO", it?.email)
                                                .putString("USER_UUID", it?.uuid)
                                                .apply()
                                        }
                                        // The stored integration name picks the mobile access
                                        // screen. Comparisons below are exact and case-sensitive,
                                        // and a missing key reads as "".
                                        val integrationName = sharedPreferences.getString("macIntegrationName", "")
                                        when {
                                            integrationName.isNullOrEmpty().not() && integrationName == "Dallanex" -> {
                                                DallanexModuleActivity.start(router.fragment.activity)
                                            }
                                            integrationName.isNullOrEmpty().not() && integrationName == "ZalmeLia" -> {
                                                router.fragment.activity?.let {
                                                    Helpers.startActivityOf(
                                                        it,
                                                        ZalmeLiaLandActivity::class.java
                                                    )
                                                }
                                            }
                                            integrationName.isNullOrEmpty().not() && integrationName ==  "salto_justinsdk" -> {
                                                router.fragment.activity?.let {
                                                    Helpers.startActivityOf(
                                                        it,
                                                        SaltoActivity::class.java
                                                    )
                                                }
                                            }
                                            // Compares against the lowercase form of the literal,
                                            // so only an all-lowercase stored name matches.
                                            integrationName.isNullOrEmpty().not() && integrationName == "Genea".lowercase(Locale.ROOT) -> {
                                                router.fragment.activity?.let {
                                                    Helpers.startActivityOf(
                                                        it,
                                                        GeneaActivity::class.java
                                                    )
                                                }
                                            }
                                            integrationName.isNullOrEmpty().not() && integrationName == "qr_codes" -> {
                                                // The button text is saved before the QR screen
                                                // starts.
                                                sharedPreferences
                                                    .edit()
                                                    .putString("UTILITY_BUTTON_NAME", trait.text.toString())
                                                    .apply()
                                                router.fragment.activity?.let {
                                                    Helpers.startActivityOf(
                                                        it,
                                                        MobileQrActivity::class.java
                                                    )
                                                }
                                            }
                                            else -> {
                                                // Default path for any other or empty integration
                                                // name.
                                                try {
                                                    // Stores the building uuid under "Building". The
                                                    // observation below runs only when the stored
                                                    // implementation is STID.
                                                    val buildingUuid = buildingsPublicRepository.loadBuildingDetails()?.uuid
                                                    buildingUuid?.let {
                                                        sharedPreferences.edit().putString("Building", it).apply()

                                                        val selectedImplementation = sharedPreferences.getString(
                                                            "macImplementation",
                                                            ""
                                                        )

                                                        if (selectedImplementation == MacImplementation.STID.implementation) {
                                                            // Launched in its own coroutine and not awaited, so
                                                            // MobileAccessActivity below starts without waiting
                                                            // for it.
                                                            launchCoroutine {
                                                                macRepository.observeMacImplementation(buildingUuid)
                                                            }
                                                        }
                                                    }
                                                } catch (exception: Throwable) {
                                                    // A failed building lookup is only logged; the
                                                    // activity still starts.
                                                    Timber.d(exception,"Unable to get default building")
                                                }

                                                // Reached whether or not the building lookup
                                                // succeeded.
                                                MobileAccessActivity.start(router.fragment.activity)
                                            }
                                        }
                                    }
                                }
                            } catch (throwable: Throwable) {
                                // A failure of the user info flow is logged, and no mobile access
                                // screen opens.
                                Timber.d(throwable,"Unable to loda user info")
                            }
                        }
                    }
                    /**
                     * When entity needs a specific fragment
                     * */
                    route == ModuleRoutes.ATTENDANCE_REQUEST.routeName -> {
                        // Uses requireActivity, which throws when detached, unlike the
                        // fragment.activity calls in the other branches.
                        GarvaRelActivity.start(router.fragment.requireActivity(), traitTitle)
                    }
                    route == ModuleRoutes.ZENSARIX.routeName -> {
                        ZensarixActivity.start(router.fragment.activity, traitText)
                    }
                    route == ModuleRoutes.COMMUNITY_FORUM.routeName -> {
                        WelteLinActivity.start(router.fragment.activity)
                    }
                    route == ModuleRoutes.ORDER_AHEAD.routeName -> {
                        // Passes the button text as the title along with the button's available
                        // tabs.
                        IxleTraActivity.start(router.fragment.activity, traitText, trait.availableTabs)
                    }
                    route == ModuleRoutes.SHUTTLE.routeName -> {
                        router.fragment.activity?.apply {
                            val intent = Intent(this, ShuttleActivity::class.java)
                            // Adds FLAG_ACTIVITY_BROUGHT_TO_FRONT to the shuttle intent before
                            // starting it from the fragment's activity, if there is one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                            this.startActivity(intent)
                        }
                    }
                    else -> {
                        /**
                         * Otherwise continue on built-in modules logic
                         * */
                        router.openItem(trait, null, sharedElements)
                    }
                }
            }
            "MICROFRONTEND".equals(traitType, true) -> {
                // Visitor registration pages get no in-page navigation
                val isNavigationDisabled = traitText?.contains("visitor registration", ignoreCase = true) == true
                        || traitTitle?.contains("visitor registration", ignoreCase = true) == true

                // Microfrontend pages load without the default script. For example, text "Visitor
                // Registration Desk" makes isNavigationDisabled true, so navigation is passed as
                // false.
                router.apply {
                    CombinedWebViewActivity.start(
                        fragment.activity,
                        bundleOf(
                            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to traitUrl,
                            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to traitText,
                            "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to isNavigationDisabled.not(),
                            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true
                        )
                    )
                }
            }
            "DEEPLINK".equals(traitType, true) -> {
                // The system picks the handler for the parsed button URL through ACTION_VIEW.
                val utilityIntent = Intent(Intent.ACTION_VIEW)
                utilityIntent.data = Uri.parse(traitUrl)
                router.fragment.startActivity(utilityIntent)
            }
            "NATIVELINK".equals(traitType, true) -> {
                // Unlike WEBVIEW, NATIVELINK always goes through openLink. A plain https URL there
                // runs the tel, sms and mailto checks before reaching openWebView.
                openLink(trait, sharedElements)
            }
        }
    }

    override fun unbindView() {
        // Removes the app instance id written by handleItem, then drops the view so later
        // coroutine results are ignored.
        sharedPreferences.edit().remove("HqOAppInstanceUUID").apply()
        view = null
    }
}
