/*
 * Runs the splash screen and chooses where the app goes next. onViewCreated reads the launch
 * arguments and caches the background and logo bitmaps as app files. Once the presenter has
 * upgraded the JWT, it either resolves a Branch deep link, bounded by a five-second timeout, or
 * calls proceedAfterSplash directly, which starts segment loading and clears the arguments. The
 * other overrides are the view side of the same flow: applyTheme stores the background and logo,
 * setLoading hands cached state to presenter.loadContent, onUserInfoLoaded sets up Braze,
 * LaunchDarkly and Embrace, and navigateWithTransitions routes to policies or main.
 */
package com.brilatix.modules.splash.v2.view

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.ifNotEmpty
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.core.utils.extensions.loadBitmapFromFile
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.saveBitmapToFile
import com.brilatix.databinding.FragmentSplashV2Binding
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.splash.v2.contract.SplashV2Contract
import com.brilatix.modules.splash.v2.di.DaggerSplashV2Component
import com.brilatix.modules.splash.v2.di.SplashV2Component
import com.brilatix.modules.splash.v2.presenter.SplashV2Presenter
import com.brilatix.modules.splash.v2.presenter.startLoadInfoForSegmentAnalytics
import com.brilatix.utils.extensions.isAllowedHostDeepLink
import com.brilatix.utils.themeprovider.ThemeProviderFactory
import app.lorrerix.ProviderApiHelper
import io.branch.referral.Branch
import io.embrace.android.embracesdk.Embrace
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * The view half of the splash contract, with the presenter built by the Dagger component below.
 */
class SplashV2Fragment : BaseFragment<SplashV2Presenter, SplashV2Contract.View, FragmentSplashV2Binding>(), SplashV2Contract.View {

    @Inject
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    lateinit var defaultDispatchersProvider: DispatchersProvider

    /**
     * The last background set through setBackgroundBitmap, handed to presenter.loadContent in
     * setLoading.
     */
    private var backgroundBitmap: Bitmap? = null
    /**
     * True whenever the background did not come from a bitmap in the arguments, including when a
     * saved file was used. It is forwarded as trackSegment and as canOpenHomeScreen.
     */
    private var useDefaultBackground: Boolean = false
    /**
     * Copied from the isFirstLoad argument. Once proceedAfterSplash clears the arguments,
     * navigateWhenReady reads this field instead.
     */
    private var isFirstLoad: Boolean = false
    /**
     * Comes from the arguments or from proceedAfterSplash. Being non-null skips Branch resolution
     * in onViewCreated.
     */
    private var deepLink: BranchDeepLink? = null
    private var preloadedHomeData: PreloadedHomeData? = null
    /**
     * Filled by setLocalization with the keys from getLocalizationKeys. It stays null until then,
     * so the error dialog has no texts before that call.
     */
    private var localizationTexts: Map<String, String>? = null
    /**
     * Forwarded as canOpenHomeScreen when setLoading asks the presenter to load content.
     */
    private var manualBuildingSwitch: Boolean = false
    /**
     * Replaced before each deep-link launch and cancelled in onDestroyView, so Branch work ends
     * with the view.
     */
    private var scopeJob: Job = Job()

    /**
     * Lazy, so it must first be read while the fragment is attached to an activity whose
     * application is HqoApplication; otherwise the cast fails.
     */
    private val component: SplashV2Component by lazy {
        val component = DaggerSplashV2Component.factory()
        val application = activity?.application as HqoApplication

        component.create(
            appComponent = application.appComponent,
            fragment = this
        )
    }

    /**
     * These three keys are exactly the ones hideProgress reads for its error dialog.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Oops",
            "constants_went_wrong",
            "Close"
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashV2Binding
        get() = FragmentSplashV2Binding::inflate

    override val viewForBind: SplashV2Contract.View
        get() = this

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    override fun hideLoading() {}

    override fun showLoading() {}

    /**
     * Shows a non-cancelable error dialog with a single Close button. Its title, message and
     * button come from localizationTexts and are null if no texts were delivered.
     */
    override fun hideProgress() {
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setTitle(localizationTexts?.get("Oops"))
            .setMessage(localizationTexts?.get("constants_went_wrong"))
            .setPositiveButton(localizationTexts?.get("Close")) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()

        alertDialog.applyDialogFont(fontsProvider.getRegularTypeface())

        alertDialog.show()
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyColors() {

    }

    override fun applyFonts() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels only this fragment's deep-link job. The injected defaultCoroutinesScope keeps
        // running.
        scopeJob.cancel()
    }

    override fun onResume() {
        super.onResume()

        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Absent arguments give false, so a manual building switch must be flagged explicitly.
        manualBuildingSwitch = arguments?.getBoolean("extra_manual_building_switch") ?: false

        // The whole setup runs only when the presenter invokes this action through
        // checkCanHideDefaultSplashImage.
        navigateWhenReady {
            arguments?.let { args ->
                val backgroundImage = args.getParcelable<Bitmap>("backroundBitmap")
                // A bitmap passed in the arguments wins and is also written to the saved
                // background file. Otherwise a saved or bundled image is used.
                if (backgroundImage != null) {
                    setBackgroundBitmap(backgroundImage)
                } else {
                    val isEmptyBackground = args.getBoolean(
                        "extra_is_empty_background_bitmap", false
                    )
                    checkSavedImage(isEmptyBackground)
                }

                val logoBitmapFromArguments = args.getParcelable<Bitmap>(
                    "logoBitmap"
                )
                // Persists the logo under the same file name that applyTheme later overwrites or
                // deletes.
                if (logoBitmapFromArguments != null) {
                    context?.let { saveBitmapToFile(it, logoBitmapFromArguments, "default_app_logo.png") }
                }

                isFirstLoad = args.getBoolean("isFirstLoad", false)
                deepLink = arguments?.getSerializableByKey("deeplink_params", BranchDeepLink::class.java)
            } ?: run {
                useDefaultBackground = true

                checkSavedImage(false)
            }

            preloadedHomeData = arguments?.getParcelable("preloaded_home_data")

            // Navigation is decided only after the token upgrade completes, inside its callback.
            presenter.upgradeJwtToken {
                if (deepLink == null) {
                    val intent = requireActivity().intent

                    // Branch is consulted only when no deep link was passed in and the activity
                    // intent carries an allowed host. Every other path goes straight to
                    // proceedAfterSplash.
                    if (intent.isAllowedHostDeepLink()) {
                        scopeJob.cancel()
                        scopeJob = Job()
                        // Adding scopeJob replaces the Job of the injected scope's context, so
                        // cancelling scopeJob stops this launch without cancelling the shared
                        // scope.
                        val mainScope = CoroutineScope(defaultCoroutinesScope.coroutineContext + scopeJob)
                        launchInScope(defaultDispatchersProvider.mainDispatcher(), { checkDeeplinkAndLoadInfo() }, mainScope)
                    } else {
                        proceedAfterSplash(
                            isFirstLoad = isFirstLoad,
                            useDefaultBackground = useDefaultBackground,
                            branchDeepLink = deepLink,
                            preloadedHomeData = preloadedHomeData
                        )
                    }
                } else {
                    proceedAfterSplash(
                        isFirstLoad = isFirstLoad,
                        useDefaultBackground = useDefaultBackground,
                        branchDeepLink = deepLink,
                        preloadedHomeData = preloadedHomeData
                    )
                }
            }
        }
    }

    /**
     * Suspends until the Branch session callback has handed its JSON and error to
     * presenter.handleBranchDeeplink. Any failure, including the timeout, falls back to
     * proceedAfterSplash on the main dispatcher.
     */
    private suspend fun checkDeeplinkAndLoadInfo() {
        try {
            // The time limit is in milliseconds. If Branch never calls back within five seconds, a
            // timeout exception is thrown and handled by the catch below.
            withTimeout(5000) {
                suspendCancellableCoroutine<Unit> { cont ->
                    Branch.sessionBuilder(requireActivity())
                        .withCallback { jsonObject, branchError ->
                            presenter.handleBranchDeeplink(
                                fromCachedData = isFirstLoad,
                                canOpenHomeScreen = useDefaultBackground,
                                prerenderedData = preloadedHomeData,
                                deepLinkData = jsonObject,
                                registrationData = branchError
                            )
                            // Resuming only after the presenter call means the timeout covers both
                            // the Branch callback and its handling.
                            cont.resume(Unit)
                        }
                        .withData(requireActivity().intent?.data)
                        .init()
                }
            }
            Timber.d("Branch deeplink resolved")
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to handle branch deeplink")
            withContext(defaultDispatchersProvider.mainDispatcher()) {
                proceedAfterSplash(
                    isFirstLoad = isFirstLoad,
                    useDefaultBackground = useDefaultBackground,
                    branchDeepLink = deepLink,
                    preloadedHomeData = preloadedHomeData
                )
            }
        }
    }

    /**
     * Asks the presenter to run the action when the default splash image can be hidden.
     */
    private fun navigateWhenReady(action: (Boolean) -> Unit) {
        // canOpenHomeScreen is true when the arguments say isFirstLoad. After proceedAfterSplash
        // has emptied the bundle, it depends on the field instead: a launch with isFirstLoad=true
        // still yields true from an empty bundle with the field set.
        this.presenter.checkCanHideDefaultSplashImage(
            showHomeScreen = action,
            canOpenHomeScreen = arguments?.getBoolean("isFirstLoad", false) == true
                    || (arguments?.isEmpty == true && isFirstLoad)
        )
    }

    /**
     * resolveBranch picks, according to isEmptyBackground, between the bundled default drawable
     * and the previously saved background file. A null result leaves the background unchanged.
     */
    private fun checkSavedImage(isEmptyBackground: Boolean) {
        // Set before choosing the image, so it is true even when a saved file is used.
        useDefaultBackground = true
        val backgroundSavedImage = resolveBranch(
            { BitmapFactory.decodeResource(resources, R.drawable.ic_default_app_bg) },
            { requireContext().loadBitmapFromFile("default_app_background.png") },
            isEmptyBackground
        )
        backgroundSavedImage?.let {
            setBackgroundBitmap(it)
        }
    }

    // region Theme Background Handle
    private fun setDefaultBackgroundBitmap() {
        val defaultBackground = BitmapFactory.decodeResource(resources, R.drawable.ic_default_app_bg)
        setBackgroundBitmap(defaultBackground)
    }

    /**
     * Every background is also written to the file that checkSavedImage reads on a later launch.
     */
    private fun setBackgroundBitmap(bitmap: Bitmap) {
        backgroundBitmap = bitmap
        context?.let { saveBitmapToFile(it, bitmap, "default_app_background.png") }
    }
    // endregion

    override fun applyTheme(themeEntity: ThemeEntity?) {
        // A null theme falls through to the bundled default background.
        themeEntity?.let { theme ->
            val didLoadBitmap =
                theme.backgroundImage?.ifNotEmpty { url ->
                    requireContext().loadImageAsBitmap(
                        "https://images.brightdesk.example/%s".format(url),
                        {},
                        { bitmap ->
                            navigateWhenReady { setBackgroundBitmap(bitmap) }
                        },
                        {}
                    )
                }

            // The default background is queued whenever the theme has no image URL or the load
            // chain yields null. A successful remote load replaces the background later, in its
            // own navigateWhenReady action.
            if (theme.backgroundImage == null || didLoadBitmap == null) {
                navigateWhenReady { setDefaultBackgroundBitmap() }
            }

            // Both flags come from shared preferences, defaulting to false, and shape how the
            // theme provider produces the logo.
            val isUiRefreshEnabled = sharedPreferences.getBoolean("homescreen-ui-refresh", false)
            val isAdminThemeControlEnabled = sharedPreferences.getBoolean("admin-theme-control", false)
            ThemeProviderFactory(
                context = requireContext(),
                themeEntity = theme,
                overlayEnabled = isUiRefreshEnabled,
                isAdminControlled = isAdminThemeControlEnabled
            ).provider.getLogoBitmap( { bitmap ->
                if (bitmap != null) {
                    context?.let { saveBitmapToFile(it, bitmap, "default_app_logo.png") }
                } else {
                    // A null logo deletes the cached file, so a stale logo from an earlier theme
                    // is not reused.
                    context?.run {
                        val file = File(filesDir, "default_app_logo.png")
                        file.delete()
                    }
                }
            }, isUiRefreshEnabled)
        } ?: run {
           navigateWhenReady { setDefaultBackgroundBitmap() }
        }
    }

    override fun navigateWithTransitions(sharedElements: Map<View, String>, bundle: Bundle) {
        // Use "user-profile-and-building-list-ui-update" flag
        bundle.putBoolean("extra_use_drawer_v2", darklyListener.getLdClient((this as Any) as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.boolVariation("user-profile-and-building-list-ui-update", false)
            ?: sharedPreferences.getBoolean("user-profile-and-building-list-ui-update", false))

        val baseEntity = presenter.segmentData
        // Policies are shown unless the terms are explicitly accepted. A null segmentData, null
        // user info and false all route there.
        if (baseEntity?.userInfoEntity?.termsAccepted != true) {
            presenter.router.navigateToPolicies(sharedElements, bundle)
        } else {
            presenter.router.navigateToMain(sharedElements, bundle)
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
    }

    /**
     * The isFirstLoad parameter, not the field, becomes fromCachedData. The localization passed is
     * always empty.
     */
    override fun setLoading(isFirstLoad: Boolean) {
        presenter.loadContent(
            bitmap = backgroundBitmap,
            prerenderedData = preloadedHomeData,
            deepLink = deepLink,
            localization = emptyMap<String, String>(),
            fromCachedData = isFirstLoad,
            canOpenHomeScreen = manualBuildingSwitch
        )
    }

    override suspend fun upgradeJwtToken(oldJwt: String, isForced: Boolean, isSilent: Boolean) {
        // Resumes at once, so callers awaiting this method continue without the token changing
        // here.
        suspendCoroutine<Unit> { continuation -> continuation.resume(Unit) }
    }

    override fun proceedAfterSplash(
        isFirstLoad: Boolean,
        useDefaultBackground: Boolean,
        branchDeepLink: BranchDeepLink?,
        preloadedHomeData: PreloadedHomeData?
    ) {
        // Stored so that setLoading passes the same deep link to loadContent.
        deepLink = branchDeepLink
        // The extension (its parameter names pick it over the member): the white-label base URL
        // first, then segment info, then the theme background and logo.
        presenter.startLoadInfoForSegmentAnalytics(
            trackSegment = useDefaultBackground,
            refreshRequired = isFirstLoad,
            homeData = preloadedHomeData
        )
        // Clearing stops these extras from being read again, and switches navigateWhenReady to the
        // isFirstLoad field.
        arguments?.clear()
    }

    @SuppressLint("HardwareIds")
    override fun onUserInfoLoaded(
        userInfoEntity: UserInfoEntity?,
        building: BuildingEntity?,
        paymentCardEntities: List<PaymentCardEntity>?,
        buildingsList: List<BuildingEntity>?,
        intercomToken: String?,
        jwt: String?,
        onSuccess: () -> Unit
    ) {
        // A known user uuid gets full identification in LaunchDarkly, Embrace and Braze. Otherwise
        // only Braze init and an anonymous LaunchDarkly start with an empty user id happen.
        // onSuccess runs in both cases.
        if (userInfoEntity?.uuid != null) {
            initBraze()

            // Finds the name of the VERSION_CODES constant equal to SDK_INT, for example 33 gives
            // "TIRAMISU". Static fields ignore the object passed to getInt; a field that is not an
            // int constant is passed over. It falls back to "UNKNOWN" when no constant matches.
            val versionCodeName = Build.VERSION_CODES::class.java.fields
                .firstOrNull { it.type == Int::class.javaPrimitiveType && it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
                ?.name ?: "UNKNOWN"
            val environmentEntityJson = sharedPreferences.getString("selected_environment", null)
            // Missing preferences yield null entities, and the URL chain below then skips them.
            val environmentEntity = environmentEntityJson?.let { ProviderApiHelper.parseJson(it, EnvironmentEntity::class.java) }
            val farmEntityJson =  sharedPreferences.getString("selected_farm", null)
            val farmEntity = farmEntityJson?.let { ProviderApiHelper.parseJson(it, FarmEntity::class.java) }
            val whitelabelBaseUrl = sharedPreferences.getString("whitelabelBaseUrl", null)
            val selectedLanguage = sharedPreferences.getSavedLanguage()
            // A saved language code takes precedence. Otherwise the device default locale is used
            // as a BCP 47 tag such as en-US.
            val buildingLocale = selectedLanguage?.languageCode ?: Locale.getDefault().toLanguageTag()

            startLaunchDarkly(
                userId = userInfoEntity.uuid,
                selectedBuildingUuid = building?.uuid.orEmpty(),
                primaryBuildingUuid = userInfoEntity.defaultBuildingUuid.orEmpty(),
                email = userInfoEntity.email.orEmpty(),
                mobileKey = "YOUR_LAUNCHDARKLY_MOBILE_KEY"
            )

            Embrace.getInstance().run {
                setUserIdentifier(userInfoEntity.uuid)
                setUserEmail(userInfoEntity.email)
                setUsername("${userInfoEntity.firstName.orEmpty()} ${userInfoEntity.lastName.orEmpty()}")
                addSessionProperty("whitelabel", "HARBORVIEW", false)
                addSessionProperty("appIteration", "V2", false)
                addSessionProperty("bluetooth supported", (BluetoothAdapter.getDefaultAdapter() != null).toString(), false)
                addSessionProperty("nfc supported", (NfcAdapter.getDefaultAdapter(context) != null).toString(), false)
                // Preference order is selected environment, then farm, then stored white-label
                // URL, then the built-in default. An unparseable URL adds no region property.
                val url = environmentEntity?.url ?: farmEntity?.url ?: whitelabelBaseUrl ?: "https://www.brightdesk.example"
                url.toHttpUrlOrNull()?.let { url ->
                    val region = when {
                        url.host.contains("brightdesk.example") -> {
                            val matchedUrl = appHostRegex.find(url.host)
                            matchedUrl?.groupValues?.getOrNull(1) ?: "www"
                        }
                        // For example, a host like api.farm1.dev reports farm. Any other host is
                        // reported whole.
                        url.host.contains(".dev") -> "farm"
                        else -> url.host
                    }
                    addSessionProperty("region", region, false)
                }
            }
            // Missing user fields are sent as empty strings, zeros or empty arrays. List fields
            // such as roles, building ids and names, and card brands are converted to arrays.
            sendBrazeIdentify(
                userUuid = userInfoEntity.uuid,
                userFirstName = userInfoEntity.firstName,
                userLastName = userInfoEntity.lastName,
                userEmail = userInfoEntity.email,
                map = mapOf(
                    "user_company_id" to (userInfoEntity.companyUuid ?: ""),
                    "user_company_name" to "Brightdesk",
                    "primaryBuildingId" to (building?.uuid ?: ""),
                    "primaryBuildingName" to (building?.name ?: ""),
                    "app_uuid" to Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID),
                    "app_version" to "24.02.13",
                    "device_family" to Build.MANUFACTURER,
                    "device_model" to Build.MODEL,
                    "device_name" to Build.DEVICE,
                    "os_name" to "Android",
                    "os_version" to "$versionCodeName - ${Build.VERSION.RELEASE}",
                    "device_name" to Build.DEVICE,
                    "internalUserId" to userInfoEntity.id,
                    "uuid" to userInfoEntity.uuid,
                    "name" to "${userInfoEntity.firstName.orEmpty()} ${userInfoEntity.lastName.orEmpty()}",
                    "countryCode" to (userInfoEntity.state ?: ""),
                    "region" to (userInfoEntity.state ?: ""),
                    "city" to (userInfoEntity.city ?: ""),
                    "signUpDate" to (userInfoEntity.createdAt ?: ""),
                    "companyUuid" to (userInfoEntity.companyUuid ?: ""),
                    "jobTitle" to (userInfoEntity.jobTitle ?: ""),
                    "phone" to (userInfoEntity.phone ?: ""),
                    "zipCode" to (userInfoEntity.zipCode ?: ""),
                    "hidUserId" to (userInfoEntity.hidUserId ?: ""),
                    "verified" to (userInfoEntity.confirmed ?: 0),
                    "test" to (userInfoEntity.test ?: 0),
                    "stripeCustomerId" to (userInfoEntity.stripeCustomerId ?: ""),
                    "deletedAt" to (userInfoEntity.deletedAt ?: ""),
                    "signUpAppBrand" to (userInfoEntity.signUpAppBrand ?: ""),
                    "roles" to (userInfoEntity.roles?.map { it.name }?.toTypedArray() ?: emptyArray()),
                    "whitelabel" to (userInfoEntity.hqo ?: false),
                    "buildingLocale" to buildingLocale,
                    "totalBuildings" to (buildingsList?.size ?: 0),
                    "buildingUuids" to (buildingsList?.map { it.uuid }?.toTypedArray() ?: emptyArray()),
                    "buildingName" to (buildingsList?.map { it.name }?.toTypedArray() ?: emptyArray()),
                    "activeAppBrand" to "harborview",
                    "activePaymentTypes" to (paymentCardEntities?.map { it.cardBrand }?.toTypedArray() ?: emptyArray()),
                )
            )
        } else {
            initBraze()
            startLaunchDarkly(
                userId = "",
                selectedBuildingUuid = building?.uuid.orEmpty(),
                primaryBuildingUuid = userInfoEntity?.defaultBuildingUuid.orEmpty(),
                email = userInfoEntity?.email.orEmpty(),
                mobileKey = "YOUR_LAUNCHDARKLY_MOBILE_KEY"
            )
        }
        // Called after the SDKs are set up whichever branch ran, so the presenter's flow continues
        // even for anonymous users.
        onSuccess()
    }

    companion object {
        /**
         * Allows an optional http or https scheme and any number of hyphenated labels before the
         * suffix. Group 1 keeps only the last label repeated.
         */
        private val appHostRegex = Regex("^(?:https?:\\/\\/)?([a-zA-Z\\d-]+(\\.)?){0,}((?:\\.)brightdesk\\.example(?:\\/.*)?)")
    }
}
