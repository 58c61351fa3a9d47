/*
 * Marks an otherwise empty class as the Room entity for table
 * home_screen_content_list_spotlight_item.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.Entity

@Entity(tableName = "home_screen_content_list_spotlight_item")
class SpotlightCategoryDataDb
