/*
 * Stands in for the host application under Robolectric, answering the three component-provider
 * interfaces that core's connectivity dialogs ask their application for. Each provider builds a
 * new component whose inject fills the screen's presenter and services from shared fakes: one
 * English string table, one font set that always answers the default typeface, and fixed colours.
 * Missing keys are not an error: loadString hands back an empty text and loadStrings leaves the
 * key out. Both connectivity warnings read and write the same preferences file, so values one of
 * them saves are visible to the other.
 */
package com.brilatix.core

import android.app.Application
import android.graphics.Typeface
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponent
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponentProvider
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import android.content.Context
import android.graphics.Color
import android.content.SharedPreferences
import com.brilatix.core.modules.connectivity.warning.v1.di.ConnectivityWarningDialogComponentProvider
import com.brilatix.core.modules.connectivity.warning.v1.di.ConnectivityWarningDialogFragmentComponent
import com.brilatix.core.modules.connectivity.warning.v1.presenter.ConnectivityWarningDialogPresenter
import com.brilatix.core.modules.connectivity.warning.v1.router.ConnectivityWarningDialogRouter
import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.modules.connectivity.warning.v2.di.ConnectivityWarningV2PopupComponent
import com.brilatix.core.modules.connectivity.warning.v2.di.ConnectivityWarningV2PopupComponentProvider
import com.brilatix.core.modules.connectivity.warning.v2.presenter.ConnectivityWarningV2PopupPresenter
import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup
import com.brilatix.core.services.ColorsProvider

/**
 * Test host: stands where the app component injects core's dialogs, with texts in English.
 */
class CoreTestApplication : Application(), NoConnectionDialogComponentProvider,
    ConnectivityWarningDialogComponentProvider, ConnectivityWarningV2PopupComponentProvider {

    /**
     * The keys are the localisation keys the dialogs ask for, and the values are the texts the
     * tests assert, such as "No internet connection" for error_warning_no_connection.
     */
    val texts = mapOf(
        "constants_Uh_Oh" to "Uh oh!",
        "error_warning_no_connection" to "No internet connection",
        "Retry" to "Retry",
        "MissingCredentials_BackButton_BackToHome" to "Back to home",
        "notifications_page_pop_up_header_warning" to "Warning",
        "error_title_no_connection_error" to "No connection",
        "error_no_connection_error" to "Check your network and try again",
        "OK" to "OK"
    )

    val strings = object : LocalizedStringsProvider {
        // A key missing from texts is answered with an empty string through orEmpty rather than
        // throwing.
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(texts[key].orEmpty())
        // Only known keys reach the map: asking for ["OK", "Other"] calls back with {"OK" to
        // "OK"}, so getValue can never miss.
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.filter { it in texts }.associateWith { texts.getValue(it) })
    }

    /**
     * Every style answers Typeface.DEFAULT, so layout under test does not depend on font files,
     * and reset has nothing to clear.
     */
    val fonts = object : FontsProvider {
        override fun reset() {}
        override fun getItalicTypeface(): Typeface = Typeface.DEFAULT
        override fun getRegularTypeface(): Typeface = Typeface.DEFAULT
        override fun getLightTypeface(): Typeface = Typeface.DEFAULT
        override fun getBoldTypeface(): Typeface = Typeface.DEFAULT
        override fun getSolidTypeface(): Typeface = Typeface.DEFAULT
        override fun getBrandsTypeface(): Typeface = Typeface.DEFAULT
        override fun getDuotoneTypeface(): Typeface = Typeface.DEFAULT
    }

    /**
     * Each lookup returns a fresh component; inject wires the presenter to the English table and
     * turns module customisation off while keeping the default module visible.
     */
    override fun getComponent(fragment: NoConnectionDialogFragment) = object : NoConnectionDialogComponent {
        override fun inject(fragment: NoConnectionDialogFragment) {
            fragment.presenter = NoConnectionDialogPresenter(strings)
            fragment.fontsProvider = fonts
            fragment.customizationsProvider = object : DefaultModuleCustomizationsProvider {
                override fun isCustomizationEnabled() = false
                override fun isDefaultModuleVisible() = true
                override fun resetCustomizations() {}
                override fun applyCustomizations() {}
                override fun getDefaultModuleTitle() = ""
            }
        }
    }

    /**
     * The first-version warning gets a router bound to the same fragment it injects, so the
     * presenter's navigation acts on that dialog.
     */
    override fun createFragmentComponent(fragment: ConnectivityWarningDialogFragment) =
        object : ConnectivityWarningDialogFragmentComponent {
            override fun inject(fragment: ConnectivityWarningDialogFragment) {
                fragment.presenter = ConnectivityWarningDialogPresenter(ConnectivityWarningDialogRouter(fragment), strings)
                fragment.fontsProvider = fonts
                fragment.colorProvider = object : PrimaryColorProvider {
                    // A fixed blue is returned whatever context and preferences are passed.
                    override fun getPrimaryColor(context: Context, sharedPreferences: SharedPreferences) = Color.BLUE
                }
                // The file name core-test is shared with the second-version popup below.
                fragment.sharedPreferences = getSharedPreferences("core-test", MODE_PRIVATE)
            }
        }

    /**
     * The second-version popup takes a ColorsProvider that answers black as well as the blue
     * primary colour provider, so the popup's colours are fixed too.
     */
    override fun createComponent(connectivityWarningV2Popup: ConnectivityWarningV2Popup) =
        object : ConnectivityWarningV2PopupComponent {
            override fun inject(connectivityWarningV2Popup: ConnectivityWarningV2Popup) {
                connectivityWarningV2Popup.presenter = ConnectivityWarningV2PopupPresenter(strings)
                connectivityWarningV2Popup.fontsProvider = fonts
                connectivityWarningV2Popup.colorsProvider = object : ColorsProvider { override fun getColor() = Color.BLACK }
                connectivityWarningV2Popup.primaryColorProvider = object : PrimaryColorProvider {
                    override fun getPrimaryColor(context: Context, sharedPreferences: SharedPreferences) = Color.BLUE
                }
                connectivityWarningV2Popup.sharedPreferences = getSharedPreferences("core-test", MODE_PRIVATE)
            }
        }
}
