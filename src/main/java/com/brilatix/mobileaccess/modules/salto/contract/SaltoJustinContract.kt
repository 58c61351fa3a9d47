/*
 * Declares the view, presenter and router roles of the Salto screen. Only the view adds methods,
 * which cover launching intents, NFC state, warnings, the card state and the key cell.
 */
package com.brilatix.mobileaccess.modules.salto.contract

import android.content.Intent
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.listui.ui.CircleKeyComponentCellState
import com.brilatix.mobileaccess.entities.shared.WarningAlertType

interface SaltoJustinContract {
    interface View: BaseView {
        fun launchIntent(intent: Intent)
        fun showDialogUsingMockSdk()
        fun hideContent()
        fun showNfcDisabled()
        /**
         * visibleFlag decides whether the warning shows; the card-screen setup passes false
         * together with NO_ERROR texts to hide it.
         */
        fun showWarning(errorType: WarningAlertType?, alertTexts: List<String>?, visibleFlag: Boolean, icon: Int?)
        /**
         * May return null; the card-screen setup turns that into an empty list with orEmpty.
         */
        fun getWarningMessages(warningType: WarningAlertType): List<String>?
        fun showCardState(visible: Boolean, enable: Boolean, loading: Boolean)
        fun showKeyCell(enable: Boolean, keyState: CircleKeyComponentCellState, visible: Boolean, descriptionTexts: List<String>?,  secondLabelIcon: Int?)

    }

    interface Presenter: BasePresenter

    interface Router: BaseRouter
}
