/*
 * Describes one row of the Room table events as a flat record. The row holds an event's text and
 * image, its address both split into parts and formatted, its coordinates and schedule, and its
 * RSVP, capacity and price data. It also holds the call-to-action link and label, and the hosting
 * company's id, uuid and name copied into the same row. Room builds instances through the primary
 * constructor, since every parameter is a val whose name matches a column-mapped property. All
 * times are kept as raw strings, so Room stores them as TEXT and any parsing or comparison happens
 * wherever they are read.
 */
package com.brilatix.app.data.homecontent.database.entities.articles.events

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "events")
class EventPostDb(
    @ColumnInfo(name = "id")
    val eventId: Long,
    @PrimaryKey
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "subtitle")
    val subtitle: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
    @ColumnInfo(name = "address_1")
    val address1: String?,
    @ColumnInfo(name = "address_2")
    val address2: String?,
    @ColumnInfo(name = "city")
    val city: String?,
    @ColumnInfo(name = "state")
    val state: String?,
    @ColumnInfo(name = "zipcode")
    val zipcode: String?,
    @ColumnInfo(name = "postal_code")
    val postalCode: String?,
    @ColumnInfo(name = "street_number")
    val streetNumber: String?,
    @ColumnInfo(name = "route")
    val route: String?,
    @ColumnInfo(name = "locality")
    val locality: String?,
    @ColumnInfo(name = "administrative_area_1")
    val administrativeArea1: String?,
    @ColumnInfo(name = "administrative_area_2")
    val administrativeArea2: String?,
    @ColumnInfo(name = "country")
    val country: String?,
    @ColumnInfo(name = "country_code")
    val countryCode: String?,
    @ColumnInfo(name = "formatted_address")
    val formattedAddress: String?,
    @ColumnInfo(name = "place_id")
    val placeId: String?,
    @ColumnInfo(name = "currency_type")
    val currencyType: String?,
    @ColumnInfo(name = "slug")
    val slug: String?,
    @ColumnInfo(name = "locale")
    val locale: String?,
    @ColumnInfo(name = "phone_number")
    val phoneNumber: String?,
    @ColumnInfo(name = "start_at")
    val startAt: String?,
    @ColumnInfo(name = "end_at")
    val endAt: String?,
    @ColumnInfo(name = "latitude")
    val latitude: Double?,
    @ColumnInfo(name = "longitude")
    val longitude: Double?,
    @ColumnInfo(name = "user_count")
    val userCount: Int?,
    @ColumnInfo(name = "user_rating")
    val userRating: Boolean?,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "rsvp_enabled")
    val rsvpEnabled: Boolean?,
    @ColumnInfo(name = "price")
    val price: String?,
    /**
     * Event capacity (total number of possible attendees to a certain event).
     */
    @ColumnInfo(name = "capacity")
    val capacity: Int?,
    @ColumnInfo(name = "directions")
    val directions: String?,
    @ColumnInfo(name = "cta_url")
    val ctaUrl: String?,
    @ColumnInfo(name = "cta_label")
    val ctaLabel: String?,
    @ColumnInfo(name = "company_id")
    val companyId: Long?,
    @ColumnInfo(name = "company_uuid")
    val companyUuid: String?,
    @ColumnInfo(name = "company_name")
    val companyName: String?,
    @ColumnInfo(name = "remind_at")
    val remindAt: String?,
    @ColumnInfo(name = "display_at")
    val displayAt: String?,
    @ColumnInfo(name = "display_end")
    val displayEnd: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: String?,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String?,
    @ColumnInfo(name = "deleted_at")
    val deletedAt: String?,
    @ColumnInfo(name = "is_published")
    val isPublished: Boolean?,
)
