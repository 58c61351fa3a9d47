/*
 * Runs the splash screen: it restores a background and logo from the launch arguments or from
 * files saved on earlier runs, waits for the presenter's readiness check, resolves an incoming
 * Branch deep link, then animates the logo before routing onward. Control flows from onViewCreated
 * through runWhenReady and upgradeJwtToken. From there it goes either into a Branch session or
 * straight to openHomeWithDeepLink, which hands off to the presenter. The fields firstLoad,
 * bitmapLoaded, deepLink and preloadedHomeData are filled from the arguments before the deep-link
 * step reads them, and the arguments are cleared once home loading starts. The other overrides are
 * the view side of SplashV1Contract and cover theming, the shared-element hand-off, user
 * identification for analytics and an optional GIF wait.
 */
package com.brilatix.modules.splash.v1.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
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
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSplashV1Binding
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.splash.v1.contract.SplashV1Contract
import com.brilatix.modules.splash.v1.di.DaggerSplashV1Component
import com.brilatix.modules.splash.v1.di.SplashV1Component
import com.brilatix.modules.splash.v1.presenter.SplashV1Presenter
import com.brilatix.utils.extensions.isAllowedHostDeepLink
import com.brilatix.utils.themeprovider.ThemeProviderFactory
import io.branch.referral.Branch
import io.embrace.android.embracesdk.Embrace
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import app.lorrerix.ProviderApiHelper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * Most view access goes through the nullable unsafeBinding, so animation, image and theme
 * callbacks that arrive after the view is gone do nothing instead of failing.
 */
class SplashV1Fragment : BaseFragment<SplashV1Contract.Presenter, SplashV1Contract.View, FragmentSplashV1Binding>(), SplashV1Contract.View {

    /**
     * Base scope for the Branch resolution; it is combined with job so that work ends with the
     * view.
     */
    @Inject
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    lateinit var defaultDispatchersProvider: DispatchersProvider

    /**
     * Copied from the isFirstLoad argument and passed to the presenter as the first-load or cache
     * flag; once the arguments are cleared, it alone decides silentRefresh in runWhenReady.
     */
    private var firstLoad: Boolean = false
    /**
     * Last bitmap given to setBackgroundImage, even when the view was told to hide it;
     * setProgressVisible puts it back on screen and passes it to loadContent.
     */
    private var background: Bitmap? = null
    /**
     * Becomes true as soon as loadSavedBackground runs, whether or not a bitmap was found, and is
     * forwarded to the presenter as shouldLoadContent or bitmapLoaded.
     */
    private var bitmapLoaded: Boolean = false
    /**
     * Filled by setLocalization; until then the error dialog's title, message and button text are
     * null.
     */
    private var localizationTexts: Map<String, String>? = null
    /**
     * Read from extra_manual_building_switch in onViewCreated and passed unchanged to loadContent.
     */
    private var manualBuildingSwitch = false

    /**
     * Deep link passed in the arguments; only when it is null, and the intent carries an
     * allowed-host link, is Branch asked to resolve one.
     */
    private var deepLink: BranchDeepLink? = null
    private var preloadedHomeData: PreloadedHomeData? = null

    /**
     * Built on first use by injectDependencies; the activity must be attached, since casting a
     * null application to HqoApplication throws.
     */
    private val component: SplashV1Component by lazy {
        DaggerSplashV1Component.factory().create(
            (activity?.application as HqoApplication).appComponent,
            this
        )
    }

    /**
     * Parent of the Branch resolution coroutine; it is replaced before each launch and cancelled
     * in onDestroyView.
     */
    private var job: Job = Job()

    private fun loadSavedBackground(
        view: View,
        hideContentImageView: Boolean,
        isEmptyBackgroundBitmap: Boolean
    ) {
        // Set before the view lookup, so the flag is true even if the image view or bitmap turns
        // out to be missing.
        bitmapLoaded = true
        // resolveBranch picks between decoding the bundled ic_default_app_bg and reading the file
        // that setBackgroundImage wrote earlier, according to isEmptyBackgroundBitmap; a null
        // bitmap leaves the view as it is.
        view.findViewById<ImageView>(R.id.splash_bg_image)?.let { imageView ->
            resolveBranch(
                showTrue = {
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_default_app_bg
                    )
                },
                showFalse = {
                    requireContext().loadBitmapFromFile("default_app_background.png")
                },
                condition = isEmptyBackgroundBitmap
            )
                ?.let {
                    // Passing the bitmap through setBackgroundImage writes it back to the same
                    // file name, so the chosen image stays the cached one.
                    setBackgroundImage(imageView, it, hideContentImageView)
                }
        }
    }

    /**
     * Shows a dialog built from the three localization keys that cannot be dismissed; its only
     * button finishes the whole activity, so the screen cannot be used afterwards.
     */
    override fun showSplashContent() {
        AlertDialog.Builder(requireActivity())
            .setTitle(localizationTexts?.get("Oops"))
            .setMessage(localizationTexts?.get("constants_went_wrong"))
            .setPositiveButton(
                localizationTexts?.get("Close")
            ) { _, _ -> requireActivity().finish() }
            .setCancelable(false)
            .create()
            .apply {
                applyDialogFont(fontsProvider.getRegularTypeface())
                show()
            }
    }

    companion object {
        private val appUrlPattern =
            "^(?:https?:\\/\\/)?([a-zA-Z\\d-]+(\\.)?){0,}((?:\\.)tenantapp\\.example(?:\\/.*)?)".toRegex()
    }

    override val viewForBind: SplashV1Contract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashV1Binding
        get() = { inflater, parent, attachToParent ->
            FragmentSplashV1Binding.inflate(inflater, parent, attachToParent)
        }

    /**
     * silentRefresh is true when the isFirstLoad argument is true, or when the arguments exist but
     * are empty (as after openHomeWithDeepLink clears them) and firstLoad is true; with no
     * arguments at all it is false. onLogoLoaded goes to the presenter as onCheckFinished, and
     * callers use its boolean to decide whether the background starts hidden.
     */
    private fun runWhenReady(onLogoLoaded: (hideImageView: Boolean) -> Unit) {
        val silentRefresh =
            (arguments?.getBoolean("isFirstLoad", false) == true) || (arguments?.isEmpty == true && firstLoad)
        (presenter as SplashV1Presenter).checkCanHideDefaultSplashImage(
            onCheckFinished = onLogoLoaded,
            canCheckDefaultModule = silentRefresh
        )
    }

    /**
     * When hideContentImageView is true the view is set to null, but the bitmap is still stored in
     * background and written to default_app_background.png, so loadSavedBackground and
     * setProgressVisible can show it later.
     */
    private fun setBackgroundImage(
        backgroundImageView: ImageView?,
        backgroundImage: Bitmap,
        hideContentImageView: Boolean
    ) {
        backgroundImageView?.setImageBitmap(backgroundImage.takeIf { !hideContentImageView })
        background = backgroundImage
        context?.let { saveBitmapToFile(it, backgroundImage, "default_app_background.png") }
    }

    /**
     * The cached logo file follows the view: a bitmap is saved, while null deletes the file so
     * that a later launch does not restore an old logo.
     */
    private fun setDefaultLogo(logoImage: Bitmap?) {
        (unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.setImageBitmap(logoImage)
        if (logoImage != null) {
            context?.let { saveBitmapToFile(it, logoImage, "default_app_logo.png") }
        } else {
            context?.let { File(it.filesDir, "default_app_logo.png").delete() }
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    override fun applyFonts() { }

    override fun applyColors() { }

    /**
     * These keys must match the ones showSplashContent reads from localizationTexts.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "Oops",
        "constants_went_wrong",
        "Close"
    )

    /**
     * Cancelling job ends any pending wait for Branch, whose callback would otherwise use
     * requireActivity and the presenter after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
    }

    /**
     * All setup waits for runWhenReady, whose boolean decides whether the background view starts
     * empty or with the bundled drawable.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing extra counts as false.
        manualBuildingSwitch = arguments?.getBoolean("extra_manual_building_switch") ?: false

        runWhenReady { isEmptyBackgroundBitmap ->

            try {
                // requireContext throws if the fragment has detached by the time the readiness
                // check finishes, so the catch only logs it.
                view.findViewById<ImageView>(R.id.splash_bg_image)?.setImageDrawable(
                    resolveBranch<Drawable?>(
                        showTrue = { null },
                        showFalse = {
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_default_app_bg
                            )
                        },
                        condition = isEmptyBackgroundBitmap
                    )
                )
            } catch (e: Throwable) {
                Timber.d(e, "Unable to set image drawable")
            }

            // A bitmap under backroundBitmap takes priority and is always shown. Otherwise
            // loadSavedBackground receives the callback flag as hideContentImageView and
            // extra_is_empty_background_bitmap as the empty flag. With no arguments, the empty
            // flag is false.
            arguments?.let { bundle ->
                bundle.getParcelable<Bitmap>("backroundBitmap")?.let { backgroundImage ->
                    view.findViewById<ImageView>(R.id.splash_bg_image)?.let { backgroundImageView ->
                        setBackgroundImage(
                            backgroundImageView,
                            backgroundImage,
                            false
                        )
                    }
                } ?: loadSavedBackground(
                    view,
                    isEmptyBackgroundBitmap,
                    bundle.getBoolean("extra_is_empty_background_bitmap", false)
                )

                // The logo changes only when one is passed; otherwise the current logo and its
                // cached file are kept.
                bundle.getParcelable<Bitmap>("logoBitmap")?.let {
                    setDefaultLogo(it)
                }
                // firstLoad and deepLink must be set here, before the upgradeJwtToken callback
                // below reads them.
                firstLoad = bundle.getBoolean("isFirstLoad", false)
                deepLink = bundle.getSerializableByKey(
                    "deeplink_params",
                    BranchDeepLink::class.java
                )
            } ?: loadSavedBackground(view, isEmptyBackgroundBitmap, false)

            // Read outside the let block, so it is simply null when there are no arguments.
            preloadedHomeData = arguments?.getParcelable("preloaded_home_data")

            (presenter as SplashV1Presenter).upgradeJwtToken { _ ->
                if (deepLink == null && requireActivity().intent.isAllowedHostDeepLink()) {
                    // Any earlier resolution is cancelled and a new job is made, so the scope
                    // below is tied to this view and ends in onDestroyView.
                    job.cancel()
                    job = Job()
                    val supervisedScope = defaultCoroutinesScope + job
                    launchInScope(
                        defaultDispatchersProvider.mainDispatcher(),
                        {
                            try {
                                // If Branch does not call back within 5000 ms, withTimeout throws
                                // a TimeoutCancellationException. The catch below handles it like
                                // any other failure and opens home with the current state.
                                withTimeout(timeMillis = 5000L) {
                                    // Bridges Branch's callback into the coroutine, which stays
                                    // suspended until the callback resumes it; a resume that
                                    // arrives after cancellation is ignored by the cancellable
                                    // continuation.
                                    suspendCancellableCoroutine<Unit> { continuation ->
                                        with(Branch.sessionBuilder(requireActivity())) {
                                            withData(requireActivity().intent?.data)
                                            // The presenter receives the raw Branch parameters and
                                            // error, together with the current first-load,
                                            // background and preloaded-data state, and chooses the
                                            // next step itself.
                                            withCallback { referringParams, error ->
                                                (presenter as SplashV1Presenter).handleBranchDeeplink(
                                                    isCacheAvailable = firstLoad,
                                                    shouldLoadContent = bitmapLoaded,
                                                    preloadedData = preloadedHomeData,
                                                    deeplinkObject = referringParams,
                                                    error = error
                                                )
                                                continuation.resume(Unit)
                                            }
                                            // The callback is registered before init() starts the
                                            // session, so the result cannot be missed.
                                            init()
                                        }
                                    }
                                }
                                Timber.d("Branch deeplink resolved")
                            } catch (e: Throwable) {
                                Timber.d(e, "Unable to handle branch deeplink")
                                // Moves back to the main dispatcher before touching the presenter.
                                withContext(defaultDispatchersProvider.mainDispatcher()) {
                                    openHomeWithDeepLink(
                                        firstLoad,
                                        bitmapLoaded,
                                        deepLink,
                                        preloadedHomeData
                                    )
                                }
                            }
                        },
                        supervisedScope
                    )
                } else {
                    // Taken when the arguments already carried a deep link, or when the intent has
                    // no allowed-host link; Branch is skipped entirely.
                    openHomeWithDeepLink(firstLoad, bitmapLoaded, deepLink, preloadedHomeData)
                }
            }
        }
    }

    /**
     * Every branch ends in setBackgroundImage, which also replaces the cached background file. A
     * theme with a background path fetches that image from the images host. A missing theme uses
     * the bundled ic_default_app_bg. Each bitmap goes through runWhenReady, so the readiness flag
     * decides whether it is hidden.
     */
    override fun applyTheme(entity: ThemeEntity?) {
        entity?.let {
            // The elvis fallback to the bundled image runs when the path is null or when
            // ifNotEmpty yields null; a failed download leaves the background unchanged.
            it.backgroundImageUrl?.ifNotEmpty { imageUri ->
                requireContext().loadImageAsBitmap(
                    url = "https://images.tenantapp.example/%s".format(imageUri),
                    onLoadStarted = {},
                    onBitmapLoaded = { bitmap ->
                        runWhenReady { isEmptyBackgroundBitmap ->
                            setBackgroundImage(
                                (unsafeBinding as FragmentSplashV1Binding?)?.splashBgImage,
                                bitmap,
                                isEmptyBackgroundBitmap
                            )
                        }
                    },
                    onImageFailed = {}
                )
            } ?: runWhenReady { isEmptyBackgroundBitmap ->
                setBackgroundImage(
                    (unsafeBinding as FragmentSplashV1Binding?)?.splashBgImage,
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_default_app_bg
                    ),
                    isEmptyBackgroundBitmap
                )
            }

            // The same preference sets the logo margin in showNextScreen; here it also chooses the
            // landscape logo and enables the overlay.
            val uiRefreshEnabled = sharedPreferences.getBoolean("homescreen-ui-refresh", false)
            val isThemeEnabled = sharedPreferences.getBoolean("admin-theme-control", false)

            // The logo the provider returns, or null, goes to setDefaultLogo, which saves or
            // deletes the cached logo file.
            ThemeProviderFactory(
                context = requireContext(),
                themeEntity = it,
                overlayEnabled = uiRefreshEnabled,
                isAdminControlled = isThemeEnabled
            ).provider.getLogoBitmap(
                onBitmapLoaded = { logoImage ->
                    setDefaultLogo(logoImage)
                },
                shouldFetchLandscapeLogo = uiRefreshEnabled
            )
        } ?: run {
            // With no theme entity, the bundled background is used and no logo request is made.
            runWhenReady { isEmptyBackgroundBitmap ->
                setBackgroundImage(
                    (unsafeBinding as FragmentSplashV1Binding?)?.splashBgImage,
                    BitmapFactory.decodeResource(resources, R.drawable.ic_default_app_bg),
                    isEmptyBackgroundBitmap
                )
            }
        }
    }

    /**
     * Hides the progress bar, fades the bottom logo in while resizing it, and navigates only after
     * the animation ends.
     */
    override fun showNextScreen(sharedElements: Map<View, String>, bundle: Bundle?) {
        (unsafeBinding as FragmentSplashV1Binding?)?.progressBar?.visibility = View.GONE

        val set = AnimatorSet().apply {
            // A duration set on the outer set is applied to each child, including the nested logo
            // set, so the fade runs from 0 to 1000 ms and the resize from 330 to 1330 ms.
            duration = 1000L
            interpolator = LinearInterpolator()
        }

        val fade = ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener { animator ->
                (unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.alpha =
                    animator.animatedValue as Float
            }
        }

        // Width moves from the splash width dimen to the home width dimen, and layout params are
        // reassigned on every frame so the new width takes effect.
        val width = ValueAnimator.ofInt(
            resources.getDimensionPixelSize(R.dimen.splash_building_logo_width),
            resources.getDimensionPixelSize(R.dimen.splash_building_logo_home_width)
        ).apply {
            addUpdateListener { animator ->
                (unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.let { logo ->
                    logo.layoutParams = logo.layoutParams.apply { this.width = animator.animatedValue as Int }
                }
            }
        }

        // Both ends use splash_building_logo_height, so the height stays at that value for the
        // whole run.
        val height = ValueAnimator.ofInt(
            resources.getDimensionPixelSize(R.dimen.splash_building_logo_height),
            resources.getDimensionPixelSize(R.dimen.splash_building_logo_height)
        ).apply {
            addUpdateListener { animator ->
                (unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.let { logo ->
                    logo.layoutParams = logo.layoutParams.apply { this.height = animator.animatedValue as Int }
                }
            }
        }

        // The logo resize starts after a third of the fade
        val logoAnimSet = AnimatorSet().apply {
            // 1000 × 0.33F gives 330.0, which toLong turns into 330 ms.
            startDelay = (1000L * 0.33F).toLong()
            playTogether(width, height)
        }

        set.playTogether(fade, logoAnimSet)
        // The logo is made visible only when the animation starts, so it appears at alpha 0 and
        // fades in; its bottom margin is a double margin when homescreen-ui-refresh is on, a
        // single one otherwise.
        set.doOnStart {
            (unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                val homescreenUiRefresh =
                    sharedPreferences.getBoolean("homescreen-ui-refresh", false)
                params.bottomMargin =
                    resources.getDimensionPixelSize(
                        if (homescreenUiRefresh) R.dimen.default_double_margin else
                            R.dimen.default_margin
                    )
                layoutParams = params
                setVisible(true)
            }
        }
        set.doOnEnd {
            // Takes the flag from the darklyListener client when one exists, otherwise from the
            // cached preference; getLdClient expects a BaseFragment with base type arguments,
            // hence the cast through Any.
            val useUpdatedBuildingUiLists = darklyListener.getLdClient((this as Any) as BaseFragment<BasePresenter, BaseView, ViewBinding>)
                ?.boolVariation("user-profile-and-building-list-ui-update", false)
                ?: sharedPreferences.getBoolean("user-profile-and-building-list-ui-update", false)

            // With a null bundle the flag is dropped and navigation receives null.
            bundle?.putBoolean("extra_use_drawer_v2", useUpdatedBuildingUiLists)

            val nextScreenBundle = bundle
            val splashPresenter = presenter as SplashV1Presenter
            // Only an explicit true for termsAccepted leads to main; false, or missing segment
            // data, user info or flag, leads to policies.
            if (splashPresenter.segmentData?.userInfoEntity?.termsAccepted == true) {
                splashPresenter.router.navigateToMain(
                    sharedElements,
                    nextScreenBundle
                )
            } else {
                splashPresenter.router.navigateToPolicies(
                    sharedElements,
                    nextScreenBundle
                )
            }
        }
        set.start()
    }

    /**
     * Puts the stored background back on screen before loadContent. The logo and background views
     * are paired with their transition names for the shared-element hand-off, and an empty map is
     * sent when the view is gone.
     */
    override fun setProgressVisible(visibility: Boolean) {
        val binding = unsafeBinding as FragmentSplashV1Binding?
        binding?.splashBgImage?.setImageBitmap(background)
        (presenter as SplashV1Presenter).loadContent(
            background, preloadedHomeData, deepLink,
            binding?.let {
                mapOf<View, String>(
                    Pair(
                        it.splashBottomLogo,
                        getString(R.string.transition_app_logo)
                    ),
                    Pair(
                        it.splashBgImage,
                        getString(R.string.transition_screen_background)
                    )
                )
            } ?: emptyMap(),
            visibility, manualBuildingSwitch
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
    }

    /**
     * An identified user (non-null with a uuid) gets full analytics setup. Any other case only
     * initialises Braze and starts the flag client with an empty user id. onRefreshSucceeded runs
     * after either branch.
     */
    @SuppressLint("HardwareIds")
    override fun showHomeScreen(
        userInfo: UserInfoEntity?,
        selectedBuilding: BuildingEntity?,
        paymentCards: List<PaymentCardEntity>?,
        buildings: List<BuildingEntity>?,
        whitelabelCompanyName: String?,
        refreshedToken: String?,
        onRefreshSucceeded: () -> Unit
    ) {
        val userId = userInfo?.uuid
        if (userInfo != null && userId != null) {
            initBraze()

            // Name of the running Android version, looked up from the VERSION_CODES constants
            val fields = Build.VERSION_CODES::class.java.fields
            // Field.getInt on a static field ignores its receiver, so each VERSION_CODES constant
            // is compared with SDK_INT; on API 33 this yields TIRAMISU, and with no match it
            // yields UNKNOWN.
            val codeName =
                fields.firstOrNull { it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }?.name
                    ?: "UNKNOWN"

            // JSON saved under selected_environment and selected_farm is parsed when present; a
            // missing key gives null, and that source is skipped for the region below.
            val environment: EnvironmentEntity? =
                sharedPreferences.getString("selected_environment", null)
                    ?.let { ProviderApiHelper.parseJson(it, EnvironmentEntity::class.java) }

            val farm: FarmEntity? =
                sharedPreferences.getString("selected_farm", null)
                    ?.let { ProviderApiHelper.parseJson(it, FarmEntity::class.java) }

            val whitelabelBaseUrl: String? =
                sharedPreferences.getString("whitelabelBaseUrl", null)

            val language = sharedPreferences.getSavedLanguage()
            // Uses the saved language's code, or else the default locale tag, such as en-US.
            val locale = language?.languageCode ?: Locale.getDefault().toLanguageTag()

            startLaunchDarkly(
                userId,
                selectedBuilding?.uuid.orEmpty(),
                userInfo.defaultBuildingUuid.orEmpty(),
                userInfo.email.orEmpty(),
                "YOUR_LAUNCHDARKLY_MOBILE_KEY"
            )

            Embrace.getInstance().apply {
                setUserIdentifier(userId)
                setUserEmail(userInfo.email)
                setUsername("${userInfo.firstName.orEmpty()} ${userInfo.lastName.orEmpty()}")
                addSessionProperty("whitelabel", "ACME", false)
                addSessionProperty("appIteration", "V2", false)
                // getDefaultAdapter returns null on devices without Bluetooth, and
                // NfcAdapter.getDefaultAdapter returns null without NFC, so these properties
                // record hardware support as true or false.
                addSessionProperty("bluetooth supported", (BluetoothAdapter.getDefaultAdapter() != null).toString(), false)
                addSessionProperty("nfc supported", (NfcAdapter.getDefaultAdapter(context) != null).toString(), false)

                (environment?.url
                    ?: farm?.url
                    ?: whitelabelBaseUrl
                    ?: "https://www.tenantapp.example").toHttpUrlOrNull()?.let { url ->
                    val region = if (url.host.endsWith("tenantapp.example")) {
                        // The base URL is chosen in order: environment, farm, whitelabel, then the
                        // built-in default. An unparsable URL sets no region. App-domain hosts
                        // report the regex's last label, or www when it does not match; hosts
                        // ending in .dev report farm; any other host is reported as it is.
                        appUrlPattern.find(url.host)?.groupValues?.getOrElse(1) {
                            "www"
                        } ?: "www"
                    } else if (url.host.endsWith(".dev")) {
                        "farm"
                    } else {
                        url.host
                    }
                    addSessionProperty("region", region, false)
                }
            }

            // Attributes sent with the identify call. Missing strings become empty, missing
            // numbers become 0, and lists become arrays, empty when the source list is null. The
            // region key here holds the user's state, not the Embrace region.
            val attributes = mutableMapOf<String, Any>().apply {
                put("user_company_id", userInfo.companyUuid.orEmpty())
                put("user_company_name", whitelabelCompanyName ?: "TenantApp")
                put("primaryBuildingId", selectedBuilding?.uuid.orEmpty())
                put("primaryBuildingName", selectedBuilding?.name.orEmpty())
                put(
                    "app_uuid",
                    Settings.Secure.getString(
                        requireContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )
                put("app_version", "24.02.13")
                put("device_family", Build.MANUFACTURER)
                put("device_model", Build.MODEL)
                put("device_name", Build.DEVICE)
                put("os_name", "Android")
                // Combines the reflected code name with the release string, for example TIRAMISU -
                // 13.
                put("os_version", "$codeName - ${Build.VERSION.RELEASE}")
                put("device_name", Build.DEVICE)
                put("internalUserId", userInfo.id)
                put("uuid", userId)
                put("name", "${userInfo.firstName.orEmpty()} ${userInfo.lastName.orEmpty()}")
                put("countryCode", userInfo.state.orEmpty())
                put("region", userInfo.state.orEmpty())
                put("city", userInfo.city.orEmpty())
                put("signUpDate", userInfo.createdAt.orEmpty())
                put("companyUuid", userInfo.companyUuid.orEmpty())
                put("jobTitle", userInfo.jobTitle.orEmpty())
                put("phone", userInfo.phone.orEmpty())
                put("zipCode", userInfo.zipCode.orEmpty())
                put("hidUserId", userInfo.hidUserId ?: "")
                put("verified", userInfo.confirmed ?: 0)
                put("test", userInfo.test ?: 0)
                put("stripeCustomerId", userInfo.stripeCustomerId.orEmpty())
                put("deletedAt", userInfo.deletedAt.orEmpty())
                put("signUpAppBrand", userInfo.signUpAppBrand.orEmpty())
                put(
                    "roles",
                    userInfo.roles.orEmpty().map { it.name }.toTypedArray()
                )
                put("whitelabel", userInfo.hqo ?: false)
                put("buildingLocale", locale)
                put("totalBuildings", buildings?.size ?: 0)
                put(
                    "buildingUuids",
                    buildings?.map { it.uuid }.orEmpty().toTypedArray()
                )
                put(
                    "buildingName",
                    buildings?.map { it.name }.orEmpty().toTypedArray()
                )
                put("activeAppBrand", "acme")
                put(
                    "activePaymentTypes",
                    paymentCards?.map { it.cardBrand }.orEmpty().toTypedArray()
                )
            }

            // Sent only when a uuid exists, together with the user's name, email and the attribute
            // map above.
            sendBrazeIdentify(
                userUuid = userId,
                userFirstName = userInfo.firstName,
                userLastName = userInfo.lastName,
                userEmail = userInfo.email,
                map = attributes
            )
        } else {
            initBraze()

            startLaunchDarkly(
                "",
                selectedBuilding?.uuid.orEmpty(),
                userInfo?.defaultBuildingUuid.orEmpty(),
                userInfo?.email.orEmpty(),
                "YOUR_LAUNCHDARKLY_MOBILE_KEY"
            )
        }

        onRefreshSucceeded()
    }

    /**
     * When hideContentImageView is true, suspends the caller until the GIF animation ends; it
     * returns at once when the flag is false or the view is gone.
     */
    override suspend fun checkAuthorization(
        base64GifImage: String?,
        hideContentImageView: Boolean,
        visibility: Boolean
    ) {
        suspendCoroutine<Unit> { continuation ->
            if (hideContentImageView) {
                (unsafeBinding as FragmentSplashV1Binding?)?.let { binding ->
                    binding.gifLayout.visibility = View.VISIBLE
                    // A fresh ImageLoader is built for each call, with ImageDecoderDecoder added
                    // so the animated image is decoded as an animation.
                    val imageLoader = ImageLoader.Builder(requireContext())
                        .components {
                            val decoderFactory = ImageDecoderDecoder.Factory()
                            add(decoderFactory)
                        }.build()

                    val request = ImageRequest.Builder(binding.logo.context)
                        .data(base64GifImage)
                        .target(binding.logo)
                        .listener(object : ImageRequest.Listener {
                            // Load errors and request cancellation resume the coroutine with an
                            // exception, so the caller's await throws instead of hanging.
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                continuation.resumeWithException(result.throwable)
                            }

                            override fun onCancel(request: ImageRequest) {
                                continuation.resumeWithException(
                                    CancellationException("Unable to load GIF")
                                )
                            }
                        })
                        .setParameter("coil#repeat_count", 0)
                        .setParameter(
                            "coil#animation_end_callback",
                            {
                                // The GIF layout is hidden at the end only when visibility is
                                // true; otherwise it stays on screen after the coroutine resumes.
                                if (visibility) {
                                    binding.gifLayout.visibility = View.GONE
                                }
                                continuation.resume(Unit)
                            }
                        ).build()

                    imageLoader.enqueue(request)
                } ?: continuation.resume(Unit)
            } else {
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Stores the deep link so that setProgressVisible later passes it to loadContent, then starts
     * the analytics loading. Clearing the arguments afterwards leaves an empty bundle, so later
     * runWhenReady calls take silentRefresh from firstLoad alone and no longer find the launch
     * bitmaps.
     */
    override fun openHomeWithDeepLink(
        firstLoad: Boolean,
        bitmapLoaded: Boolean,
        deepLink: BranchDeepLink?,
        preloadedHomeData: PreloadedHomeData?
    ) {
        this.deepLink = deepLink
        (presenter as SplashV1Presenter).startLoadInfoForSegmentAnalytics(
            firstLoad,
            bitmapLoaded,
            preloadedHomeData
        )
        arguments?.clear()
    }
}
