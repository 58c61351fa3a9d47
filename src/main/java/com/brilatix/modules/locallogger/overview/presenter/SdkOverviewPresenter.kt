/*
 * Builds the data for a debug overview screen of active SDKs, build details and account details,
 * and reports which device permissions the app declares and holds. collectOverviewData runs three
 * lists in parallel coroutines: SDK entries matched from the local logger's logs, build and user
 * entries, and session entries. It then hands all three to the bound view on the main dispatcher.
 * The view is held in a nullable field set by bindView and cleared by unbindView, so every view
 * call is skipped while no view is bound. Permission checks first test the manifest declaration
 * and only then the runtime grant.
 */
package com.brilatix.modules.locallogger.overview.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.brilatix.R
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.modules.locallogger.details.utils.ExportLogsHelper
import com.brilatix.modules.locallogger.overview.contract.SdkOverviewContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.getAppVersion
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SdkOverviewPresenter @Inject constructor(
    val router: SdkOverviewContract.Router,
    val localizationProvider: LocalizedStringsProvider,
    val localLoggerListener: LocalLoggerListener,
    val context: Context,
    val userInfoRepository: UserInfoRepository,
    val authRepository: AuthRepository,
    val tokenProvider: TokenProvider,
    private val exportLogsHelper: ExportLogsHelper,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), SdkOverviewContract.Presenter {

    /**
     * A null key list loads nothing, and the view gets its strings only if it is still bound when
     * the callback runs.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { localizedStrings ->
                view?.setLocalization(localizedStrings)
            }
        }
    }

    /**
     * sdkName is set on the helper before either share call. Non-empty JSON is shared alone with
     * no log entries. Empty JSON shares a copy of the listener's pending logs instead.
     */
    override fun exportLogs(activity: FragmentActivity, json: String, sdkName: String) {
        exportLogsHelper.sdkName = sdkName
        if (json.isNotEmpty()) {
            exportLogsHelper.shareLogs(activity, emptyList(), json)
        } else {
            exportLogsHelper.shareLogs(activity, localLoggerListener.getPendingLogs().toList(), "")
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }

    internal var view: SdkOverviewContract.View? = null
    /**
     * A view that does not implement SdkOverviewContract.View leaves the field null rather than
     * throwing, which silently disables all later view calls.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? SdkOverviewContract.View
    }

    /**
     * Shows loading, then fills the screen from the active_sdk_list string array in the arguments.
     * A null bundle or missing array gives no SDK entries, but the build and session lists are
     * still produced.
     */
    fun collectOverviewData(arguments: Bundle?) {
        view?.showLoading()
        defaultCoroutinesScope?.launch {
            try {
                // coroutineScope ties the three async jobs together. If any job throws, the others
                // are cancelled and control reaches the catch below, which hides loading without
                // showing any entries.
                coroutineScope {
                val sdkOverviewList = async {
                    // Generate all necessary debug sdk overview config
                    val overviewList = mutableListOf<LocalLoggerOverviewEntity>()
                    val sdkNames = arguments?.getStringArray("active_sdk_list")?.toList() ?: emptyList()
                    for (name in sdkNames) {
                        for (log in localLoggerListener.getLogs()) {
                            // Case-insensitive substring match against the trimmed name. For
                            // example, " Foo " matches an overviewName of "FooSDK". Every matching
                            // log adds its own entry, so one name can appear several times.
                            if (log?.overviewName?.lowercase()?.contains(name.trim().lowercase()) == true) {
                                overviewList.add(LocalLoggerOverviewEntity(name, log.overviewOrigin, log.overviewVersion))
                            }

                            // Check if this log item is specifically from Elevator / Liftoff
                            if (name.lowercase().contains("elevator") && log?.overviewName?.contains("Liftoff") == true) {
                                overviewList.add(LocalLoggerOverviewEntity(name, log.overviewOrigin, ""))
                            }
                        }
                        // Specifically from QR sdk, we don't need version
                        if (name.lowercase().contains("qr")) {
                            overviewList.add(LocalLoggerOverviewEntity(name, "", ""))
                        }
                    }
                    overviewList
                }
                val buildOverviewList = async { generateBuildOverviewList() }
                val whitelabelInfoList = async { generateWhitelabelInfo() }
                // The jobs are awaited in order, but they already run concurrently, so the total
                // wait is set by the slowest one.
                val sdks = sdkOverviewList.await()
                val builds = buildOverviewList.await()
                val whitelabels = whitelabelInfoList.await()

                // The view is touched only on the main dispatcher, because the work above runs on
                // the scope's own dispatcher.
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    view?.showLogEntries(sdks, builds, whitelabels)
                    view?.hideLoading()
                }
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load user info")
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    view?.hideLoading()
                }
            }
        }
    }

    private suspend fun generateBuildOverviewList(): List<LocalLoggerOverviewEntity> {
        // Suspends until the user info stream emits a SUCCESS item with data. If that never
        // happens, this job never finishes and the loading state stays on.
        val userInfo = userInfoRepository.observeUserInfo().first { it.status == Status.SUCCESS && it.data != null }
        // Generate latest config data
        val appVersion = LocalLoggerOverviewEntity(context.resources?.getString(R.string.app_version), "", getAppVersion())
        val buildId = LocalLoggerOverviewEntity(context.resources?.getString(R.string.build_id), "", "1713363828")
        val environment = LocalLoggerOverviewEntity(context.resources?.getString(R.string.current_env), "", "https://www.tenantapp.example")
        // Picks FFM_REGION only if the environment string contains the FFM host marker, otherwise
        // US_REGION.
        val region = LocalLoggerOverviewEntity(context.resources?.getString(R.string.region), "", if ("https://www.tenantapp.example".contains("ffm.tenantapp.example")) FFM_REGION else US_REGION)
        val userUuid = LocalLoggerOverviewEntity(context.resources?.getString(R.string.current_user_uuid), "", userInfo?.data?.uuid ?: "")
        val userId = LocalLoggerOverviewEntity(context.resources?.getString(R.string.current_user_id), "", userInfo?.data?.id?.toString() ?: "")
        val jwtVersion = LocalLoggerOverviewEntity(
            context.resources?.getString(R.string.jwt_version),
            "",
            (if (tokenProvider.getRefreshToken().isNotBlank() && tokenProvider.getRefreshTokenExpiresIn() > -1) V3 else V2)
                .takeIf { tokenProvider.getToken().isNotBlank() })

        return listOf(appVersion, buildId, environment, region, userUuid, userId, jwtVersion)
    }

    private suspend fun generateWhitelabelInfo(): List<LocalLoggerOverviewEntity> {
        // Refreshing the session is a suspending call. A failure thrown here cancels the sibling
        // jobs through the enclosing coroutineScope.
        val whitelabelConfig = authRepository.refreshSession()
        val bundleId = LocalLoggerOverviewEntity(context.resources?.getString(R.string.bundle_id), "", "com.example.tenant")
        val whitelabelId = LocalLoggerOverviewEntity(context.resources?.getString(R.string.whitelabel_id), "", whitelabelConfig.id.toString())

        return listOf(bundleId, whitelabelId)
    }

    /**
     * Returns null when the two location permissions are not both declared. Otherwise it returns
     * true only if both are granted at runtime.
     */
    fun isLocationGranted(): Boolean? {
        val isLocationPermissionDeclared = context.isPermissionDeclared(Manifest.permission.ACCESS_FINE_LOCATION) &&
                context.isPermissionDeclared(Manifest.permission.ACCESS_COARSE_LOCATION)
        return isLocationPermissionDeclared resolveBranch {
            (context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                    context.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION))
        } fallback {
            null
        }
    }

    fun isBleGranted(): Boolean? {
        // The three Bluetooth runtime permissions exist only from Android 12 (API 31, S). On older
        // versions they cannot be requested, so BLE is reported as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val isBlePermissionDeclared = context.isPermissionDeclared(Manifest.permission.BLUETOOTH_CONNECT) &&
                    context.isPermissionDeclared(Manifest.permission.BLUETOOTH_SCAN) &&
                    context.isPermissionDeclared(Manifest.permission.BLUETOOTH_ADVERTISE)
            isBlePermissionDeclared resolveBranch {
                (context.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT) &&
                        context.isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN) &&
                        context.isPermissionGranted(Manifest.permission.BLUETOOTH_ADVERTISE))
            } fallback {
                null
            }
        } else {
            true
        }
    }

    /**
     * Does nothing without a bound view. Each state is true or false when its permissions are
     * declared, and null when they are not, so the view can tell "not declared" apart from
     * "denied".
     */
    fun reportPermissionStates() {
        view?.let { view ->
            val isLocationGranted = isLocationGranted()
            val isBluetoothClassicGranted = (context.isPermissionDeclared(Manifest.permission.BLUETOOTH) && context.isPermissionDeclared(Manifest.permission.BLUETOOTH_ADMIN)) resolveBranch {
                (context.isPermissionGranted(Manifest.permission.BLUETOOTH) && context.isPermissionGranted(Manifest.permission.BLUETOOTH_ADMIN))
            } fallback {
                null
            }
            val isBleGranted = isBleGranted()
            val isNfcGranted = context.isPermissionDeclared(Manifest.permission.NFC) resolveBranch {
                context.isPermissionGranted(Manifest.permission.NFC)
            } fallback {
                null
            }

            view.showFeatureStates(isLocationGranted, isBluetoothClassicGranted, isBleGranted, isNfcGranted)
        }
    }

    internal fun Context.isPermissionDeclared(permission: String): Boolean {
        // GET_PERMISSIONS fills requestedPermissions with the permissions listed in this app's
        // manifest, which is what "declared" means here.
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        val matchedPermissions = packageInfo.requestedPermissions.filter { permissionName ->
            permissionName == permission
        }
        return matchedPermissions.isNotEmpty()
    }

    private fun Context.isPermissionGranted(permission: String): Boolean {
        // checkSelfPermission reports the runtime grant state. It says nothing about whether the
        // permission appears in the manifest, so callers check that first.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val V3 = "V3"
        private const val V2 = "V2"
        private const val FFM_REGION = "FFM"
        private const val US_REGION = "US"
    }
}
