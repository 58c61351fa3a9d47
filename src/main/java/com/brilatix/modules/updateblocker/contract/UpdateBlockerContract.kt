/*
 * Defines the view and presenter pair for the update blocker screen; the view adds only the
 * display of one nullable whitelabel entity.
 */
package com.brilatix.modules.updateblocker.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity

interface UpdateBlockerContract {
    interface View : BaseView {
        fun showWhitelabel(whitelabelEntity: UpdateBlockerWhitelabelEntity?)
    }

    interface Presenter : BasePresenter
}
