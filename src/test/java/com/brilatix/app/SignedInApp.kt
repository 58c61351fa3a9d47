package com.brilatix.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.backend.TlsListener
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.modules.viewall.view.ViewAllActivity
import com.brilatix.stub.backend.BackendStub
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.branch.referral.Branch
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.security.KeyStore
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as a user has it: its own Application and launcher activity, installed by the store, on wifi, against the
 * backend stand-in (the shipped seed, its user's terms accepted in an earlier session, changed by [edit]); [signIn]
 * signs the seeded user in through the email and password screens. Screens opened from there are built from the
 * intents the app starts.
 */
open class SignedInApp(edit: (JsonObject) -> Unit = {}) {
    val backend: BackendStub = BackendStub.start(seed(edit))
    val app = RuntimeEnvironment.getApplication() as HqoApplication
    val preferences: SharedPreferences get() = app.appComponent.getSharedPreferences()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val network = connectivity.activeNetwork!!
    private val networkInfo: NetworkInfo = connectivity.activeNetworkInfo!!
    /** The controller of the screen [launch] or [open] showed last (to pause and resume it as the user leaves and returns). */
    lateinit var screen: ActivityController<out Activity>

    init {
        pointAtBackend()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        setOnline(true)
    }

    fun close() {
        backend.stop()
        System.clearProperty("launchdarkly.flags")
    }

    /** Switches the flags on in this test's flag file, which the LaunchDarkly stand-in reads as the flag service. */
    fun flagsOn(vararg keys: String) {
        val file = Files.createTempFile("flags", ".json").toFile()
        file.writeText(keys.joinToString(", ", "{", "}") { "\"$it\": true" })
        System.setProperty("launchdarkly.flags", file.path)
    }

    /**
     * Points the Branch SDK at the stand-in's link service (HTTPS, its certificate trusted): the share sheets' links. The
     * SDK asks for a link only with the INTERNET permission, which the system grants the app at install.
     */
    fun branchAtBackend() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        val trust = KeyStore.getInstance("PKCS12").apply { Files.newInputStream(TlsListener.trustStore()).use { load(it, TlsListener.TRUST_STORE_PASSWORD.toCharArray()) } }
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }.trustManagers
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trustManagers, null) }.socketFactory)
        Branch.setAPIUrl(backend.tlsBaseUrl())
    }

    private fun pointAtBackend(settings: (SharedPreferences.Editor) -> Unit = {}) =
        preferences.edit().putString("whitelabelBaseUrl", backend.baseUrl()).also(settings).commit()

    /** Wifi on (the screens ask for it), or the network lost as the system reports it to its listeners. */
    fun setOnline(online: Boolean) {
        shadowOf(connectivity).setActiveNetworkInfo(if (online) networkInfo else null)
        if (online) {
            val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
            shadowOf(connectivity).setNetworkCapabilities(network, wifi)
        }
        shadowOf(connectivity).networkCallbacks.toList().forEach { if (online) it.onAvailable(network) else it.onLost(network) }
    }

    /** Starts the launcher activity (with [intent], as a link starts it), installed by the store. */
    fun launch(intent: Intent? = null): MainActivity {
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { screen = it }.setup().get().also { settle() }
    }

    /** From the launcher to the main screen with its home feed; [settings] as the flags set them. */
    fun signIn(settings: (SharedPreferences.Editor) -> Unit = {}): MainActivity {
        val main = launch()
        val email = main.waitFor(EmailFragment::class.java)
        assertTrue("shown: $email", email is EmailFragment)
        // the splash's sign-out clears the stored settings, the server's among them: point it at the stand-in again
        pointAtBackend(settings)
        email!!.requireView().findViewById<EditText>(R.id.input_field).setText("demo@example.com")
        email.requireView().findViewById<View>(R.id.next).performClick()
        val password = main.waitFor(PasswordFragment::class.java)
        assertTrue("shown: $password", password is PasswordFragment)
        password!!.requireView().findViewById<EditText>(R.id.input_field).setText("Demo-pass-1")
        password.requireView().findViewById<View>(R.id.next).performClick()
        assertTrue("shown: ${main.waitFor(MainFragment::class.java)}", main.shown() is MainFragment)
        // the splash may open the main screen again once the user's details are in: the feed of the one shown last
        repeat(15) { if (main.homeFeed() == 0) settle() }
        settle()
        return main
    }

    fun FragmentActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /** The home screen of the main screen shown now, if it shows one. */
    fun MainActivity.homeShown(): HomeFragment? =
        (shown() as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.singleOrNull()

    /** The home screen of the main screen shown, once no other main screen has replaced it for a while. */
    fun MainActivity.home(): HomeFragment {
        var shown = shown()
        for (i in 1..5) { settle(); if (shown() === shown) break; shown = shown() }
        return (shown as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** The number of categories in the home feed of the main screen shown. */
    fun MainActivity.homeFeed(): Int =
        homeShown()?.view?.findViewById<RecyclerView>(R.id.articles_sections_list)?.adapter?.itemCount ?: 0

    /** Taps an item of the drawer and returns the screen it starts. */
    fun MainActivity.drawer(item: Int): Intent {
        val view = home().requireParentFragment().requireView()
        (view.findViewById<NavigationView>(R.id.navigation_view) ?: view.findViewById(R.id.drawer_view)).menu.performIdentifierAction(item, 0)
        return started()!!
    }

    /** The home screen's buttons: the list of the home screen shown, once it shows them. */
    private fun MainActivity.homeButtons(): RecyclerView {
        var buttons: RecyclerView? = null
        waitUntil("the home screen's buttons") {
            buttons = homeShown()?.view?.let { home -> lists(home).firstOrNull { (it.adapter as? ListAdapter<*, *>)?.currentList?.firstOrNull() is TraitEntity } }
            buttons != null
        }
        return buttons!!
    }

    /**
     * Taps the home button titled [title] as a user finds it: on the home screen of the main screen, or, past the ones it
     * shows, in the list its last tile ("See list") opens; the screen it starts.
     */
    fun MainActivity.tapHomeButton(title: String): Intent? {
        var opened: Intent? = null
        // a tap on a main screen that another one replaced meanwhile opens nothing: tap the one shown then
        for (i in 1..5) if (opened == null) {
            home()
            val buttons = homeButtons()
            @Suppress("UNCHECKED_CAST")
            val shown = (buttons.adapter as ListAdapter<TraitEntity, *>).currentList
            var from: Activity = this
            if (shown.any { it.text == title }) tap(buttons, title) else {
                tap(buttons, shown.last().text!!)
                from = open<ViewAllActivity>(started() ?: continue)
                assertReadable(from.window.decorView)
                tap(from.findViewById(android.R.id.content), title)
            }
            // the community forum first asks the user to accept its guidelines
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            opened = from.started()
        }
        return opened
    }

    /** Taps the home button titled [title] and shows the screen it starts, which is [screen]. */
    fun <T : Activity> MainActivity.tapHomeButton(title: String, screen: Class<T>): T {
        val opened = tapHomeButton(title)
        check(opened?.component?.className == screen.name) { "opened: $opened" }
        return open(opened!!)
    }

    /** The screen this activity started last (not the permission requests), once the app has run on a little. */
    fun Activity.started(): Intent? {
        settle()
        var last: Intent? = null
        while (true) last = (shadowOf(this).nextStartedActivity ?: break).takeIf { it.component != null } ?: last
        return last
    }

    /** Opens the screen an intent names, as the system would, and lets it load. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).also { screen = it }.setup().get().also { settle() }

    /** Runs the app until one of the screens shows, and returns the screen shown. */
    fun FragmentActivity.waitFor(vararg screens: Class<out Fragment>): Fragment? {
        until { shown()?.let { shown -> screens.any { it.isInstance(shown) } } == true }
        return shown()
    }

    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /** Runs the app (network answers arrive on other threads) until [done] holds, at most fifteen seconds; answers whether it did. */
    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return true
    }

    /** Runs the app until [done] holds; fails naming [what] if it does not in time. */
    fun waitUntil(what: String = "condition not met in time", done: () -> Boolean) = assertTrue(what, until(done))

    /** The texts of the text views shown under [view], in order. */
    fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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

    /** Pulls [layout] down from its top as a finger does, far enough to refresh it, and lets the app run on. */
    fun pull(layout: ViewGroup) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0).also { layout.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step * 40f)
        touch(MotionEvent.ACTION_UP, 400f)
        settle()
        // The spinner has run to its place: the host's animation runner does not tell its view that the animation
        // ended, as the drawing on a device does, and that end is what hands the pull to the refresh listener.
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it is ImageView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        settle()
    }

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View {
        var view: View = shown(list, text)
        while (view.parent !== list) view = view.parent as View
        return view
    }

    private fun textViews(root: View, text: String): List<TextView> = when {
        root is TextView && root.text?.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun lists(root: View): List<RecyclerView> = (if (root is RecyclerView) listOf(root) else emptyList()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    /** The views under [root], one a line: what a reader of a failure needs to see. */
    private fun dump(root: View, indent: String = ""): String {
        val id = if (root.id > 0) runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault("?") else ""
        val line = "$indent${root.javaClass.simpleName} $id v=${root.visibility} ${root.width}x${root.height}" +
            ((root as? TextView)?.text?.let { " \"$it\"" } ?: "") + ((root as? RecyclerView)?.let {
                " adapter=${it.adapter?.itemCount} lm=${it.layoutManager?.javaClass?.simpleName}" } ?: "")
        return line + "\n" + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), "$indent  ") } } ?: "")
    }

    /** A request to the stand-in as the signed-in user (as another screen or client of the backend sends it); its answer. */
    fun call(method: String, path: String, body: JsonObject? = null): String {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer " + app.appComponent.getTokenProvider().getToken())
        if (method == "POST") {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write((body?.toString() ?: "").toByteArray()) }
        }
        check(connection.responseCode in 200..299) { "$path: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }

    private companion object {
        /** The shipped seed, its user as after an earlier session in which the terms were accepted, changed by [edit]. */
        fun seed(edit: (JsonObject) -> Unit) = JsonParser.parseString(File(BackendStub.DEFAULT_SEED).readText()).asJsonObject.let { seed ->
            seed.getAsJsonArray("users").forEach { it.asJsonObject.addProperty("terms_accepted", true) }
            edit(seed)
            Files.createTempFile("seed", ".json").also { it.toFile().writeText(seed.toString()); it.toFile().deleteOnExit() }
        }
    }
}

/**
 * Fails unless a user can read the screen under [root] as it is drawn: no two texts shown lie over each other (views
 * without a place in their layout all sit at one corner), and no button shown is without a word (a check box or radio
 * button may take its word from the text beside it). A text counts by the part of it that its parents show: a list or
 * a scrolling page cuts off its rows at its edge.
 */
fun assertReadable(root: View) {
    fun shown(view: View): List<TextView> = when {
        !view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun place(view: View) = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
    val texts = shown(root)
    texts.filterIsInstance<android.widget.Button>().filter { it !is android.widget.CompoundButton }.forEach { button ->
        assertTrue("a button without a word: ${runCatching { button.resources.getResourceEntryName(button.id) }.getOrDefault("$button")}", button.text.isNotBlank() ||
            button.compoundDrawables.any { it != null } || (button as? com.google.android.material.button.MaterialButton)?.icon != null)
    }
    val words = texts.filter { it.text.isNotBlank() }
    for ((i, a) in words.withIndex()) for (b in words.drop(i + 1)) {
        val overlap = android.graphics.Rect(place(a))
        assertTrue("\"${a.text}\" and \"${b.text}\" lie over each other at $overlap",
            !overlap.intersect(place(b)) || overlap.width() <= 2 || overlap.height() <= 2)
    }
}
