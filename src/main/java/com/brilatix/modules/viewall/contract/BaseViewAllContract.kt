/*
 * Declares the generic view, presenter and router roles for a screen that lists items of one type.
 * The view shows lists, and opening an item passes from the presenter to the router along with any
 * shared-element views and their names.
 */
package com.brilatix.modules.viewall.contract

import android.os.Bundle
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator

interface BaseViewAllContract {

    interface View<ItemType>: BaseView {

        fun showItems(
            items: List<ItemType>,
            animate: Boolean
        )
    }

    interface Presenter<ItemType: Any>: BasePresenter {

        /**
         * Only item is required; the defaults are no shared elements, animation on and no
         * navigator.
         */
        fun openItem(
            item: ItemType,
            sharedElements: Map<android.view.View, String> = mapOf(),
            animate: Boolean = true,
            navigator: FragmentNavigator? = null
        )
    }

    interface Router<ItemType: Any>: BaseRouter {

        fun openItem(
            item: ItemType,
            bundle: Bundle?,
            sharedElements: Map<android.view.View, String>
        )
    }
}
