/*
 * Declares the view, presenter and router roles of the language picker: the view shows the
 * language list, the selected code and a toast, and the router can restart.
 */
package com.brilatix.modules.languagepicker.v2.contract

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LanguagesV2Contract {

    interface View : BaseView {
        fun showLanguages(list: List<Language>)
        fun setToastVisible(visible: Boolean)
        fun setSelectedLanguageCode(language: String)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun restart()
    }
}
