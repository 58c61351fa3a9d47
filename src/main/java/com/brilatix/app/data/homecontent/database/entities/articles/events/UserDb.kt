/*
 * Declares a Room entity for table event_users with no fields or methods.
 */
package com.brilatix.app.data.homecontent.database.entities.articles.events

import androidx.room.Entity

@Entity(tableName = "event_users")
class UserDb
