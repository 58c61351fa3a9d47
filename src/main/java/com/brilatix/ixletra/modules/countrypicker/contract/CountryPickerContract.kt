/*
 * Declares the MVP contract between the country picker view, which renders a country list, and its
 * presenter.
 */
package com.brilatix.ixletra.modules.countrypicker.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.ixletra.entities.country.CountryEntity

interface CountryPickerContract {

    interface View : BaseView {
        fun showCountries(countries: ArrayList<CountryEntity>)
    }

    interface Presenter : BasePresenter
}
