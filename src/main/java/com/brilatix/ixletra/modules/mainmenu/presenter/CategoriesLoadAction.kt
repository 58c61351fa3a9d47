/*
 * Turns a vendor's fetched category list into one view update through the presenter's view. The
 * view is read at call time, so nothing shows if it is unbound. A null list and an empty list both
 * lead to the empty state, and the loading indicator is hidden on either path.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import com.brilatix.ixletra.data.entities.MenuStatus
import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity

// Shows the vendor's active categories sorted by display order, or the empty state when there are none.
internal class CategoriesLoadAction(private val categories: List<CategoryEntity>?,
                                    private val mainMenuPresenter: MainMenuPresenter,
                                    private val vendor: VendorEntity) {

    operator fun invoke() {
        categories?.let { cats ->
            if (cats.isEmpty()) {
                this.showEmptyState()

            } else {
                // A non-empty list with no ACTIVE entries still goes to showVendorMenu as an empty
                // list, not to the empty state.
                val activeCategory: List<CategoryEntity> = cats.filter { it.status == MenuStatus.ACTIVE }.sortedBy { it.displayOrder }
                this.showCategories(activeCategory)

            }
        } ?: this.showEmptyState()

        this.hideLoading()
    }

    private fun hideLoading() {
        mainMenuPresenter.view?.hideLoading()
    }

    private fun showCategories(activeCategory: List<CategoryEntity>) {
        mainMenuPresenter.view?.showVendorMenu(vendor, activeCategory)
    }

    private fun showEmptyState() {
        mainMenuPresenter.view?.showEmptyState()
    }
}
