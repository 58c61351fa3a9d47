package com.brilatix.core.modules.view.activities

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.brilatix.core.R
import com.brilatix.core.databinding.ActivityBaseBinding
import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment
import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup
import com.brilatix.core.modules.view.fragments.FragmentNavigator

/**
 * An activity that shows one fragment at a time in its container, with a progress overlay on top.
 */
abstract class BaseContentActivity : BaseActivity<ActivityBaseBinding>(), FragmentNavigator {

    override val bindingInflater: (LayoutInflater) -> ActivityBaseBinding
        get() = ActivityBaseBinding::inflate

    override fun getActivityInstance(): Activity? = this

    override fun showActivityProgress(show: Boolean, payload: Any?) {
        binding.progressView.changeProgressVisibility(show, payload)
    }

    override fun setActivityProgressUnderActionBar() {}

    /**
     * The activities of the new design (the screens profile v2 opens) warn with the v2 popup, the
     * others with the v1 dialog.
     */
    protected open val isConnectivityWarningV2: Boolean = false

    private var connectivityWarning: DialogFragment? = null

    /**
     * A lost connection shows the connectivity warning; its OK closes it. Every screen of the
     * activity reports the same change, so one warning shows until it is closed.
     */
    override fun onConnectionStatusChanged(isConnected: Boolean) {
        if (isConnected || connectivityWarning != null) return
        connectivityWarning = (if (isConnectivityWarningV2) ConnectivityWarningV2Popup() else ConnectivityWarningDialogFragment()).also { warning ->
            warning.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) connectivityWarning = null
            })
            warning.show(supportFragmentManager, "ConnectivityWarning")
        }
    }

    /**
     * Replaces the shown fragment; the transaction goes on the back stack when [add]
     * is true, so Back returns to the screen before.
     */
    override fun navigateToFragment(targetFragment: Fragment, sharedElements: Map<View, String>, add: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        sharedElements.forEach { (view, name) -> transaction.addSharedElement(view, name) }
        transaction.replace(R.id.fragments_container, targetFragment)
        if (add) transaction.addToBackStack(targetFragment.javaClass.name)
        transaction.commit()
    }

    override fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Clears the back stack and shows [fragment] as the only one.
     */
    fun addAsRootSingleInstance(fragment: Fragment) {
        clearFragmentsBackStack()
        supportFragmentManager.beginTransaction().replace(R.id.fragments_container, fragment).commit()
    }

    override fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    override fun isActivityProgressShown(): Boolean = binding.progressView.visibility == View.VISIBLE

    override fun clearFragmentsBackStack() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun setDarkSystemBar(isSystemBarDark: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isSystemBarDark
    }
}
