package com.brilatix.modules.locallogger

import android.os.Looper
import android.widget.TextView
import com.brilatix.R
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.modules.locallogger.details.view.LocalLoggerDetailsFragment
import com.brilatix.modules.locallogger.info.view.LocalLoggerInfoFragment
import com.brilatix.modules.locallogger.main.LocalLoggerActivity
import com.brilatix.modules.locallogger.main.presenter.LocalLoggerPresenter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Local logger: the SDK list splits into SDKs whose logs are exported and the rest; an entry's info sheet names its buttons. */
@RunWith(RobolectricTestRunner::class)
class LocalLoggerSdkListTest {
    @Test fun sdksAreSplitByExportedLogs() {
        val exported = setOf(MacImplementation.HID.implementation)
        val listener = object : LocalLoggerListener {
            override fun saveLog(logDataEntity: LocalLoggerDataEntity, isExportLog: Boolean) {}
            override fun getLogs() = ArrayList<LocalLoggerOverviewEntity>()
            override fun isLogExported(name: String) = name in exported
            override fun getPendingLogs() = ArrayList<LocalLoggerDataEntity?>()
        }
        val context = RuntimeEnvironment.getApplication()
        val presenter = LocalLoggerPresenter(context, strings, listener)

        assertEquals(listOf("HID"), presenter.filterSdks(true))
        assertEquals(listOf("Openpath", "STID"), presenter.filterSdks(false))
    }

    @Test fun anEntrysInfoSheetShowsItsButtonsTexts() {
        val app = RuntimeEnvironment.getApplication()
        // the screens' installer check passes only for a store install
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val activity = Robolectric.buildActivity(LocalLoggerActivity::class.java).setup().get()
        val details = LocalLoggerDetailsFragment.newInstance("HID")
        activity.navigateTo(details, addToBackStack = true)
        shadowOf(Looper.getMainLooper()).idle()

        val entry = LocalLoggerDataEntity("HID", "Door opened", "bld-north-0001", true, Date(), null, null, null)
        details.presenter.infoButtonClicked("HID", entry)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = details.childFragmentManager.fragments.filterIsInstance<LocalLoggerInfoFragment>().single().requireView()
        assertEquals("Cancel", sheet.findViewById<TextView>(R.id.close_action_button).text.toString())
        assertEquals("Export", sheet.findViewById<TextView>(R.id.export_action_button).text.toString())
    }

    // the screen's strings come from the localisation SDK; here each key stands for itself
    private val strings = object : LocalizedStringsProvider {
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(key)
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.associateWith { it })
    }
}
