/*
 * Room access to the qr_token table; clear() returns the number of deleted rows.
 */
package com.ixbenia.sdk.datasource.local

import androidx.room.Dao
import androidx.room.Query

@Dao
internal interface IxbeNiaDao {
	@Query("DELETE FROM qr_token")
	fun clear(): Int
}
