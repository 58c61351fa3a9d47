/*
 * Declares the language picker's view, presenter and router roles. The view receives the language
 * list and the selected code, and the router closes the screen.
 */
package com.brilatix.modules.languagepicker.v1.contract

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LanguagesV1Contract {

    interface View : BaseView{
        fun setSelectedLanguageCode(languageCode: String)
        fun showLanguages(languages: List<Language>)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun closeScreen()
    }
}
