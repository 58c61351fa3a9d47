/*
 * Declares an empty Room entity mapped to the user_info_company table.
 */
package com.brilatix.app.data.shared.database.entities

import androidx.room.Entity

@Entity(tableName = "user_info_company")
class CompanyDb
