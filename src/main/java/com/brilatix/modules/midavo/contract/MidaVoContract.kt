/*
 * Pairs a view interface, which shows an offer or event and reports success or failure, with a
 * presenter interface that adds nothing to BasePresenter.
 */
package com.brilatix.modules.midavo.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.EventPostEntity
import com.brilatix.entities.homecontent.OfferDataEntity

internal interface MidaVoContract {

    interface View : BaseView {

        fun close()

        fun showContent()

        fun showOffer(offer: OfferDataEntity?)

        fun showEvent(event: EventPostEntity?)

        fun showSuccess()

        /**
         * Submit and RSVP failures go to separate callbacks, and the throwable passed may be null.
         */
        fun showSubmitError(e: Throwable?)

        fun showRsvpError(e: Throwable?)
    }

    interface Presenter : BasePresenter
}
