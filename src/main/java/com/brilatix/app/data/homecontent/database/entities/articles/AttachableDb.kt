/*
 * Declares a Room entity bound to table attachable, with no fields or methods.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.Entity

@Entity(tableName = "attachable")
class AttachableDb
