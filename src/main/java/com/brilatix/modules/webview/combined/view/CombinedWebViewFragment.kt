/*
 * Hosts a WebView screen that shows either an ordinary page or a micro-frontend, depending on
 * fragment arguments, and works with a presenter that supplies the WebView clients and the
 * mini-app bridge handlers. onCreate registers every activity-result launcher before any view
 * exists. onViewCreated reads the URL from the arguments and passes it to the presenter's
 * handleUrl, and showExternalLink configures the WebView, attaches two JavaScript bridges and
 * loads the page. Permission, geolocation and file-chooser requests from the WebView are parked in
 * fields and answered later from the matching launcher callback. Toolbar state (title, action URL,
 * work mode, icon) is shared by setHeader, updateHomeIcon, tryPopBackStack and
 * onOptionsItemSelected.
 */
package com.brilatix.modules.webview.combined.view

import android.Manifest.permission
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.security.KeyChain
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.ClientCertRequest
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.modules.webview.webinterface.HapticType
import com.brilatix.core.modules.webview.webinterface.HeaderPayloadWorkMode
import com.brilatix.core.modules.webview.webinterface.MicroFrontendWebViewInterface
import com.brilatix.core.modules.webview.webinterface.MicroFrontendWebViewInterfaceCallback
import com.brilatix.core.modules.webview.webinterface.MiniappSdkWebViewAppInterface
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.ensureUrlScheme
import com.brilatix.core.utils.extensions.getActionBarSize
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.getStringOrDefault
import com.brilatix.core.utils.extensions.isPdfUrl
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentMicroFrontendBinding
import com.brilatix.entities.webidentity.DefaultFooterEntity
import com.brilatix.entities.webidentity.DefaultHeaderEntity
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.modules.webview.combined.di.CombinedWebViewComponent
import com.brilatix.modules.webview.combined.di.DaggerCombinedWebViewComponent
import com.brilatix.modules.webview.combined.presenter.ClientCertAliasCallback
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter
import com.brilatix.utils.FilesUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import timber.log.Timber
import webview.WebViewCancelListener
import webview.WebViewNavigationClickListener

/**
 * The base toolbar fragment's generic parameters fix the presenter type, the contract view type
 * and the view-binding type used by this view.
 */
class CombinedWebViewFragment : BaseToolbarFragment<CombinedWebViewPresenter, CombinedWebViewContract.View, FragmentMicroFrontendBinding>(), CombinedWebViewContract.View {

    /**
     * Combined with job in scheduleInUiThread, so cancelling job stops the blocks posted here
     * without cancelling this shared scope itself.
     */
    @Inject
    lateinit var defaultCoroutinesScope: CoroutineScope
    /**
     * Supplies the main dispatcher that scheduleInUiThread posts onto; it is injected, so nothing
     * may be scheduled before injectDependencies has run.
     */
    @Inject
    lateinit var defaultDispatchersProvider: DispatchersProvider

    /**
     * Holds the running toolbar colour animation so that the next animateToolbarColor call can
     * cancel it before starting another.
     */
    private var animator: ValueAnimator? = null

    /**
     * Header title from setHeader; a header without a title keeps the previous one, and
     * showPageTitle only writes the page's own title while this and the argument title are both
     * blank.
     */
    private var title: String? = null
    /**
     * One-shot URL for the home button: onOptionsItemSelected loads it once and then clears it, so
     * the next press falls through to back or finish.
     */
    private var actionUrl: String? = null
    /**
     * Icon name passed to createFontAwesomeDrawable; when non-blank, it takes priority over every
     * other home indicator in updateHomeIcon.
     */
    private var icon: String? = null
    /**
     * Compared with HeaderPayloadWorkMode.CLOSE.workMode; in that mode back and home close the
     * activity instead of navigating the WebView.
     */
    private var workMode: String? = null

    /**
     * setFooter replaces this only with non-null values. restoreBackAndCloseIcons treats a null
     * showOnLoad as hidden.
     */
    private var footer: DefaultFooterEntity? = DefaultFooterEntity(null)
    /**
     * This val is never reassigned in this class. setHeader copies its argument's fields into the
     * vars above instead, so the showOnLoad check in onViewCreated always reads the entity built
     * here.
     */
    private val header: DefaultHeaderEntity? = DefaultHeaderEntity(null, null, null, null, null)

    /**
     * Switched by the mini-app's enable/disable back swipe callbacks; while false, tryPopBackStack
     * reports back as handled and does nothing.
     */
    private var backEnabled: Boolean = true

    /**
     * Variable for media and file chrooser with camera images
     */

    var pictureUri: Uri? = null
    /**
     * pictureUri and videoUri are read by the result callbacks of pictureLauncher and
     * videoLauncher. showFileChooserDialog keeps its own URIs in locals and passes those to
     * FileChooserClickListener instead of assigning these fields.
     */
    var videoUri: Uri? = null

    // launches WebChromeClient's permission lifecycle callbacks
    private lateinit var permissionsActivityResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Translates WebView resource strings into Android runtime permissions. Resources with no
     * entry here are dropped before the prompt, and they can never be granted in the result
     * callback.
     */
    private val mediaPermissions = mapOf(
        PermissionRequest.RESOURCE_VIDEO_CAPTURE to permission.CAMERA,
        PermissionRequest.RESOURCE_AUDIO_CAPTURE to permission.RECORD_AUDIO
    )

    /**
     * Asks for coarse and fine location on behalf of a page's geolocation prompt; its result is
     * delivered through geolocationCallback.
     */
    private lateinit var multiplePermissionsActivityResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Holds the WebView's media request until the permission result arrives; a newer request
     * overwrites it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Saved with the origin by showGeolocationPrompt so the result callback can answer the WebView
     * for the same origin.
     */
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    private var geolocationOrigin: String? = null

    // launches file choosers and CAMERA permission
    private lateinit var cameraPermissionResultLauncher: ActivityResultLauncher<String>
    /**
     * The WebView's pending file-chooser callback. Whichever launcher finishes answers it: with
     * one URI, with a list, with an empty array on cancel, or with null when no chooser activity
     * exists.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Only stored when camera permission must be asked first, so the permission result can reopen
     * the chooser with the same mode and accept type.
     */
    private var fileChooserParams: FileChooserParams? = null
    /**
     * Single-file system picker, used as a fallback when camera permission is denied.
     */
    var getContentLauncher: ActivityResultLauncher<String>? = null
    /**
     * Multi-file counterpart of getContentLauncher, for MODE_OPEN_MULTIPLE requests.
     */
    var getMultipleContentsLauncher: ActivityResultLauncher<String>? = null

    /**
     * Registered in onCreate. On RESULT_OK it passes pictureUri to filePathCallback; otherwise it
     * answers with an empty array and deletes the prepared image URI.
     */
    var pictureLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Same contract as pictureLauncher, but for videoUri.
     */
    var videoLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Parent of every block posted by scheduleInUiThread and cancelled in onDestroyView. A
     * cancelled Job stays cancelled, so blocks scheduled afterwards never run.
     */
    private val job = Job()

    /**
     * Built on first use from the application's appComponent and this fragment. The activity must
     * be attached and its application must be an HqoApplication, or the cast fails.
     */
    private val component: CombinedWebViewComponent by lazy {
        DaggerCombinedWebViewComponent.factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMicroFrontendBinding
        get() = FragmentMicroFrontendBinding::inflate

    /**
     * The contract view handed to the base class is this fragment itself.
     */
    override val viewForBind get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Configures the WebView and loads the URL. Settings, clients and both JavaScript bridges are
     * set before loadUrl, because an added JavaScript interface only becomes visible to pages
     * loaded after it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun showExternalLink(
        urlToLoad: String,
        scriptToLoad: String?,
        needDefaultScript: Boolean
    ) {
        // Only PDF URLs that are not already wrapped in the embedded document viewer go through
        // ensureUrlScheme. An already wrapped PDF link and every non-PDF URL pass through
        // unchanged.
        var url = if (urlToLoad.isPdfUrl()) {
            if (!urlToLoad.contains("docs.google.com/gview?embedded=true&url=")) {
                urlToLoad.ensureUrlScheme()
            } else urlToLoad
        } else {
            urlToLoad
        }
        // Enables JavaScript and DOM storage, pinch zoom without on-screen controls, overview mode
        // with a wide viewport, file and content access, autoplay without a user gesture and
        // geolocation, and turns off the HTTP cache for every load.
        with(getWebView()) {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.domStorageEnabled = true
            settings.displayZoomControls = false
            settings.builtInZoomControls = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowContentAccess = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setGeolocationEnabled(true)
            settings.allowFileAccess = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Micro-frontends also get multiple-window support and a fixed user agent string;
            // ordinary pages keep the default user agent.
            if (isMicrofrontend()) {
                settings.setSupportMultipleWindows(true)
                settings.userAgentString = "Mozilla/5.0"
            }
            // The presenter builds both clients from the same micro-frontend flag, URL and script,
            // so the page-load hooks see exactly the URL loaded below.
            webViewClient = presenter.getWebViewClient(
                isMicrofrontend(),
                url,
                scriptToLoad,
                needDefaultScript,
            )
            webChromeClient =
                presenter.getWebChromeClient(isMicrofrontend())

            // Exposed to page JavaScript under the name ReactNativeWebView. Its navigation-change
            // handler posts updateHomeIcon to the UI thread, because JavaScript interface methods
            // are called on a WebView background thread.
            addJavascriptInterface(
                MicroFrontendWebViewInterface(object : MicroFrontendWebViewInterfaceCallback {
                    override fun onNavigationStateChange() =
                        scheduleInUiThread { updateHomeIcon() }

                    override fun onHideBottomNavigationBar() =
                        binding.group.setVisible(false)

                    override fun finish() =
                        requireActivity().finish()

                }),
                "ReactNativeWebView"
            )
            // Exposed as Android. Data requests are forwarded to presenter.miniappSdkWrapper, and
            // calls that touch views are posted through scheduleInUiThread. The init handler also
            // receives the argument URL, trimmed, or null when the fragment has no arguments.
            addJavascriptInterface(
                MiniappSdkWebViewAppInterface(
                    initCallback = {
                        presenter.miniappSdkWrapper.handleInit(
                            it,
                            arguments?.let { getStringOrDefault(it, "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD", "") }?.trim()
                        )
                    },
                    getJwtCallback = {
                        presenter.miniappSdkWrapper.handleGetJwt()
                    },
                    getUserCallback = {
                        presenter.miniappSdkWrapper.handleGetUser()
                    },
                    getBuildingCallback = {
                        presenter.miniappSdkWrapper.handleGetCurrentBuilding()
                    },
                    getThemeCallback = {
                        presenter.miniappSdkWrapper.handleGetTheme()
                    },
                    getBrandCallback = {
                        presenter.miniappSdkWrapper.handleGetBrand()
                    },
                    getBuildingsCallback = {
                        presenter.miniappSdkWrapper.handleGetBuildings()
                    },
                    getStorageCallback = {
                        presenter.miniappSdkWrapper.handleGetStorage(it)
                    },
                    setStorageCallback = { item, value ->
                        presenter.miniappSdkWrapper.handleSetStorage(item, value)
                    },
                    getPaymentMethodsCallback = {
                        presenter.miniappSdkWrapper.handleGetPaymentMethods()
                    },
                    tokenizeCardCallback = { ccAccountId, achPaymentAccountId ->
                        presenter.miniappSdkWrapper.handleTokenizePaymentCard(
                            ccAccountId,
                            achPaymentAccountId
                        )
                    },
                    getHostCallback = {
                        presenter.miniappSdkWrapper.handleGetHostInfo()
                    },
                    backCallback = {
                        tryPopBackStack(false)
                    },
                    closeCallback = {
                        requireActivity().finish()
                    },
                    setHeaderCallback = { title, url, headerPayload, target ->
                        scheduleInUiThread {
                            // The header title replaces the toolbar text and the given URL is
                            // loaded in this same WebView.
                            binding.toolbar.titleText?.text = title
                            getWebView().loadUrl(url)
                        }
                    },
                    hideFooterCallback = {
                        scheduleInUiThread {
                            // Hides both the footer group and the toolbar and clears the
                            // navigation icon; showFooterCallback undoes this.
                            hideBackAndCloseIcons()
                        }
                    },
                    showFooterCallback = {
                        scheduleInUiThread {
                            restoreBackAndCloseIcons()
                        }
                    },
                    hideHeaderCallback = {
                        scheduleInUiThread {
                            // Hides the activity's action bar, which requires the host to be a
                            // CombinedWebViewActivity.
                            hideToolbar()
                        }
                    },
                    showHeaderCallback = {
                        scheduleInUiThread {
                            showToolbar()
                        }
                    },
                    enableBackSwipeCallback = {
                        backEnabled = true
                    },
                    disableBackSwipeCallback = {
                        backEnabled = false
                    },
                    closeWebViewCallback = { requireActivity().finish() },
                    logoutCallback = {
                        LocalBroadcastManager.getInstance(presenter.context).sendBroadcast(
                            Intent("jwt_refresh_failed")
                                .putExtra(
                                    "jwt_refresh_fail_reason",
                                    RuntimeException("MinAppSDK logout error")
                                )
                        )
                    },
                    hapticCallback = { hapticType ->
                        presenter.hapticEngine.apply {
                            // ERROR and SUCCESS have their own haptics, and WARN maps to the light
                            // tick.
                            when (hapticType) {
                                HapticType.ERROR -> playErrorHaptic()
                                HapticType.SUCCESS -> playSuccessHaptic()
                                HapticType.WARN -> playLightTick()
                            }
                        }
                    },
                    redirectToContentCallback = {
                        if (it?.type != null) {
                            // Commands without a type are ignored; otherwise this fragment is
                            // passed as the navigator that carries the command out.
                            presenter.navigationCommandHandler.handleCommand(
                                command = it,
                                navigator = this@CombinedWebViewFragment
                            )
                        }
                    }
                ),
                "Android"
            )
            // Loaded last, after clients and bridges are in place, so the first page already sees
            // both interfaces.
            loadUrl(url)
        }
    }

    /**
     * Reads the view binding, so this is only valid between view creation and onDestroyView.
     */
    override fun getWebView(): WebView = binding.webViewHost

    /**
     * Pressing OK finishes the activity only when finish is true; dismissing the dialog any other
     * way leaves the activity open.
     */
    override fun showAlert(title: String?, message: String?, finish: Boolean) {
        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> if (finish) requireActivity().finish() }
            .show()
    }

    override fun showLoading() = showActivityProgress(true, null)

    override fun hideLoading() = showActivityProgress(false, null)

    /**
     * The same provider colour drives both the title text and the base class's iconTint.
     */
    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.toolbar.titleText)
        iconTint = colorsProvider.getColor()
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getDuotoneTypeface(), binding.toolbar.titleText)
    }

    override fun getLocalizationKeys(): List<String> = listOf(
        "Accessibility_back_button"
    )

    /**
     * A missing translation sets the navigation content description to null.
     */
    override fun setLocalization(texts: Map<String, String>) {
        binding.toolbar.toolbar.navigationContentDescription =
            texts["Accessibility_back_button"]
    }

    /**
     * Writes the page title only when both the argument title and any header title are blank. For
     * example, with an empty argument title and no header, the page title shows; after setHeader
     * supplies a title, later page titles are ignored.
     */
    override fun showPageTitle(webPageTitle: String) {
        if(getToolbarTitle().isBlank() && title.isNullOrBlank()) {
            binding.toolbar.titleText?.text = webPageTitle
        }
    }

    /**
     * Each non-null header field overwrites the stored one, and null fields keep the old value.
     * The toolbar text, however, uses the incoming title or falls back to the argument title, not
     * to the stored one. The toolbar is hidden only when showOnLoad is exactly false; a null
     * header shows it.
     */
    override fun setHeader(header: DefaultHeaderEntity?) {
        scheduleInUiThread {
            title = header?.title ?: title
            actionUrl = header?.actionUrl ?: actionUrl
            workMode = header?.workMode ?: workMode
            icon = header?.icon ?: icon
            updateHomeIcon()
            binding.toolbar.titleText?.text = header?.title ?: getToolbarTitle()
        }
        if (header?.showOnLoad == false) {
            scheduleInUiThread {
                hideToolbar()
            }
        } else {
            scheduleInUiThread {
                showToolbar()
            }
        }
    }

    /**
     * Footer visibility comes back from the stored footer. The icon must be rebuilt because
     * hideBackAndCloseIcons cleared it.
     */
    private fun restoreBackAndCloseIcons() {
        binding.group.setVisible(footer?.showOnLoad ?: false)

        binding.toolbar.toolbar.run {
            binding.toolbar.toolbar.setVisible(true)
            updateHomeIcon()
        }
    }

    /**
     * Clearing navigationIcon means only restoreBackAndCloseIcons or updateHomeIcon can bring the
     * indicator back.
     */
    private fun hideBackAndCloseIcons() {
        binding.group.setVisible(false)
        binding.toolbar.toolbar.run {
            binding.toolbar.toolbar.setVisible(false)
            navigationIcon = null
        }
    }

    /**
     * Opens the system key-chain alias picker for the certificate request. Inside with, this is
     * the presenter, which ClientCertAliasCallback receives together with the request and 0. The
     * final null preselects no alias.
     */
    override fun onClientCertRequest(request: ClientCertRequest) {
        with(presenter) {
            KeyChain.choosePrivateKeyAlias(
                requireActivity(),
                ClientCertAliasCallback(this, request, 0),
                request.keyTypes,
                request.principals,
                request.host,
                request.port,
                null
            )
        }
    }

    /**
     * Example: a request for video and audio capture asks for CAMERA and RECORD_AUDIO. A request
     * whose resources map to nothing launches with an empty array, which returns an empty result,
     * so the request is denied.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        pendingPermissionRequest = request
        permissionsActivityResultLauncher.launch(request.resources.mapNotNull { mediaPermissions[it] }.toTypedArray())
    }

    /**
     * Both location permissions are requested together; the result callback allows the origin if
     * either one is granted.
     */
    override fun showGeolocationPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        geolocationOrigin = origin
        geolocationCallback = callback
        multiplePermissionsActivityResultLauncher.launch(
            arrayOf(
                permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_FINE_LOCATION
            )
        )
    }

    override fun getBackIconRes(): Int = com.brilatix.core.R.drawable.ic_toolbar_close

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Every launcher is registered here because registerForActivityResult must be called before
     * the fragment reaches STARTED; registering later, for example on demand, would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pictureLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // For picture and video URIs:
                    pictureUri?.let { filePathCallback?.onReceiveValue(arrayOf(it)) }
                } else {
                    filePathCallback?.onReceiveValue(arrayOf())
                    pictureUri?.let { FilesUtils.deleteUri(requireContext(), it) }
                }
            }
        videoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // For picture and video URIs:
                    videoUri?.let { filePathCallback?.onReceiveValue(arrayOf(it)) }
                } else {
                    filePathCallback?.onReceiveValue(arrayOf())
                    videoUri?.let { FilesUtils.deleteUri(requireContext(), it) }
                }
            }

        // When camera permission is granted, the stored callback and params reopen the full
        // chooser dialog. When it is denied, the system content picker is used instead, so the
        // page can still get files without capture.
        cameraPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            filePathCallback?.let { callback ->
                fileChooserParams?.let { params ->
                    if (isGranted) {
                        showFileChooserDialog(callback, params)
                    } else {
                        // Permission denied, so we will request the file chooser
                        if (getMultipleContentsLauncher == null || getContentLauncher == null) return@registerForActivityResult
                        // Chooses between the multi-file and single-file launcher on whether the
                        // page asked for MODE_OPEN_MULTIPLE.
                        val launcher = resolveBranch(
                            { getMultipleContentsLauncher!! },
                            { getContentLauncher!! },
                            params.mode == FileChooserParams.MODE_OPEN_MULTIPLE
                        )
                        val callback = filePathCallback
                        val params = fileChooserParams
                        val acceptTypes = params?.createIntent()?.type ?: "*/*"
                        if (callback == null) return@registerForActivityResult
                        try {
                            launcher.launch(acceptTypes)
                        } catch (e: ActivityNotFoundException) {
                            Timber.d(e, "Unable to open file chooser")
                            // With no picker activity, the WebView is answered with null and the
                            // callback is dropped so it is not answered twice.
                            callback.onReceiveValue(null)
                            filePathCallback = null
                        }
                    }
                }
            }
        }

        // A cancelled pick delivers a null URI, which becomes an empty array so the WebView is
        // still answered.
        getContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
            filePathCallback?.onReceiveValue(
                it?.let { arrayOf(it) } ?: emptyArray<Uri>()
            )
        }

        getMultipleContentsLauncher =
            registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
                filePathCallback?.onReceiveValue(
                    it?.toTypedArray() ?: emptyArray<Uri>()
                )
            }

        // Grants only the resources whose mapped permission was granted. Example: video plus
        // audio, with camera allowed and microphone refused, grants video capture alone; with
        // nothing allowed, the request is denied.
        permissionsActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted: Map<String, Boolean> ->
            val request = pendingPermissionRequest
            val granted = request?.resources?.filter { isGranted[mediaPermissions[it]] == true }
            if (!granted.isNullOrEmpty()) request?.grant(granted.toTypedArray()) else
                request?.deny()
        }

        // The false third argument means the decision is not retained, so the WebView asks again
        // on later geolocation requests.
        multiplePermissionsActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted: Map<String, Boolean> ->
            val callback = geolocationCallback
            if (callback != null) {
                callback.invoke(
                    geolocationOrigin,
                    isGranted.values.any { it },
                    false
                )
            }
        }
    }

    /**
     * With camera permission already held, the dialog opens at once. Otherwise the callback and
     * params are parked until cameraPermissionResultLauncher reports back.
     */
    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            showFileChooserDialog(filePathCallback, fileChooserParams)
        } else {
            this.filePathCallback = filePathCallback
            this.fileChooserParams = fileChooserParams
            cameraPermissionResultLauncher.launch(permission.CAMERA)
        }
    }

    /**
     * A null footer is ignored. Otherwise the group becomes visible only when showOnLoad is
     * exactly true.
     */
    override fun setFooter(footer: DefaultFooterEntity?) {
        if (footer != null) {
            this.footer = footer
            scheduleInUiThread {
                binding.group.setVisible(this.footer?.showOnLoad == true)
            }
        }
    }

    /**
     * Returning true means back was consumed. The order matters: a disabled back swipe consumes
     * back first, then CLOSE mode finishes the activity. A micro-frontend always consumes back
     * even when the WebView has no history, and only ordinary pages fall through to the base
     * class.
     */
    override fun tryPopBackStack(fromToolbar: Boolean): Boolean {
        if(!backEnabled) {
            return true
        }
        if (workMode == HeaderPayloadWorkMode.CLOSE.workMode) {
            requireActivity().finish()
            return true
        } else if (isMicrofrontend()) {
            if (binding.webViewHost.canGoBack()) {
                binding.webViewHost.goBack()
            }
            return true
        } else if (super.tryPopBackStack(fromToolbar)) {
            return true
        }

        return false
    }

    /**
     * True only while the fragment is visible, resumed and marked visible to the user.
     */
    override fun isFullScreen(): Boolean = isVisible && isResumed && userVisibleHint

    /**
     * Empty string when there are no arguments or no title argument; several methods treat blank
     * here as having no argument title.
     */
    fun getToolbarTitle(): String = arguments?.let { getStringOrDefault(it, "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE", "") } ?: ""

    /**
     * Missing arguments count as not a micro-frontend, which disables the icon logic and the
     * WebView-history back handling.
     */
    fun isMicrofrontend(): Boolean =
        arguments?.getBoolean("BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND", false) ?: false

    /**
     * Pixel height of the action bar plus the default shadow dimension.
     */
    fun getToolbarHeight(): Int = requireActivity()
        .getActionBarSize() + requireContext().resources.getDimensionPixelSize(com.brilatix.core.R.dimen.default_shadow_size)

    /**
     * Cancels any previous animation, then animates the int between the two values over one
     * second, linearly, setting it as the toolbar background on each frame.
     */
    fun animateToolbarColor(oldColor: Int, newColor: Int) {
        val toolbarLayout = binding.toolbar.toolbar
        animator?.cancel()
        animator = ValueAnimator.ofInt(oldColor, newColor).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                toolbarLayout.setBackgroundColor(animation.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * Builds up to three rows: content picker, photo capture and video capture. A row is added
     * only when some activity resolves the intent. fileChooserItems maps row positions to item
     * codes; for example, with no camera app the rows are files and video, the items are [0, 2],
     * and tapping row 1 passes 2 to the click listener.
     */
    fun showFileChooserDialog(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ) {
        // Replaces the process-wide VM policy with one that has no detections, so any previously
        // set VM penalties stop applying from here on.
        val policy: StrictMode.VmPolicy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)

        val fileChooserIntentList = arrayListOf<Pair<String, Drawable>>()
        // The FileChooserClickListener item (0 files, 1 picture, 2 video) of each row shown
        val fileChooserItems = arrayListOf<Int>()
        val fileChooserIntent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(fileChooserParams?.createIntent()?.type ?: "*/*")
            .putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE,
                fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE
            )

        requireContext().packageManager.resolveActivity(fileChooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.let { resolveInfo ->
                fileChooserItems.add(0)
                fileChooserIntentList.add(
                    resolveInfo.loadLabel(requireContext().packageManager).toString() to resolveInfo.loadIcon(
                        requireContext().packageManager
                    )
                )
            }

        // Setup picture intent
        val pictureUri = FilesUtils.createImageUri(requireContext())
        // The capture app writes straight into the prepared URI, which pictureLauncher later hands
        // to the WebView or deletes.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, pictureUri)
        }
        requireContext().packageManager.resolveActivity(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.let { resolveInfo ->
                fileChooserItems.add(1)
                fileChooserIntentList.add(
                    resolveInfo.loadLabel(requireContext().packageManager).toString() to resolveInfo.loadIcon(
                        requireContext().packageManager
                    )
                )
            }

        // Setup video intent
        val videoUri = requireContext().contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                // The video entry is inserted into the shared video collection before the user
                // picks anything, titled Vid_ plus a yyyyMMdd_HHmmss timestamp in the English
                // locale.
                put(
                    MediaStore.Video.Media.TITLE,
                    "Vid_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
                )
            }
        )
        // If the insert returned null, the capture intent is sent with a null output URI.
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
        }
        requireContext().packageManager.resolveActivity(takeVideoIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.let { resolveInfo ->
                fileChooserItems.add(2)
                fileChooserIntentList.add(
                    resolveInfo.loadLabel(requireContext().packageManager).toString() to resolveInfo.loadIcon(
                        requireContext().packageManager
                    )
                )
            }

        // Stored so the result launchers in onCreate can answer this same callback.
        this.filePathCallback = filePathCallback
        // The wrapper listener translates the tapped row position into its item code before
        // delegating, so rows and codes stay aligned even when some intents did not resolve.
        val builder = AlertDialog.Builder(requireActivity())
            .setAdapter(
                FileChooserListAdapter(
                    requireContext(),
                    fileChooserIntentList,
                    fontsProvider,
                    colorsProvider
                ),
                FileChooserClickListener(
                    this,
                    fileChooserParams,
                    filePathCallback,
                    pictureUri,
                    takePictureIntent,
                    videoUri,
                    takeVideoIntent
                ).let { listener -> DialogInterface.OnClickListener { dialog, which -> listener.onClick(dialog, fileChooserItems[which]) } }
            )
            .setOnCancelListener(WebViewCancelListener(this))

        // Cancelling the dialog goes to WebViewCancelListener with this fragment.
        builder.create()
            .show()
    }

    /**
     * Posts the block to the main dispatcher in the injected scope, parented to job, so view work
     * queued from bridge threads stops once onDestroyView cancels it.
     */
    fun scheduleInUiThread(function: () -> Unit) {
        launchInScope(
            defaultDispatchersProvider.mainDispatcher(),
            { function() },
            coroutineScope = defaultCoroutinesScope + job
        )
    }

    /**
     * Micro-frontends only. The indicator is picked in this order: a named icon, the close icon in
     * CLOSE mode, a back arrow when the WebView has history, and otherwise the close icon.
     * Example: no icon, normal mode and one page of history gives the back arrow. The chosen
     * drawable is layered over the toolbar icon background.
     */
    fun updateHomeIcon() {
        if (isMicrofrontend()) {
            val resumedActivity = if (!icon.isNullOrBlank()) {
                createFontAwesomeDrawable(requireContext(), Color.BLACK, icon!!)
            } else if (workMode == HeaderPayloadWorkMode.CLOSE.workMode) {
                ResourcesCompat.getDrawable(
                    resources,
                    com.brilatix.core.R.drawable.ic_toolbar_close,
                    null
                )
            } else if (getWebView().canGoBack()) {
                ResourcesCompat.getDrawable(
                    resources,
                    com.brilatix.core.R.drawable.ic_toolbar_back,
                    null
                )
            } else {
                ResourcesCompat.getDrawable(
                    resources,
                    com.brilatix.core.R.drawable.ic_toolbar_close,
                    null
                )
            }
            val homeAsUpIndicator = LayerDrawable(
                arrayOf(
                    ResourcesCompat.getDrawable(
                        resources,
                        com.brilatix.core.R.drawable.bg_toolbar_icon,
                        null
                    ),
                    resumedActivity
                )
            )
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(
                homeAsUpIndicator
            )
        }
    }

    /**
     * The host activity must be a CombinedWebViewActivity, or the cast throws.
     */
    private fun hideToolbar() {
        (requireActivity() as CombinedWebViewActivity).supportActionBar?.hide()
    }

    private fun showToolbar() {
        (requireActivity() as CombinedWebViewActivity).supportActionBar?.show()
    }

    /**
     * Micro-frontend home button: a pending actionUrl is loaded once and cleared; otherwise the
     * WebView goes back if it has history and the mode is not CLOSE; otherwise the activity
     * finishes. Example: with actionUrl set, the first press loads it and the second press goes
     * back or finishes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isMicrofrontend()){
                if (!actionUrl.isNullOrBlank()) {
                    getWebView().loadUrl(actionUrl!!)
                    actionUrl = null
                } else if(getWebView().canGoBack() && workMode != HeaderPayloadWorkMode.CLOSE.workMode){
                    binding.webViewHost.goBack()
                } else {
                    requireActivity().finish()
                }
            } else {
                requireActivity().finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The argument title is shown unless the header-title argument is exactly EMPTY.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarTitle =
            arguments?.getString("BaseWebViewFragment.ARGUMENT_HEADER_TITLE", null)
        if (toolbarTitle != "EMPTY") {
            binding.toolbar.titleText?.text = getToolbarTitle()
        }
        updateHomeIcon()
        // Only non-empty URLs that pass URLUtil.isValidUrl reach the presenter; needDefaultScript
        // defaults to true, and the script defaults to an empty string.
        arguments?.let { getStringOrDefault(it, "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD", "") }?.trim()?.let { urlToLoad ->
            if (urlToLoad.isNotEmpty() && URLUtil.isValidUrl(urlToLoad)) {
                presenter.handleUrl(
                    arguments?.getBoolean(
                        "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT",
                        true
                    )
                        ?: true,
                    isMicrofrontend(),
                    urlToLoad,
                    arguments?.getString("BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD") ?: ""
                )
            }
        }
        // Footer buttons start disabled, with codes 0 for back and 1 for close; otherwise the
        // whole footer group is hidden.
        if (footer?.showOnLoad == true) {
            binding.backButton.isEnabled = false
            binding.closeButton.isEnabled = false
            binding.backButton.setOnClickListener(WebViewNavigationClickListener(this, 0))
            binding.closeButton.setOnClickListener(WebViewNavigationClickListener(this, 1))
        } else {
            binding.group.setVisible(false)
        }
        // Pulls the toolbar up by its own top margin, then hides the action bar on a later
        // main-thread pass.
        if (header?.showOnLoad != true) {
            val params = binding.toolbar.toolbar.layoutParams
            val toolbarMaxMargin =
                if (params is ConstraintLayout.LayoutParams) params.topMargin else 0

            binding.toolbar.toolbar.layoutParams =
                (binding.toolbar.toolbar.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = -toolbarMaxMargin
                }
            scheduleInUiThread {
                (requireActivity() as AppCompatActivity).supportActionBar?.hide()
            }
        }
        // Screen tracking runs only when the arguments carry a TrackScreensV2 value.
        arguments?.getSerializableByKey(
            "BaseWebViewFragment.ARGUMENT_TRACKING_SCREEN",
            TrackScreensV2::class.java
        )?.let { anEnum -> presenter.trackScreen(anEnum) }
    }

    /**
     * Cancelling job before super stops posted blocks from touching the binding after the view is
     * gone.
     */
    override fun onDestroyView() {
        job.cancel()
        super.onDestroyView()
    }

    companion object
}
