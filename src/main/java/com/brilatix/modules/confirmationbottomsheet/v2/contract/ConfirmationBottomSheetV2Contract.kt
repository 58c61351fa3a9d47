/*
 * Pairs the sheet's view and presenter roles, adding nothing beyond the base interfaces.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView

interface ConfirmationBottomSheetV2Contract {

    interface View : BaseView

    interface Presenter : BasePresenter
}
