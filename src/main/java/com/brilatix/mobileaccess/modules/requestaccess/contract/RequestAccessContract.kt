/*
 * MVP contract for the request-access screen. Presenter and Router extend their bases unchanged.
 * View lets a presenter set the styled message, show or enable the request button, and open the
 * confirmation dialog.
 */
package com.brilatix.mobileaccess.modules.requestaccess.contract

import android.text.Spanned
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface RequestAccessContract {

    interface Presenter : BasePresenter

    interface Router : BaseRouter

    interface View : BaseView {
        /**
         * Takes a Spanned so the message can carry formatting and links, which the fragment makes
         * tappable.
         */
        fun setRequestAccessText(textForTextView: Spanned)
        fun setRequestButtonVisible(isVisible: Boolean)
        fun setRequestButtonEnabled(isEnabled: Boolean)
        fun showConfirmationDialog()
    }
}
