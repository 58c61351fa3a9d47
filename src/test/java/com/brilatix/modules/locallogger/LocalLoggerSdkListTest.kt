/*
 * Checks that LocalLoggerPresenter.filterSdks splits the SDK names by the listener's isLogExported
 * answer. With only the HID implementation marked as exported, filterSdks(true) must give ["HID"]
 * and filterSdks(false) the other two names in order. The listener otherwise stores nothing and
 * returns empty lists.
 */
package com.brilatix.modules.locallogger

import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.modules.locallogger.main.presenter.LocalLoggerPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Local logger: the SDK list splits into SDKs whose logs are exported and the rest. */
@RunWith(RobolectricTestRunner::class)
class LocalLoggerSdkListTest {
    @Test fun sdksAreSplitByExportedLogs() {
        // The only name isLogExported reports as exported.
        val exported = setOf(MacImplementation.HID.implementation)
        val listener = object : LocalLoggerListener {
            override fun saveLog(logDataEntity: LocalLoggerDataEntity, isExportLog: Boolean) {}
            override fun getLogs() = ArrayList<LocalLoggerOverviewEntity>()
            override fun isLogExported(name: String) = name in exported
            override fun getPendingLogs() = ArrayList<LocalLoggerDataEntity?>()
        }
        val context = RuntimeEnvironment.getApplication()
        // strings is declared below, but as a property it is set when the test object is built,
        // before this method runs.
        val presenter = LocalLoggerPresenter(context, strings, listener)

        // filterSdks(true) keeps the exported SDKs; false keeps the rest.
        assertEquals(listOf("HID"), presenter.filterSdks(true))
        assertEquals(listOf("Openpath", "STID"), presenter.filterSdks(false))
    }

    // the screen's strings come from the localisation SDK; here each key stands for itself
    private val strings = object : LocalizedStringsProvider {
        // Calls back at once, on the same thread, with the key as its own text.
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(key)
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.associateWith { it })
    }
}
