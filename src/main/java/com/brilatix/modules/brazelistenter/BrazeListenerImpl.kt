/*
 * Sets up Braze for a fragment: on the first call in the process it registers a Braze activity
 * lifecycle listener on the application. On every call it sets the Braze log level to the highest
 * Int.
 */
package com.brilatix.modules.brazelistenter

import androidx.viewbinding.ViewBinding
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.brazelistener.BrazeListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import javax.inject.Inject

class BrazeListenerImpl @Inject constructor() : BrazeListener {
    override fun setupFragment(fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>) {
        val activity = fragment.requireActivity()
        // The flag lives in the companion object, so all instances share it. Without it, each
        // fragment setup would add another listener.
        if (!callbacksRegistered) {
            callbacksRegistered = true
            (activity.application as HqoApplication).registerActivityLifecycleCallbacks(
                BrazeActivityLifecycleCallbackListener(
                    true,
                    true
                )
            )
        }
        BrazeLogger.logLevel = Int.MAX_VALUE
    }

    private companion object {
        private var callbacksRegistered = false
    }
}
