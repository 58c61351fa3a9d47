/*
 * Groups the preferences screen's interfaces: the view shows either a list of preferences or an
 * empty state, and the presenter and router add nothing to their base types.
 */
package com.brilatix.modules.preferences.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.preferences.PreferencesEntity

interface PreferencesContract {

    interface Presenter : BasePresenter

    interface View : BaseView {
        fun showPreferences(preferences: List<PreferencesEntity>)
        fun showEmptyState()
    }

    interface Router : BaseRouter
}
