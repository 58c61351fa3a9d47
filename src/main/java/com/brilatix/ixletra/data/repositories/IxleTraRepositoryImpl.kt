/*
 * Adapts a network service to the repository interface. Each override forwards its arguments to
 * one IxleTraApiService call and converts the reply into domain entities with toEntity, after
 * converting any outgoing entity with toData. The class holds no state besides the injected
 * service. Missing nested reply fields become null, an empty string or an empty list, depending on
 * the method.
 */
package com.brilatix.ixletra.data.repositories

import com.brilatix.ixletra.data.entities.company.CompanyType
import com.brilatix.ixletra.data.services.IxleTraApiService
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.entities.country.CountryEntity
import com.brilatix.ixletra.entities.menuitem.MenuItemDetailsResponseEntity
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.entities.order.AddItemBodyEntity
import com.brilatix.ixletra.entities.vendor.ProviderAuthUrlRequestEntity
import com.brilatix.ixletra.services.IxleTraRepository
import javax.inject.Inject

class IxleTraRepositoryImpl @Inject constructor(
    private val apiService: IxleTraApiService,
) : IxleTraRepository {

    /**
     * Returns null when the reply carries no vendor, so callers must handle an absent vendor.
     */
    override suspend fun getVendor(vendorId: String) =
        apiService.getVendor(vendorId).vendor?.toEntity()

    override suspend fun getCountries(): List<CountryEntity> =
        apiService.getCountries().map { it.toEntity() }

    /**
     * The enum is sent by its typeName string.
     */
    override suspend fun getCompanies(companyType: CompanyType) =
        apiService.getCompanies(companyType.typeName).toEntity()

    /**
     * nextPage is passed through unchanged to fetch a later page of the same companies listing.
     */
    override suspend fun getNextPageCompanies(nextPage: String) =
        apiService.getNextPageCompanies(nextPage).toEntity()

    override suspend fun getAddresses(vendorClientRefId: String): List<AddressEntity> =
        apiService.getAddresses(vendorClientRefId).map { it.toEntity() }

    /**
     * Sends the converted address and ignores whatever the service returns.
     */
    override suspend fun addAddress(address: AddressEntity) {
        apiService.addAddress(address.toData())
    }

    override suspend fun getUiMetadata(vendorId: String) =
        apiService.getUIMetadata(
            companyUuid = vendorId
        ).toEntity()

    override suspend fun getProviderAuthUrl(
        redirectUrl: String?,
        providerAuthUrlRequest: ProviderAuthUrlRequestEntity
    ) =
        apiService.getProviderAuthUrl(redirectUrl, providerAuthUrlRequest.toData()).toEntity()

    /**
     * An empty string, not null, signals that no order id came back, so callers must test for
     * emptiness.
     */
    override suspend fun getOrderId(vendorId: String): String =
        apiService.getOrderId(vendorId).orderIdData?.orderId ?: ""

    /**
     * A null at any step of responseData.category.menuItems yields an empty list, so a missing
     * category and an empty menu look the same.
     */
    override suspend fun getMenu(
        vendorId: String?,
        menuId: String?,
        categoryId: String?,
    ): List<MenuItemEntity> =
        apiService.getMenu(
            vendorUuid = vendorId,
            menuId = menuId,
            categoryId = categoryId
        ).responseData?.category?.menuItems?.map { it.toEntity() } ?: listOf()

    override suspend fun getCategories(
        vendorId: String?,
        menuId: String?,
    ): List<CategoryEntity> =
        apiService.getCategories(
            vendorUuid = vendorId, menuId = menuId
        ).categoryResponseData?.categories?.map { it.toEntity() } ?: listOf()

    /**
     * Unlike the list lookups, this converts the whole reply with no fallback for missing data.
     */
    override suspend fun getMenuItemDetails(
        vendorId: String?,
        menuId: String?,
        categoryId: String?,
        itemId: String?,
    ): MenuItemDetailsResponseEntity =
        apiService.getMenuItemDetails(
            vendorUuid = vendorId,
            menuId = menuId,
            categoryId = categoryId,
            itemId = itemId
        ).toEntity()

    /**
     * Returns null when the reply has no data.
     */
    override suspend fun getOrderItems(
        vendorId: String, orderId: String
    ) =
        apiService.getOrderItems(
            vendorUuid = vendorId,
            orderId = orderId
        ).data?.toEntity()

    /**
     * Returns the converted data from the reply, or null when it is missing.
     */
    override suspend fun addItemToOrder(
        vendorId: String, orderId: String, body: AddItemBodyEntity
    ) =
        apiService.addItemToOrder(
            vendorUuid = vendorId,
            orderId = orderId,
            addItemBody = body.toData()
        ).data?.toEntity()

}
