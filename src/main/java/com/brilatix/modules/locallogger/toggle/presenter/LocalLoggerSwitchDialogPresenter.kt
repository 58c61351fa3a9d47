/*
 * Holds the router and shared preferences and keeps the bound view. Every lifecycle hook is empty,
 * so the fragment reads and writes the preference itself through the public field.
 */
package com.brilatix.modules.locallogger.toggle.presenter

import android.content.SharedPreferences
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.locallogger.toggle.contract.LocalLoggerSwitchDialogContract
import javax.inject.Inject

class LocalLoggerSwitchDialogPresenter @Inject constructor(
    internal val router: LocalLoggerSwitchDialogContract.Router,
    val sharedPreferences: SharedPreferences
) : LocalLoggerSwitchDialogContract.Presenter {

    private var view: LocalLoggerSwitchDialogContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast throws ClassCastException if the bound view does not implement this contract's
        // View.
        this.view = view as LocalLoggerSwitchDialogContract.View
    }

    override fun unbindView() {
        // no-op
    }

    override fun loadLocalization(keys: List<String>) {
        // no-op
    }

    override fun onViewCreated() {
        // no-op
    }

    override fun onViewDestroyed() {
        // no-op
    }
}
