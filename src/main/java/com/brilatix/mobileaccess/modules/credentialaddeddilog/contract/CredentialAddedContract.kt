/*
 * Declares the view, presenter and router roles for the credential-added dialog; each role adds
 * nothing beyond its base interface.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface CredentialAddedContract {

    interface View : BaseView

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
