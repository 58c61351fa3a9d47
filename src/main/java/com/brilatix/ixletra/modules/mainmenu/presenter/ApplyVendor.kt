/*
 * Stores the chosen vendor on the presenter, shows it, and starts background loads of the default
 * building and, if the vendor has menus, its categories.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.entities.vendor.VendorEntity

internal suspend fun MainMenuPresenter.applyVendor(vendor: VendorEntity?) {
    view?.showLoading()
    launchInScope(defaultDispatchersProvider.ioDispatcher(), {
        loadDefaultBuilding()
    }, defaultCoroutinesScope)
    this.vendor = vendor
    vendor?.let {
        view?.showVendor(it)
    }
    // A null vendor, or null or empty menuIds, skips the category load.
    if (vendor?.menuIds?.isNotEmpty() == true) {
        view?.showLoading()
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            loadCategories(vendor)
        }, defaultCoroutinesScope)
    }
    view?.hideLoading()
}
