/*
 * Room database at version 1 holding only the QRToken entity, with no exported schema; its DAO is
 * reached through getIxbeNiaDao().
 */
package com.ixbenia.sdk.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.ixbenia.sdk.model.QRToken

@Database(
	entities = [
		QRToken::class
	],
	version = 1,
	exportSchema = false,
)
@TypeConverters(IxbeNiaDaoAdapters::class)
internal abstract class IxbeNiaDatabase : RoomDatabase() {
	abstract fun getIxbeNiaDao(): IxbeNiaDao
}
