package com.brilatix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import com.brilatix.app.HqoApplication
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.stub.backend.BackendStub
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The start command (README): boots the app under Robolectric, its host here, from its Application
 * and launcher activity against the backend stand-in, lets the splash run, prints the screen reached
 * and saves it to target/start-screen.png.
 *
 *     mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val backend = BackendStub.start()
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}; backend stand-in at ${backend.baseUrl()}")
        // the API and the runtime config that names it (which the splash loads) at the stand-in
        (app as HqoApplication).appComponent.getSharedPreferences().edit().putString("whitelabelBaseUrl", backend.baseUrl())
            .putString("whitelabelRuntimeConfigUrl", backend.baseUrl()).commit()
        // a device: an ANDROID_ID (the universal headers send it) and wifi
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(25)
        }
        if (activity.isFinishing) {
            println("Screen reached: none, MainActivity finished (the installer check: not installed from the store)")
        } else {
            val screen = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }
            println("Screen reached: ${screen?.javaClass?.name ?: activity.javaClass.name}")
        }
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/start-screen.png")
        }
        backend.stop()
    }
}
