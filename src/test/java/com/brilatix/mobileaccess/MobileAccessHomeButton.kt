package com.brilatix.mobileaccess

import android.app.Activity
import com.brilatix.app.SignedInApp
import com.brilatix.backend.TlsListener
import com.brilatix.modules.main.view.MainActivity
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer

/**
 * The way in as a user takes it: the app signed in from the launcher as the seeded user against the backend
 * stand-in, whose buildings name [integration] as their access system (none: the stand-in's own), then the home
 * screen's Mobile Access button.
 */
class MobileAccessHomeButton(integration: String? = null) : SignedInApp({ seed ->
    if (integration != null) seed.getAsJsonArray("buildings").forEach { it.asJsonObject.addProperty("mobile_access_integration", integration) }
}) {
    init {
        // the SwiftConnect client reaches the stand-in over HTTPS: the run trusts its certificate
        System.setProperty("javax.net.ssl.trustStore", TlsListener.trustStore().toString())
        System.setProperty("javax.net.ssl.trustStorePassword", TlsListener.TRUST_STORE_PASSWORD)
        // compose screens run endless animations: their frames follow the clock instead of running at once
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** Taps the Mobile Access button of the home screen signed in to and shows the screen it starts. */
    fun <T : Activity> open(): T =
        open((screen.get() as MainActivity).tapHomeButton("Mobile Access")!!)
}
