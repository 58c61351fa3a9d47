/*
 * Base for the app's screens: it binds a ViewBinding, injects dependencies, applies fonts and
 * colors, hooks the presenter to the view and forwards navigation calls to a host that implements
 * FragmentNavigator. While resumed it listens for the MAINTENANCE_MODE and UPDATE-BLOCKER flags
 * from the LaunchDarkly client. A flag value that differs from the stored one is saved to
 * SharedPreferences and the main screen is reopened. When the stored draft-mode preference is set,
 * an accelerometer shake check opens the Sydalio draft-mode dialog. The fragment also reloads
 * localization on a local broadcast and sends user identity data to Braze.
 */
package com.brilatix.core.modules.view.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.sydalio.android.Sydalio
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.brilatix.core.modules.brazelistener.BrazeListener
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.connectivity.ConnectionMonitor
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import javax.inject.Inject
import kotlin.math.sqrt

/**
 * The unchecked casts come from passing this as BaseFragment<BasePresenter, BaseView, ViewBinding>
 * to the Braze and LaunchDarkly listeners.
 */
@Suppress("unused", "UNCHECKED_CAST")
abstract class BaseFragment<PresenterType : BasePresenter, ViewType : BaseView, ViewBindingType : ViewBinding> : Fragment(), FragmentNavigator {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while a view
     * exists.
     */
    private var _binding: ViewBindingType? = null

    /**
     * Kept until onDestroy, so a recreated view does not add a second observer.
     */
    private var connectionObserver: Observer<Boolean>? = null
    /**
     * Null when the host does not implement FragmentNavigator; then every forwarding method below
     * does nothing.
     */
    private var fragmentNavigator: FragmentNavigator? = null

    private var sensorManager: SensorManager? = null
    /**
     * Magnitude of the latest accelerometer vector; onViewCreated resets it to standard gravity.
     */
    private var currentAcceleration = ZERO_ACCELERATION
    /**
     * Smoothed change in magnitude that decays by RATIO_ACCELERATION on each sensor event.
     */
    private var acceleration = ZERO_ACCELERATION
    /**
     * Read from preferences in onViewCreated and checked in onResume to decide whether the shake
     * listener is registered.
     */
    private var isSydalioDraftModeEnabled = false

    @JvmSuppressWildcards
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType?

    @Inject
    lateinit var presenter: PresenterType

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var brazeListener: BrazeListener

    @Inject
    lateinit var darklyListener: ForceDarklyListener

    @Inject
    lateinit var colorsProvider: ColorsProvider

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var primaryColorProvider: PrimaryColorProvider

    @Inject
    lateinit var connectionMonitor: ConnectionMonitor

    open val subscribeToConnectivityChanges = true

    abstract val viewForBind: ViewType

    companion object {

        private const val ZERO_ACCELERATION = 0F
        private const val BASE_ACCELERATION = 10F
        private const val RATIO_ACCELERATION = 0.9F

        /**
         * An Int compared against the Float acceleration, so the threshold is 12.0.
         */
        private const val MIN_ACCELERATION_FOR_ACTION = 12
    }

    abstract fun injectDependencies()

    abstract fun applyColors()

    abstract fun applyFonts()

    /**
     * Nullable access for code that may run when no view exists.
     */
    val unsafeBinding: ViewBindingType?
        get() = _binding

    /**
     * Assumes a live view; between onDestroyView and the next onCreateView the backing field is
     * null.
     */
    val binding: ViewBindingType
        get() = _binding as ViewBindingType

    fun getPrimaryColor() =
        primaryColorProvider.getPrimaryColor(requireContext(), sharedPreferences)

    open val preferences: SharedPreferences
        get() = sharedPreferences

    fun initBraze() {
        brazeListener.setupFragment(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)
    }

    open fun getSsoSignInFlag() = checkSsoSignInFlag()

    open fun getPrimaryColorValue() = getPrimaryColor()

    open fun getFontsService(): FontsProvider {
        return fontsProvider
    }

    open fun getColorsService(): ColorsProvider {
        return colorsProvider
    }

    override fun isActivityProgressShown(): Boolean {
        // Reports false when there is no navigator.
        return fragmentNavigator?.isActivityProgressShown() ?: false
    }

    override fun navigateToFragment(fragment: Fragment, sharedElements: Map<View, String>, addToBackStack: Boolean) {
        fragmentNavigator?.navigateToFragment(fragment, sharedElements, addToBackStack)
    }

    override fun popBackStack() {
        fragmentNavigator?.popBackStack()
    }

    override fun setActivityProgressUnderActionBar() {
        fragmentNavigator?.setActivityProgressUnderActionBar()
    }

    override fun setDarkSystemBar(isDark: Boolean) {
        fragmentNavigator?.setDarkSystemBar(isDark)
    }

    override fun setStatusBarColor(statusBarColor: Int) {
        fragmentNavigator?.setStatusBarColor(statusBarColor)
    }

    override fun clearFragmentsBackStack() {
        fragmentNavigator?.clearFragmentsBackStack()
    }

    /**
     * Prefers the navigator's activity and falls back to requireActivity, which throws when the
     * fragment is not attached.
     */
    override fun getActivityInstance(): Activity {
        fragmentNavigator?.getActivityInstance()?.let {
            return@getActivityInstance it
        }
        return requireActivity()
    }

    fun getHostActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun showActivityProgress(show: Boolean, consumer: Any?) {
        fragmentNavigator?.showActivityProgress(show, consumer)
    }

    override fun onConnectionStatusChanged(isConnected: Boolean) {
        fragmentNavigator?.onConnectionStatusChanged(isConnected)
    }

    fun startLaunchDarkly(userId: String, selectedBuildingUuid: String, primaryBuildingUuid: String, email: String, mobileKey: String) {
        darklyListener.createLdClient(
            this as BaseFragment<BasePresenter, BaseView, ViewBinding>,
            userId,
            selectedBuildingUuid,
            primaryBuildingUuid,
            email,
            mobileKey
        )
    }

    fun checkSsoSignInFlag(): Boolean? {
        // Returns null when no LaunchDarkly client exists for this fragment; otherwise the
        // sso_feature value, defaulting to false.
        return darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.boolVariation("sso_feature", false)
    }

    private fun checkMaintenanceFlag(isMaintenanceMode: Boolean) {
        // Acts only on a change from the stored value, whose default is false. A first value of
        // false does nothing, while a first value of true is stored and reopens the main screen.
        if (isMaintenanceMode != sharedPreferences.getBoolean("MAINTENANCE_MODE", false)) {
            sharedPreferences.edit().putBoolean("MAINTENANCE_MODE", isMaintenanceMode).apply()
            darklyListener.openMainScreen(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)
        }
    }

    private fun checkUpdateBlockerFlag(isUpdateBlockerModeEnabled: Boolean) {
        // Same change check as the maintenance flag, using the UPDATE-BLOCKER key.
        if (isUpdateBlockerModeEnabled != sharedPreferences.getBoolean("UPDATE-BLOCKER", false)) {
            sharedPreferences.edit().putBoolean("UPDATE-BLOCKER", isUpdateBlockerModeEnabled).apply()
            darklyListener.openMainScreen(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)
        }
    }

    private val maintenanceFlagListener = FeatureFlagChangeListener { featureFlag ->
        darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.let { ldClient ->
            val isMaintenanceMode = ldClient.boolVariation(featureFlag, false)
            // Changes that arrive while the fragment is not resumed are dropped here; onResume
            // reads the current values again.
            if (isResumed) {
                checkMaintenanceFlag(isMaintenanceMode)
            }
        }
    }

    private val updateBlockerFlagListener = FeatureFlagChangeListener { featuredFlag ->
        darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.let { ldClient ->
            val isUpdateBlockerModeEnabled = ldClient.boolVariation(featuredFlag, false)
            if (isResumed) {
                checkUpdateBlockerFlag(isUpdateBlockerModeEnabled)
            }
        }
    }

    /**
     * Shake detection. At rest the magnitude stays near 9.81 and the delta is 0, so acceleration
     * decays from 10 to 9 and then 8.1. If a shake pushes the magnitude to 25, the delta is about
     * 15.2 and acceleration becomes 9 × 0.9 + 15.2 ≈ 23.3, which is above 12 and triggers the
     * draft-mode action.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val (x, y, z) = event.values
            val last = currentAcceleration
            currentAcceleration = sqrt(x * x + y * y + z * z)
            val delta = currentAcceleration - last
            acceleration = acceleration * RATIO_ACCELERATION + delta
            if (acceleration > MIN_ACCELERATION_FOR_ACTION) {
                // The dialog is opened only when setDraftModeVisible returns false.
                if (!Sydalio.setDraftModeVisible(true)) {
                    Sydalio.openDraftModeDialog(activity)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that is not a FragmentNavigator leaves the navigator null instead
        // of throwing.
        this.fragmentNavigator = context as? FragmentNavigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        // Throws if the subclass's inflater returns null.
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because the font, color and presenter steps below use the
        // injected fields.
        injectDependencies()
        applyFonts()
        applyColors()
        presenter.bindView(viewForBind)
        presenter.onViewCreated()
        // Paired with the unregister in onDestroyView, giving one registration per view.
        registerReceiver()
        if (connectionObserver == null && subscribeToConnectivityChanges) {
            val observer = Observer(::onConnectionStatusChanged)
            connectionMonitor.observeWithLifecycle(this, observer)
            connectionObserver = observer
        }
        // Null when there is no context or no sensor service; sensor registration then does
        // nothing.
        sensorManager = context?.let { ContextCompat.getSystemService(it, SensorManager::class.java) }
        // Uses the flag as it stood before the preference read below. On a fresh fragment it is
        // still false here, and registration then happens in onResume.
        if (isSydalioDraftModeEnabled) {
            registerSensorListener()
        }
        // Resets the shake filter to a resting state, so an old value cannot trigger at once.
        acceleration = BASE_ACCELERATION
        currentAcceleration = SensorManager.GRAVITY_EARTH
        isSydalioDraftModeEnabled = sharedPreferences.getBoolean("sydalio-draft-mode-enable", false)
    }

    override fun onResume() {
        super.onResume()
        // Unregistering before registering stops a listener from being added twice across repeated
        // resumes.
        val ldClient = darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)
        ldClient?.unregisterFeatureFlagListener("MAINTENANCE_MODE", maintenanceFlagListener)
        ldClient?.registerFeatureFlagListener("MAINTENANCE_MODE", maintenanceFlagListener)
        ldClient?.unregisterFeatureFlagListener("UPDATE-BLOCKER", updateBlockerFlagListener)
        ldClient?.registerFeatureFlagListener("UPDATE-BLOCKER", updateBlockerFlagListener)
        // Applies any flag change that came in while paused, since the listeners ignore events
        // when not resumed.
        ldClient?.boolVariation("MAINTENANCE_MODE", false)?.let { checkMaintenanceFlag(it) }
        ldClient?.boolVariation("UPDATE-BLOCKER", false)?.let { checkUpdateBlockerFlag(it) }
        if (isSydalioDraftModeEnabled) {
            registerSensorListener()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the sensor is only sampled while resumed.
        sensorManager?.unregisterListener(sensorListener)
        val ldClient = darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)
        ldClient?.unregisterFeatureFlagListener(
            "MAINTENANCE_MODE",
            maintenanceFlagListener
        )
        ldClient?.unregisterFeatureFlagListener(
            "UPDATE-BLOCKER",
            updateBlockerFlagListener
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the old view hierarchy be released, since the fragment can outlive its view.
        _binding = null
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(updateLocalizationReceiver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed only when subscriptions are on, matching how it was added in
        // onViewCreated.
        connectionObserver?.takeIf { subscribeToConnectivityChanges }?.let {
            connectionMonitor.removeObserver(it)
        }
        connectionObserver = null
        // The presenter is injected in onViewCreated, so a fragment destroyed before it had a view
        // may have no presenter.
        if (::presenter.isInitialized) {
            presenter.unbindView()
            presenter.onViewDestroyed()
        }
    }

    /**
     * Deliberately does not call super, so no instance state is saved.
     **/
    override fun onSaveInstanceState(outState: Bundle) {
        // no-op
    }

    /**
     * Starts a postponed enter transition once the shared view is about to draw its first frame,
     * either on the activity or on this fragment.
     */
    fun executeTransitionAnimation(sharedView: View, activityTransaction: Boolean = false) {
        sharedView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removing the listener first makes the transition start only once.
                    sharedView.viewTreeObserver.removeOnPreDrawListener(this)
                    if (activityTransaction)
                        activity?.startPostponedEnterTransition()
                    else
                        startPostponedEnterTransition()
                    // Returning true lets the frame draw.
                    return true
                }
            }
        )
    }

    private fun registerSensorListener() {
        sensorManager?.let {
            // Uses the default accelerometer at the normal delay rate.
            it.registerListener(sensorListener, it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private fun registerReceiver() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    updateLocalizationReceiver,
                    IntentFilter().apply { addAction("update_localization") }
                )
        }
    }

    /**
     * On an update_localization broadcast, asks the presenter to reload the keys the bound view
     * lists.
     */
    val updateLocalizationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "update_localization") {
                presenter.loadLocalization(viewForBind.localizationKeys)
            }
        }
    }


    /**
     * Identifies the user [userUuid] in Braze, sets the name and email
     * and stores the entries of [map] as custom user attributes.
     * */
    fun sendBrazeIdentify(
        userUuid: String,
        userFirstName: String?,
        userLastName: String?,
        userEmail: String?,
        map: Map<String, Any?>,
    ) {
        // Does nothing when the fragment has no context.
        context?.also { context ->
            Braze.getInstance(context).apply {
                // The user is switched before the profile fields are set, so they apply to the
                // user given by userUuid.
                changeUser(userUuid)
                currentUser?.setFirstName(userFirstName)
                currentUser?.setLastName(userLastName)
                currentUser?.setEmail(userEmail)

                // Values are set by runtime type. Null values and types not listed are skipped;
                // for example, a List is ignored.
                map.forEach { (key, value) ->
                    when (value) {
                        is Int -> {
                            currentUser?.setCustomUserAttribute(key, value)
                        }

                        is Long -> {
                            currentUser?.setCustomUserAttribute(key, value)
                        }

                        is String -> {
                            currentUser?.setCustomUserAttribute(key, value)
                        }

                        is Double -> {
                            currentUser?.setCustomUserAttribute(key, value)
                        }

                        is Float -> {
                            currentUser?.setCustomUserAttribute(key, value)
                        }

                        is Boolean -> {
                            currentUser?.setCustomUserAttribute(key, value)
                        }

                        is Array<*> -> {
                            // Only arrays whose runtime element type is String are sent; an
                            // Array<Any> holding strings is skipped.
                            if (value.isArrayOf<String>()) {
                                currentUser?.setCustomAttributeArray(key, value as Array<String?>)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Identifies the user [userUuid] in Braze, sets the name and email
     * and, if [emailSubscriptionEnabled] is given, the email subscription state.
     **/
    fun sendRegisterBrazeIdentify(
        userUuid: String,
        userFirstName: String?,
        userLastName: String?,
        userEmail: String?,
        emailSubscriptionEnabled: Boolean?
    ) {
        context?.also { context ->
            Braze.getInstance(context).apply {
                changeUser(userUuid)
                currentUser?.setFirstName(userFirstName)
                currentUser?.setLastName(userLastName)
                currentUser?.setEmail(userEmail)
                // A null value leaves the email subscription state untouched; true maps to
                // OPTED_IN and false to UNSUBSCRIBED.
                emailSubscriptionEnabled?.let {
                    currentUser?.setEmailNotificationSubscriptionType(
                        if (it) {
                            NotificationSubscriptionType.OPTED_IN
                        } else NotificationSubscriptionType.UNSUBSCRIBED
                    )
                }
            }
        }
    }

}
