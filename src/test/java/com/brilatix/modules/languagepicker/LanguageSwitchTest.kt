package com.brilatix.modules.languagepicker

import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localization.Language
import com.brilatix.modules.languagepicker.v1.adapter.LanguagesAdapter
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Activity
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Activity
import com.sydalio.android.SdkOnADevice
import com.sydalio.server.SydalioServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A language chosen in either picker shows its texts at once, with no new start of the app: the
 * localisation SDK fetched every language the pickers offer when the app started.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {
    private val app = RuntimeEnvironment.getApplication() as HqoApplication
    private val server = SydalioServer.start()

    /** The app's start of the SDK again, as on a device, with its server setting pointing at the stand-in. */
    @Before fun startTheSdkOnADevice() {
        // the manifest's project, with a text in the languages about to be chosen
        server.project("workplace-app", "local-stand-in-secret")
            .translate("en", "constants_Go_Back", "Go back")
            .translate("de-DE", "constants_Go_Back", "Zurück")
            .translate("fr-FR", "constants_Go_Back", "Retour")
        // the manifest's settings as they are, but the server's
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        listOfNotNull(info.metaData, app.applicationInfo.metaData).forEach { it.putString("SydalioHost", server.url) }
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        SdkOnADevice.start(app)
    }

    @After fun stop() {
        SdkOnADevice.stop()
        server.stop()
    }

    /** A text as the screens get theirs. */
    private fun text(key: String): String? {
        var text: String? = null
        app.appComponent.getLocalizedStringsProvider().loadStrings(listOf(key)) { text = it[key] }
        return text
    }

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test fun aLanguageChosenInEitherPickerShowsAtOnce() {
        assertEquals("Go back", text("constants_Go_Back"))

        // the first picker: a tap on German
        val v1 = Robolectric.buildActivity(LanguagesV1Activity::class.java).setup().get()
        idle()
        val list = v1.findViewById<RecyclerView>(R.id.languages_list)
        val german = (list.adapter as LanguagesAdapter).currentList.indexOf(Language.GERMAN)
        list.scrollToPosition(german)
        idle()
        list.findViewHolderForAdapterPosition(german)!!.itemView.performClick()
        assertEquals("Zurück", text("constants_Go_Back"))

        // the second picker: French chosen and saved
        val v2 = Robolectric.buildActivity(LanguagesV2Activity::class.java).setup().get()
        idle()
        v2.findViewById<Spinner>(R.id.language_selection_spinner).setSelection(LanguagesV2Presenter.supportedLanguages.indexOf(Language.FRENCH))
        idle()
        v2.findViewById<View>(R.id.language_selection_button).performClick()
        assertEquals("Retour", text("constants_Go_Back"))
    }
}
