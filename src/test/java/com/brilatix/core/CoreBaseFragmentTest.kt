package com.brilatix.core

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.connectivity.ConnectionMonitor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * BaseFragment's life with a core presenter: bound with the view, its localisation keys loaded and
 * set, reloaded on the `update_localization` broadcast, and unbound when the fragment goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApplication::class)
class CoreBaseFragmentTest {

    /** The texts the strings service serves; changed while the screen lives. */
    private val texts = mutableMapOf("Retry" to "Retry", "OK" to "OK")

    private val strings = object : LocalizedStringsProvider {
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(texts[key].orEmpty())
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.filter { it in texts }.associateWith { texts.getValue(it) })
    }

    class Screen : BaseFragment<NoConnectionDialogContract.Presenter, NoConnectionDialogContract.View, ViewBinding>(),
        NoConnectionDialogContract.View {

        lateinit var strings: LocalizedStringsProvider
        lateinit var prefs: SharedPreferences
        val shown = mutableListOf<Map<String, String>>()
        /** When set, the screen subscribes to it; the states it hears go to [connectivity]. */
        var monitor: ConnectionMonitor? = null
        val connectivity = mutableListOf<Boolean>()

        override val subscribeToConnectivityChanges: Boolean
            get() = monitor != null

        override fun onConnectionStatusChanged(isConnected: Boolean) {
            connectivity += isConnected
        }

        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding? = { inflater, _, _ ->
            val root = FrameLayout(inflater.context)
            ViewBinding { root }
        }

        override val viewForBind: NoConnectionDialogContract.View
            get() = this

        override fun injectDependencies() {
            presenter = NoConnectionDialogPresenter(strings)
            monitor?.let { connectionMonitor = it }
            sharedPreferences = prefs
            darklyListener = Proxy.newProxyInstance(
                javaClass.classLoader, arrayOf(ForceDarklyListener::class.java)
            ) { _, _, _ -> null } as ForceDarklyListener
        }

        override fun applyColors() {}

        override fun applyFonts() {}

        override fun getLocalizationKeys(): List<String> = listOf("Retry", "OK")

        override fun setLocalization(texts: Map<String, String>) {
            shown += texts
        }

        override fun dismissDialog() {}
    }

    @Test
    fun presenterBoundWithTheViewLoadsTextsReloadsOnBroadcastAndIsUnbound() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen().also {
            it.strings = strings
            it.prefs = activity.getSharedPreferences("core-base-fragment-test", 0)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // bound on view creation: the view's keys are loaded and set on it
        assertEquals(listOf(mapOf("Retry" to "Retry", "OK" to "OK")), screen.shown)

        // the app's language changes: the broadcast reloads the keys
        texts["Retry"] = "Try again"
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("update_localization"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, screen.shown.size)
        assertEquals(mapOf("Retry" to "Try again", "OK" to "OK"), screen.shown.last())

        // the fragment goes: the presenter is unbound and the broadcast no longer reaches it
        val presenter = screen.presenter
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("update_localization"))
        shadowOf(Looper.getMainLooper()).idle()
        presenter.loadLocalization(listOf("Retry", "OK"))
        assertEquals(2, screen.shown.size)
    }

    @Test
    fun connectivityChangesStillReachTheScreenAfterItsViewIsMadeAgain() {
        val connection = MutableLiveData(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen().also {
            it.strings = strings
            it.prefs = activity.getSharedPreferences("core-base-fragment-test", 0)
            it.monitor = object : ConnectionMonitor {
                override fun observeWithLifecycle(owner: LifecycleOwner, observe: Observer<in Boolean>) = connection.observe(owner, observe)
                override fun observeForever(observer: Observer<in Boolean>) = connection.observeForever(observer)
                override fun removeObserver(observer: Observer<in Boolean>) = connection.removeObserver(observer)
            }
        }
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, screen).commitNow()
        // the view goes and is made again (detach, attach) while the fragment stays
        fragments.beginTransaction().detach(screen).commitNow()
        fragments.beginTransaction().attach(screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        connection.value = false
        assertEquals(false, screen.connectivity.last())
    }
}
