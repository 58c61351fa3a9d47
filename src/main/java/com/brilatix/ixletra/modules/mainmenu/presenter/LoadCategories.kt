/*
 * Fetches a vendor's categories and hands the result or error to the presenter on the main
 * dispatcher.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import com.brilatix.ixletra.entities.vendor.VendorEntity
import kotlinx.coroutines.withContext

suspend fun MainMenuPresenter.loadCategories(vendorEntity: VendorEntity) {
    try {
        // Null menuIds sends a null menu id; an empty list makes first() throw, which the catch
        // below handles.
        val categoriesEntity = repository.getCategories(vendorEntity.companyUuid, vendorEntity.menuIds?.first())
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            CategoriesLoadAction(categoriesEntity, this@loadCategories, vendorEntity).invoke()
        }
    } catch (throwable: Throwable) {
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            loadCategoriesError(throwable)
        }
    }
}
