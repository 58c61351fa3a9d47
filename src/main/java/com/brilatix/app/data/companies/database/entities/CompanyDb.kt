/*
 * Room entity describing one stored company as a row of the company table, keyed by a uuid the
 * caller supplies rather than one that is generated. Every other column is nullable, so rows with
 * partial data load with nulls in those fields.
 */
package com.brilatix.app.data.companies.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Coordinates and the starting and ending times are stored as strings exactly as given, with no
 * conversion in this entity; since this is a plain class, not a data class, it has no value-based
 * equals or copy.
 */
@Entity(tableName = "company")
class CompanyDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "address1")
    val address1: String?,

    @ColumnInfo(name = "city")
    val city: String?,

    @ColumnInfo(name = "state")
    val state: String?,

    @ColumnInfo(name = "zipcode")
    val zipcode: String?,

    @ColumnInfo(name = "latitude")
    val latitude: String?,

    @ColumnInfo(name = "longitude")
    val longitude: String?,

    @ColumnInfo(name = "tagline")
    val tagline: String?,

    @ColumnInfo(name = "url")
    val url: String?,

    @ColumnInfo(name = "menu_link")
    val menuLink: String?,

    @ColumnInfo(name = "hero_image_url")
    val heroImageUrl: String?,

    @ColumnInfo(name = "logo_url")
    val logoUrl: String?,

    @ColumnInfo(name = "description")
    val description: String?,

    @ColumnInfo(name = "directions")
    val directions: String?,

    @ColumnInfo(name = "starting_time")
    val startingTime: String?,

    @ColumnInfo(name = "ending_time")
    val endingTime: String?,

    @ColumnInfo(name = "twitter_handle")
    val twitterHandle: String?,

    @ColumnInfo(name = "facebook_handle")
    val facebookHandle: String?,

    @ColumnInfo(name = "phone_number")
    val phoneNumber: String?,

    @ColumnInfo(name = "is_vendor")
    val isVendor: Boolean?,

    @ColumnInfo(name = "is_ordering_enabled")
    val isOrderingEnabled: Boolean?,

    @ColumnInfo(name = "type")
    val type: String?,
)
