/*
 * Hosts the app's entry screen: it injects dependencies, picks the first root fragment (the email
 * screen or one of two splash variants) and keeps a few values in shared preferences across
 * lifecycle calls. The font scale is stored on create and compared on each configuration change,
 * and a change reopens the splash. Notification permission status is written on every pause.
 * Branch SDK deep-link results, re-initialised on each new intent, go to whatever handler was
 * registered through onBranchReady. JWT refresh failures arrive as local broadcasts between
 * onCreate and onDestroy and are passed to the injected logout handler.
 */
package com.brilatix.modules.main.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.DeepLinkHandler
import com.brilatix.modules.main.MainScreenCommunicator
import com.brilatix.modules.main.di.DaggerMainActivityComponent
import com.brilatix.modules.main.di.MainActivityComponent
import com.brilatix.modules.main.unauthorization.LogoutHandler
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import com.brilatix.modules.splash.v2.view.SplashV2Fragment
import com.brilatix.utils.DeviceHelpers
import com.brilatix.utils.extensions.isScreenRecordingDisabled
import io.branch.referral.Branch
import io.branch.referral.Defines
import io.embrace.android.embracesdk.annotation.StartupActivity
import javax.inject.Inject
import timber.log.Timber

@StartupActivity
class MainActivity : BaseContentActivity(), MainScreenCommunicator, LogoutHandler {
    /**
     * Set by component.inject in onCreate; reading it earlier, including through
     * getAppPreferences, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The activity implements LogoutHandler itself but only delegates to this injected instance.
     */
    @Inject
    lateinit var logoutHandler: LogoutHandler
    /**
     * Stays null until onBranchReady is called, so Branch results that arrive before then are
     * dropped by branchInitListener.
     */
    internal var deepLinkHandler: DeepLinkHandler? = null

    override val ignoreInstallerVerification: Boolean
        get() = false

    /**
     * Recomputed on every read from isScreenRecordingDisabled rather than cached.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override val isFullScreenActivity: Boolean
        get() = true

    /**
     * Built on first access, which is the inject call in onCreate; the cast throws
     * ClassCastException if the application object is not an HqoApplication.
     */
    private val component by lazy {
        DaggerMainActivityComponent.factory().create(
            (application as HqoApplication).getAppComponent(),
            this
        )
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts while
     * the activity exists. The failure reason extra may be missing, in which case null is
     * forwarded.
     */
    private val jwtRefreshFailedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == JWT_REFRESH_FAILED) {
                val jwtRefreshFailedReason =
                    intent.extras?.getSerializableByKey(JWT_REFRESH_FAIL_REASON_KEY, Throwable::class.java)
                handleJwtRefreshFailed(jwtRefreshFailedReason)
            }
        }
    }

    fun getAppPreferences() = sharedPreferences

    /***********************************
     * LogoutHandler START
     **********************************/
    override fun handleJwtRefreshFailed(jwtRefreshFailReason: Throwable?) {
        logoutHandler.handleJwtRefreshFailed(jwtRefreshFailReason)
    }

    /***********************************
     * LogoutHandler END
     **********************************/
    /***********************************
     * Branch SDK START
     **********************************/
    private val branchInitListener = Branch.BranchReferralInitListener { referringParams, error ->
        if (error == null) {
            referringParams?.let { deepLinkHandler?.onDeepLinkData(it) }
        } else {
            deepLinkHandler?.onDeepLinkError(error)
        }
    }

    override fun onBranchReady(handler: DeepLinkHandler) {
        deepLinkHandler = handler
    }

    /***********************************
     * Branch SDK END
     **********************************/
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    /**
     * SHOW_LOADING_ANIMATION picks the splash variant: true gives SplashV2Fragment, false or
     * absent (DEFAULT_ANIMATION) gives SplashV1Fragment.
     */
    fun openSplashScreen() {
        val splashFragment: Fragment =
            if (getAppPreferences().getBoolean(SHOW_LOADING_ANIMATION, DEFAULT_ANIMATION)) {
                SplashV2Fragment()
            } else {
                SplashV1Fragment()
            }
        val handledByBranch = intent.getBooleanExtra(HANDLE_NAVIGATION_COMMAND_KEY, false)
        // resolveBranch receives the intent extras (or an empty bundle if there are none), an
        // empty bundle and the handledByBranch flag, and returns the bundle used as the splash
        // arguments.
        val firstLoadBundle: Bundle = resolveBranch({ intent.extras ?: bundleOf() }, { bundleOf() }, handledByBranch)
        // isFirstLoad is the inverse of the intent flag. For example,
        // handle_navigation_command=true stores isFirstLoad=false, and an absent flag stores true.
        firstLoadBundle.putBoolean(IS_FIRST_LOAD, !handledByBranch)
        splashFragment.arguments = firstLoadBundle
        addAsRootSingleInstance(splashFragment)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The default is the new scale itself, so with no cached value the comparison below is
        // equal and the splash is not reopened.
        val cachedFontScale = getAppPreferences().getFloat(
            PREFERENCE_KEY_FONT_SCALE,
            newConfig.fontScale
        )
        // Example: cached 1.0 and new 1.3 reopen the splash, then 1.3 is stored. A later change to
        // 1.3 again is ignored.
        if (cachedFontScale != newConfig.fontScale) {
            openSplashScreen()
        }
        getAppPreferences().edit().putFloat(PREFERENCE_KEY_FONT_SCALE, newConfig.fontScale)
            .apply()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the AndroidX splash screen API expects.
        installSplashScreen()

        // Injection runs before super.onCreate, so the lateinit fields are set for everything that
        // follows.
        component.inject(this)

        super.onCreate(savedInstanceState)

        // The result is only written to the debug log.
        val isRooted: Boolean = DeviceHelpers.isDeviceRooted()

        Timber.d("This device is rooted: $isRooted")

        LocalBroadcastManager.getInstance(this).registerReceiver(
            jwtRefreshFailedReceiver, IntentFilter().apply {
                addAction(JWT_REFRESH_FAILED)
            }
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getAppPreferences().getBoolean(IS_NOTIFICATION_PERMISSION_GRANTED, false)) {
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }

        // The email screen becomes the root even when state is being restored. Otherwise the
        // splash is added only on a fresh start, because on recreation the fragment manager
        // restores the existing fragments.
        if (intent.getBooleanExtra(GO_TO_EMAIL, false)) {
            val args = bundleOf(
                TOKEN_EXPIRED_DIALOG to intent.getBooleanExtra(
                    TOKEN_EXPIRED_DIALOG,
                    false
                )
            )
            addAsRootSingleInstance(EmailFragment.newInstance(args))
        } else if (savedInstanceState == null) {
            openSplashScreen()
        }
        // Records the starting font scale so that onConfigurationChanged has a baseline to compare
        // against.
        getAppPreferences().edit()
            .putFloat(PREFERENCE_KEY_FONT_SCALE, resources.configuration.fontScale).apply()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jwtRefreshFailedReceiver)
    }

    override fun onNewIntent(newIntent: Intent?) {
        // putExtra returns the same intent, so the force-new-session flag is also on the intent
        // passed to setIntent. Storing it lets getIntent, and the Branch reInit below, see the new
        // intent instead of the launch one.
        super.onNewIntent(newIntent?.putExtra(Defines.IntentKeys.ForceNewBranchSession.key, true))
        setIntent(newIntent)
        Branch.sessionBuilder(this)
            .withCallback(branchInitListener)
            .reInit()
    }

    override fun onPause() {
        super.onPause()
        val newPermissionValue: Boolean
        // Before API 33 there is no runtime POST_NOTIFICATIONS permission, and false is stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            newPermissionValue = false
        } else {
            val appContext = applicationContext
            val postNotificationsPermission = Manifest.permission.POST_NOTIFICATIONS
            val permissionHasGranted =
                ContextCompat.checkSelfPermission(
                    appContext,
                    postNotificationsPermission
                ) == PackageManager.PERMISSION_GRANTED
            newPermissionValue = permissionHasGranted
        }
        getAppPreferences().edit().putBoolean(IS_NOTIFICATION_PERMISSION_GRANTED, newPermissionValue).apply()
    }

    override fun onStart() {
        super.onStart()
        Branch.bypassWaitingForIntent(true)
    }

    companion object {
        private const val JWT_REFRESH_FAILED = "jwt_refresh_failed"
        private const val JWT_REFRESH_FAIL_REASON_KEY = "jwt_refresh_fail_reason"
        private const val SHOW_LOADING_ANIMATION = "show-loading-animation"
        private const val DEFAULT_ANIMATION = false
        private const val HANDLE_NAVIGATION_COMMAND_KEY = "handle_navigation_command"
        private const val IS_FIRST_LOAD = "isFirstLoad"
        private const val PREFERENCE_KEY_FONT_SCALE = "preference_key_font_scale"
        private const val IS_NOTIFICATION_PERMISSION_GRANTED = "is_notification_permission_granted"
        private const val GO_TO_EMAIL = "goToEmail"
        private const val TOKEN_EXPIRED_DIALOG = "show_token_expired_dialog"

        fun startMainActivity(
            activity: FragmentActivity?,
            goToEmail: Boolean? = false,
            showTokenExpiredDialog: Boolean = false
        ) {
            // A null activity returns without starting anything. NEW_TASK together with CLEAR_TASK
            // removes the existing task, so the new MainActivity becomes its root.
            val intent = Intent(activity ?: return, MainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            intent.putExtra(GO_TO_EMAIL, goToEmail)
            intent.putExtra(TOKEN_EXPIRED_DIALOG, showTokenExpiredDialog)
            activity?.startActivity(intent)
        }
    }
}
