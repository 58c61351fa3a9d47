/*
 * Declares a Room entity for table offer_claimers that has no fields or methods.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.Entity

@Entity(tableName = "offer_claimers")
class ClaimerDb
