/*
 * Defines the discover screen's contract. The router, presenter and view all extend the generic
 * view-all contract for CategoryInfoEntity items, and the router and view also take on the
 * no-connection behavior. The extra members open a category filter through an activity-result
 * launcher and show categories, loading, refreshing and empty states.
 */
package com.brilatix.modules.discover.contract

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.modules.router.BaseNoConnectionRouter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.viewall.contract.BaseViewAllContract

interface DiscoverContract {
    interface Router : BaseViewAllContract.Router<CategoryInfoEntity>, BaseNoConnectionRouter {
        /**
         * The router puts the selected categories as they are into the bundle it hands to the
         * launcher.
         */
        fun openCategoryFilter(selectedFilterCategories: ArrayList<out CategoryDataEntity>, launcher: ActivityResultLauncher<Bundle?>)
    }

    interface Presenter : BaseViewAllContract.Presenter<CategoryInfoEntity>

    interface View : BaseViewAllContract.View<CategoryInfoEntity>, BaseNoConnectionView {
        fun showCategories(categories: ArrayList<CategoryDataEntity>)
        fun setLoading(loading: Boolean)
        fun setRefreshing(refreshing: Boolean)
        fun showEmptyState()
    }
}
