package com.brilatix.core.modules.forcedarklylistener

import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.launchdarkly.sdk.android.LDClient

/**
 * The feature-flag client of a screen; implemented by
 * com.brilatix.modules.forcedarklylistener.ForceDarklyListenerImpl.
 */
interface ForceDarklyListener {
    fun createLdClient(
        fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>,
        userId: String,
        selectedBuildingUuid: String,
        primaryBuildingUuid: String,
        email: String,
        mobileKey: String,
    ): LDClient?

    /**
     * Reopens the main screen, which reads the maintenance and update-blocker flags again.
     */
    fun openMainScreen(fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>)

    fun getLdClient(fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>): LDClient?
}
