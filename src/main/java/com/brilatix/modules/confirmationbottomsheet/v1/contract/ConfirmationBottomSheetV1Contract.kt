/*
 * Pairs the bottom sheet's view and presenter roles. Neither adds members beyond its base
 * interface.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView

interface ConfirmationBottomSheetV1Contract {

    interface View : BaseView

    interface Presenter : BasePresenter
}
