package com.brilatix.ixletra.modules.mainmenu.presenter

import com.brilatix.ixletra.entities.vendor.VendorEntity
import kotlinx.coroutines.withContext

suspend fun MainMenuPresenter.loadCategories(vendorEntity: VendorEntity) {
    try {
        // A null menuIds passes a null menu id; an empty list makes first() throw, which lands in
        // the error branch.
        val categoriesEntity = orderRepository.getCategories(vendorEntity.companyUuid, vendorEntity.menuIds?.first())
        withContext(dispatchersProvider.mainDispatcher()) {
            loadCategoriesSuccess(categoriesEntity, vendorEntity)
        }
    } catch (throwable: Throwable) {
        withContext(dispatchersProvider.mainDispatcher()) {
            loadCategoriesError(throwable)
        }
    }
}
