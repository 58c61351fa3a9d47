package com.brilatix.modules.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.stub.backend.BackendStub
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as its user has it: the app's own Application and launcher activity, installed by the store, against the
 * backend stand-in (its seeded user with the terms accepted in an earlier session), signed in through the email and
 * password screens until the main screen shows. Screens opened from there are built from the intents the app starts.
 */
class SignedInApp(edit: (JsonObject) -> Unit = {}) {
    val backend: BackendStub = BackendStub.start(seed(edit))
    private val app = RuntimeEnvironment.getApplication() as HqoApplication
    private val preferences get() = app.appComponent.getSharedPreferences()

    /** Starts from the launcher and signs in; the main activity with its home screen. */
    fun signIn(): MainActivity {
        preferences.edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val email = main.waitFor(EmailFragment::class.java)!!
        // the splash's sign-out clears the settings: the base URL setting points at the stand-in again
        preferences.edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
        email.requireView().findViewById<EditText>(R.id.input_field).setText("demo@example.com")
        email.requireView().findViewById<View>(R.id.next).performClick()
        val password = main.waitFor(PasswordFragment::class.java)!!
        password.requireView().findViewById<EditText>(R.id.input_field).setText("Demo-pass-1")
        password.requireView().findViewById<View>(R.id.next).performClick()
        main.waitFor(MainFragment::class.java)
        return main
    }

    /** The home screen of the main screen shown, once no other main screen has replaced it for a while. */
    fun MainActivity.home(): HomeFragment {
        var main = shown()
        for (i in 1..5) { settle(); if (shown() === main) break; main = shown() }
        return (main as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** Taps a home button of the main screen (as the home screen's own button click does) and builds the screen it starts. */
    fun <T : Activity> MainActivity.tapHomeButton(button: TraitEntity, screen: Class<T>): T {
        var opened: Intent? = null
        // a tap on a main screen that another one replaced meanwhile opens nothing: tap the one shown then
        for (i in 1..3) if (opened == null) {
            (home().presenter as HomePresenter).handleModuleClick(button, null, false)
            settle()
            // the community forum first asks the user to accept its guidelines
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            opened = opened()
        }
        check(opened?.component?.className == screen.name) { "opened: $opened" }
        return open(opened!!, screen)
    }

    /** A home button as the server sends it for a native screen. */
    fun nativeButton(route: String) =
        TraitEntity("btn-$route", "NATIVE", route, null, null, route, null, null, null, route, null, null, null, null, null, null, null, null)

    /** Builds the activity that an intent names, as the system would start it, and lets it load. */
    fun <T : Activity> open(intent: Intent, screen: Class<T>): T =
        Robolectric.buildActivity(screen, intent).setup().get().also { settle() }

    /** The last screen this activity started (not the permission requests meanwhile), once the app has run on a little. */
    fun Activity.opened(): Intent? {
        settle()
        var last: Intent? = null
        while (true) last = (shadowOf(this).nextStartedActivity ?: break).takeIf { it.component != null } ?: last
        return last
    }

    fun FragmentActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /** Runs the app until one of the screens shows (at most ten seconds), and returns the screen shown. */
    fun FragmentActivity.waitFor(vararg screens: Class<out Fragment>): Fragment? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown()?.let { shown -> if (screens.any { it.isInstance(shown) }) return shown }
            Thread.sleep(100)
        }
        return shown()
    }

    /** The views under [root] that show [text], as a user reads the screen. */
    fun textViews(root: View, text: String): List<TextView> = when {
        root is TextView && root.text?.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The views under [root], one a line: what a reader of a failure needs to see. */
    fun dump(root: View, indent: String = ""): String {
        val id = if (root.id > 0) runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault("?") else ""
        val line = "$indent${root.javaClass.simpleName} $id v=${root.visibility} ${root.width}x${root.height}" +
            ((root as? TextView)?.text?.let { " \"$it\"" } ?: "") + ((root as? RecyclerView)?.let {
                " adapter=${it.adapter?.itemCount} lm=${it.layoutManager?.javaClass?.simpleName}" } ?: "")
        return line + "\n" + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), "$indent  ") } } ?: "")
    }

    /**
     * The view under [root] that shows [text], once it is in sight: the data may still be on its way, and the row may
     * be further down a list (the lists are scrolled on a row at a time, as a user scrolls to it).
     */
    fun shown(root: View, text: String): TextView {
        repeat(20) {
            textViews(root, text).firstOrNull { it.isShown }?.let { return it }
            for (list in lists(root)) (list.layoutManager as? LinearLayoutManager)?.let { layout ->
                val next = layout.findLastVisibleItemPosition() + 1
                list.scrollToPosition(if (next < layout.itemCount) next else 0)
            }
            settle()
        }
        error("no \"$text\" shown in\n${dump(root)}")
    }

    /** Taps the row that shows [text]: the nearest clickable view holding it. */
    fun tap(root: View, text: String) {
        var view: View? = shown(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View {
        var view: View = shown(list, text)
        while (view.parent !== list) view = view.parent as View
        return view
    }

    /** Runs the app until [done] holds (at most about a minute). */
    fun await(what: String, done: () -> Boolean) {
        repeat(20) { if (done()) return; settle() }
        check(done()) { "no $what" }
    }

    private fun lists(root: View): List<RecyclerView> = (if (root is RecyclerView) listOf(root) else emptyList()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    /** An answer of the backend stand-in to a GET as the signed-in user. */
    fun get(path: String): String {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + app.appComponent.getTokenProvider().getToken())
        return connection.inputStream.bufferedReader().readText()
    }

    /** A request as the signed-in user (as another screen of the app would send it). */
    fun post(path: String, body: JsonObject) {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer " + app.appComponent.getTokenProvider().getToken())
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        check(connection.responseCode in 200..299) { "$path: ${connection.responseCode}" }
    }

    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    fun close() = backend.stop()

    /** The shipped seed with the test's own items, its user as after an earlier session in which the terms were accepted. */
    private fun seed(edit: (JsonObject) -> Unit) = JsonParser.parseString(File(BackendStub.DEFAULT_SEED).readText()).asJsonObject.let { seed ->
        seed.getAsJsonArray("users").forEach { it.asJsonObject.addProperty("terms_accepted", true) }
        edit(seed)
        Files.createTempFile("seed", ".json").also { it.toFile().writeText(seed.toString()) }
    }
}
