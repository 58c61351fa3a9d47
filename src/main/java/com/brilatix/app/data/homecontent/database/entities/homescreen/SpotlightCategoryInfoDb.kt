/*
 * Marks an otherwise empty class as the Room entity for table
 * home_screen_spotlight_content_list_item.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.Entity

@Entity(tableName = "home_screen_spotlight_content_list_item")
class SpotlightCategoryInfoDb
