/*
 * Declares the navigation contract for the sign-up steps. The Router opens each step with the
 * entity, flags, uuids and building list that step takes. The Presenter reports which step it is
 * showing, which the base presenter looks up in the stored flow before calling the matching Router
 * method.
 */
package com.brilatix.modules.signup.base.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.userinfo.UserInfoEntity

interface BaseSignUpContract {

    interface Router : BaseRouter {
        fun openProviderAuth(signUpEntity: SignUpEntity?, isFromSso: Boolean)

        fun openBuildingSelection(
            signUpEntity: SignUpEntity?,
            userInfoEntity: UserInfoEntity?,
            email: String,
            startUuid: String,
            buildings: List<SignupBuildingEntity>,
            isGuest: Boolean,
            isFromSso: Boolean

        )

        fun openCongrats()
        fun openVerifyAccount(signUpEntity: SignUpEntity?, verificationCode: Int?)
        fun openChooseProvider(signUpEntity: SignUpEntity?, isFromSso: Boolean, transactionUuid: String)
        fun openAcceptTerms(
            signUpEntity: SignUpEntity?,
            userInfoEntity: UserInfoEntity?,
            email: String,
            transactionUuid: String,
            buildings: List<SignupBuildingEntity>,
            isGuest: Boolean,
            isFromSso: Boolean

        )

        fun openCreatePassword(signUpEntity: SignUpEntity?)
        fun openEnterName(email: String)
        fun openEnterCode(signUpEntity: SignUpEntity?, isFromSso: Boolean, transactionUuid: String)

        fun openSelectPrimaryBuilding(signUpEntity: SignUpEntity?, isFromSso: Boolean)
    }

    interface Presenter : BasePresenter {
        /**
         * The base presenter looks this screen up in the stored flow's screen list. A screen
         * missing from that list gives index -1, so the first screen of the flow is opened next.
         */
        fun getCurrentScreen(): SignUpScreen
    }
}
