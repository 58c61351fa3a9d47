/*
 * The view and presenter pair for the SSO screen. The view receives a theme with optional
 * preloaded home data, OIDC and SAML provider lists, and an auth failure type. The presenter adds
 * nothing to BasePresenter.
 */
package com.brilatix.modules.sso.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.sso.OIDCProviderEntity
import com.brilatix.entities.sso.SamlProviderEntity
import com.brilatix.entities.theme.ThemeEntity

interface SsoContract {
    interface View : BaseView {
        fun showThemeAndHomeData(theme: ThemeEntity, homeData: PreloadedHomeData?)
        /**
         * Despite its name, passwordSignup holds OIDC providers, and domains may be null.
         */
        fun showSsoProviders(
            passwordSignup: List<OIDCProviderEntity>,
            ssoProviders: List<SamlProviderEntity>,
            domains: Boolean?
        )
        fun showAuthFailure(failureType: SsoAuthFailureType)
    }

    interface Presenter : BasePresenter
}
