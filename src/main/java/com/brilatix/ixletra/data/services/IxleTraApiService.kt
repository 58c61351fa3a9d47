/*
 * Declares the suspend HTTP endpoints that Retrofit turns into network calls for countries, user
 * addresses, company UI metadata, provider auth, order-ahead vendors, their menus and orders.
 * Vendor listings come in pages, and later pages are fetched by a full URL instead of a templated
 * path. The menu endpoints nest as categories, then one category, then one item, with each path
 * adding one id to the previous one. Order endpoints take a vendor uuid and, except for check-in,
 * an order id.
 */
package com.brilatix.ixletra.data.services

import com.brilatix.ixletra.data.entities.address.Address
import com.brilatix.ixletra.data.entities.category.CategoryResponse
import com.brilatix.ixletra.data.entities.company.CompaniesResponse
import com.brilatix.ixletra.data.entities.country.Country
import com.brilatix.ixletra.data.entities.menu.MenuItemResponse
import com.brilatix.ixletra.data.entities.menuitem.MenuItemDetailsResponse
import com.brilatix.ixletra.data.entities.order.AddItemBody
import com.brilatix.ixletra.data.entities.order.OrderIdResponse
import com.brilatix.ixletra.data.entities.order.OrderItemsResponse
import com.brilatix.ixletra.data.entities.vendor.ProviderAuthUrl
import com.brilatix.ixletra.data.entities.vendor.ProviderAuthUrlRequest
import com.brilatix.ixletra.data.entities.vendor.UIMetadataResponse
import com.brilatix.ixletra.data.entities.vendor.VendorResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IxleTraApiService {

    @GET("api/metadata/countries")
    suspend fun getCountries(): List<Country>

    /**
     * Retrofit URL-encodes the uuid before putting it in the path, so a slash in it stays inside
     * one segment.
     */
    @GET("api/users/{uuid}/addresses")
    suspend fun getAddresses(@Path("uuid") userUuid: String): List<Address>

    /**
     * The function has no return value, so only the HTTP status matters, and a non-2xx response
     * makes the suspend call throw.
     */
    @Headers("Content-Type: application/json")
    @POST("api/addresses")
    suspend fun addAddress(@Body address: Address)

    /**
     * The vertical and scope segments are fixed, and only the company uuid varies.
     */
    @GET("api/verticals/ORDER_AHEAD/COMPANY/{companyUuid}/ui-metadata")
    suspend fun getUIMetadata(@Path("companyUuid") companyUuid: String): UIMetadataResponse

    // The redirect path is inserted as-is, relative to the base URL
    @Headers("Content-Type: application/json")
    @POST("{redirectUrl}")
    suspend fun getProviderAuthUrl(
        @Path(value = "redirectUrl", encoded = true) redirectUrl: String?,
        @Body providerAuthUrlRequest: ProviderAuthUrlRequest
    ): ProviderAuthUrl

    @GET
    suspend fun getNextPageCompanies(@Url companiesNextPageUrl: String): CompaniesResponse

    @GET("api/order-ahead/v1/vendors")
    suspend fun getCompanies(@Query("order_type") type: String): CompaniesResponse

    @GET("api/order-ahead/v1/vendors/{companyUuid}")
    suspend fun getVendor(@Path("companyUuid") companyUuid: String): VendorResponse

    @GET("api/order-ahead/v1/vendors/{uuid}/menus/{menuId}/categories")
    suspend fun getCategories(
        @Path("uuid") vendorUuid: String?,
        @Path("menuId") menuId: String?
    ): CategoryResponse

    @GET("api/order-ahead/v1/vendors/{uuid}/menus/{menuId}/categories/{categoryId}")
    suspend fun getMenu(
        @Path("uuid") vendorUuid: String?,
        @Path("menuId") menuId: String?,
        @Path("categoryId") categoryId: String?
    ): MenuItemResponse

    @GET("api/order-ahead/v1/vendors/{uuid}/menus/{menuId}/categories/{categoryId}/items/{itemId}")
    suspend fun getMenuItemDetails(
        @Path("uuid") vendorUuid: String?,
        @Path("menuId") menuId: String?,
        @Path("categoryId") categoryId: String?,
        @Path("itemId") itemId: String?
    ): MenuItemDetailsResponse

    @Headers("Content-Type: application/json")
    @POST("api/order-ahead/v1/vendors/{vendorUuid}/orders/{orderId}/items")
    suspend fun addItemToOrder(
        @Path("vendorUuid") vendorUuid: String,
        @Path("orderId") orderId: String,
        @Body addItemBody: AddItemBody
    ): OrderItemsResponse

    @GET("api/order-ahead/v1/vendors/{vendorUuid}/orders/{orderId}")
    suspend fun getOrderItems(
        @Path("vendorUuid") vendorUuid: String,
        @Path("orderId") orderId: String
    ): OrderItemsResponse

    /**
     * Check-in takes only the vendor uuid and returns an order id response, unlike the other order
     * calls.
     */
    @GET("api/order-ahead/v1/vendors/{vendorUuid}/check-in")
    suspend fun getOrderId(
        @Path("vendorUuid") vendorUuid: String
    ): OrderIdResponse
}
