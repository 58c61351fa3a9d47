/*
 * Presenter for the call-in-progress screen; its binding, lifecycle and localization hooks do
 * nothing and keep no view reference.
 */
package com.brilatix.liftoff.modules.callinprogress.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.liftoff.modules.callinprogress.contract.CallInProgressContract

internal class CallInProgressPresenter : CallInProgressContract.Presenter {

    override fun <ViewType : BaseView> bindView(view: ViewType) {
    }

    override fun unbindView() {
    }

    override fun onViewCreated() {

    }

    override fun onViewDestroyed() {
    }

    /**
     * A null key list and an empty one are both ignored.
     */
    override fun loadLocalization(keys: List<String>?) {
    }
}
