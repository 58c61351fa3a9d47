/*
 * Saves log entries with an export flag, then reads back overviews of saved logs, export status by
 * name, and pending entries, whose list may contain null elements.
 */
package com.brilatix.core.di

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity

import java.util.ArrayList

interface LocalLoggerListener {
    fun saveLog(logDataEntity: LocalLoggerDataEntity, isExportLog: Boolean)
    fun getLogs(): ArrayList<LocalLoggerOverviewEntity>

    fun isLogExported(name: String): Boolean

    fun getPendingLogs(): ArrayList<LocalLoggerDataEntity?>
}
