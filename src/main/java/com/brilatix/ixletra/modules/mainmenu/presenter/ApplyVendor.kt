package com.brilatix.ixletra.modules.mainmenu.presenter

import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.entities.vendor.VendorEntity

internal suspend fun MainMenuPresenter.applyVendor(vendor: VendorEntity?) {
    view?.showLoading()
    launchInScope(dispatchersProvider.io(), {
        loadDefaultBuilding()
    }, coroutineScope)
    this.vendor = vendor
    vendor?.let {
        view?.showVendor(it)
    }
    // A null vendor or empty menuIds skips category loading.
    if (vendor?.menuIds?.isNotEmpty() == true) {
        view?.showLoading()
        launchInScope(dispatchersProvider.io(), {
            loadCategories(vendor)
        }, coroutineScope)
    }
    // Launches don't suspend here, so loading hides before either background load finishes.
    view?.hideLoading()
}
