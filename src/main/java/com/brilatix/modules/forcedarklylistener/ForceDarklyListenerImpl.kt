/*
 * Creates or reuses the application-wide LaunchDarkly client for a user, identifies it with user,
 * building and device attributes, and hands it to fragments. createLdClient takes the client held
 * by HqoApplication and initializes one from the mobile key only when none exists. It then
 * identifies the client, attaches the all-flags listener and has the application store the current
 * flag values. The listener record lives in the companion, so it is shared by all instances of
 * this class.
 */
package com.brilatix.modules.forcedarklylistener

import android.os.Build
import androidx.viewbinding.ViewBinding
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.modules.main.view.MainActivity
import app.flags.AllFlagsListener
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import javax.inject.Inject

class ForceDarklyListenerImpl @Inject constructor() : ForceDarklyListener {
    private companion object {
        // Client that already has the all-flags listener registered.
        private var listenedClient: LDClient? = null
    }

    override fun createLdClient(
        fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>,
        userId: String,
        selectedBuildingUuid: String,
        primaryBuildingUuid: String,
        email: String,
        mobileKey: String,
    ): LDClient? {
        val application = (fragment.requireActivity().application as HqoApplication)
        val ldClient = HqoApplication.getLaunchDarklyClient() ?: run {
            val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
                .mobileKey(mobileKey)
                .build()
            val context = HqoApplication.buildLaunchContext(userId, email).build()
            // The trailing 0 is the start wait in seconds, so init returns without waiting for
            // flags; the fuller context is applied by identify below.
            LDClient.init(
                application,
                config,
                context,
                0
            )
        }
        ldClient?.let {
            val launchContext = HqoApplication.buildLaunchContext(userId, email)
            launchContext.set("buildingUuid", primaryBuildingUuid)
            launchContext.set("selectedBuildingUuid", selectedBuildingUuid)
            launchContext.set("whiteLabel", "examplelabel")
            launchContext.set("appVersion", "24.02.13")
            launchContext.set("bundleId", "com.examplelabel")
            launchContext.set("osVersion", android.os.Build.VERSION.SDK_INT)
            launchContext.set("device", Build.MODEL + " " + Build.DEVICE)
            it.identify(launchContext.build())
        }
        // Reference comparison: the listener is added once per client instance, and a replacement
        // client gets its own listener.
        if (listenedClient !== ldClient) {
            ldClient.registerAllFlagsListener(AllFlagsListener(application, ldClient))
            listenedClient = ldClient
        }
        application.storeFlagValues(ldClient)
        return ldClient
    }

    override fun openMainScreen(fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>) {
        MainActivity.startMainActivity(fragment.activity)
    }

    override fun getLdClient(fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>): LDClient? {
        // Returns null when the fragment is detached or has no activity, so callers must handle a
        // missing client.
        return if (fragment.activity != null && fragment.isAdded) {
            HqoApplication.getLaunchDarklyClient()
        } else null
    }
}
