/*
 * Groups the view, router and presenter interfaces of a view-all screen, each binding
 * BaseViewAllContract to TraitEntity; the view and router also extend the no-connection base
 * interfaces.
 */
package com.brilatix.modules.viewall.contract

import com.brilatix.core.modules.router.BaseNoConnectionRouter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.entities.trait.TraitEntity

interface ViewAllModulesContract {

    interface View: BaseViewAllContract.View<TraitEntity>, BaseNoConnectionView {

        fun openSpecialLink(link: String)
        fun sendEmail(address: String)
        /**
         * Takes a uri string, unlike sendSms, which takes a bare number.
         */
        fun dialPhone(uri: String)
        fun sendSms(number: String)
    }

    interface Router: BaseViewAllContract.Router<TraitEntity>, BaseNoConnectionRouter

    interface Presenter: BaseViewAllContract.Presenter<TraitEntity>
}
