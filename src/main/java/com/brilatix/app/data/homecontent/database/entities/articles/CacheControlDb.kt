/*
 * Declares a fieldless Room entity for table cache_controls that also implements
 * java.io.Serializable.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.Entity

import java.io.Serializable

@Entity(tableName = "cache_controls")
class CacheControlDb : Serializable
