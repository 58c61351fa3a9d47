/*
 * Every operation here is a one-shot suspend call that hands back its entity directly, with no
 * Flow or Resource wrapper. Vendor, address and order calls take non-null ids, while the menu,
 * category and item-detail lookups accept nullable ids. The orderId that getOrderItems and
 * addItemToOrder take is a String, the same type getOrderId returns. Both order calls answer with
 * a nullable OrderItemsDataEntity.
 */
package com.brilatix.ixletra.services

import com.brilatix.ixletra.data.entities.company.CompanyType
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.entities.company.CompaniesResponseEntity
import com.brilatix.ixletra.entities.country.CountryEntity
import com.brilatix.ixletra.entities.menuitem.MenuItemDetailsResponseEntity
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.entities.order.AddItemBodyEntity
import com.brilatix.ixletra.entities.order.OrderItemsDataEntity
import com.brilatix.ixletra.entities.vendor.ProviderAuthUrlEntity
import com.brilatix.ixletra.entities.vendor.ProviderAuthUrlRequestEntity
import com.brilatix.ixletra.entities.vendor.UIMetadataResponseEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity

/**
 * Order-ahead data: vendors, their menus and the open order, the user's delivery addresses and
 * the countries the address form offers. IxleTraRepositoryImpl serves it from IxleTraApiService.
 */
interface IxleTraRepository {
    suspend fun getVendor(vendorId: String): VendorEntity?
    suspend fun getCountries(): List<CountryEntity>
    suspend fun getCompanies(companyType: CompanyType): CompaniesResponseEntity
    /**
     * Takes only the next-page String, with no CompanyType, and returns the same
     * CompaniesResponseEntity type that getCompanies returns.
     */
    suspend fun getNextPageCompanies(nextPage: String): CompaniesResponseEntity
    suspend fun getAddresses(vendorClientRefId: String): List<AddressEntity>
    suspend fun addAddress(address: AddressEntity)
    suspend fun getUiMetadata(vendorId: String): UIMetadataResponseEntity
    /**
     * redirectUrl may be null; the request entity may not.
     */
    suspend fun getProviderAuthUrl(redirectUrl: String?, providerAuthUrlRequest: ProviderAuthUrlRequestEntity): ProviderAuthUrlEntity
    suspend fun getOrderId(vendorId: String): String
    suspend fun getMenu(vendorId: String?, menuId: String?, categoryId: String?): List<MenuItemEntity>
    suspend fun getCategories(vendorId: String?, menuId: String?): List<CategoryEntity>
    /**
     * All four ids are nullable, so the type allows a call with any of them missing.
     */
    suspend fun getMenuItemDetails(vendorId: String?, menuId: String?, categoryId: String?, itemId: String?): MenuItemDetailsResponseEntity
    suspend fun getOrderItems(vendorId: String, orderId: String): OrderItemsDataEntity?
    suspend fun addItemToOrder(vendorId: String, orderId: String, body: AddItemBodyEntity): OrderItemsDataEntity?
}
