/*
 * Checks that NetworkConnectionInterceptor throws NoConnectivityException from inside the OkHttp
 * chain when Robolectric's ConnectivityManager reports no active network.
 */
package com.brilatix.core

import android.net.ConnectivityManager
import com.brilatix.core.data.exception.NoConnectivityException
import com.brilatix.core.interceptors.NetworkConnectionInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreNetworkConnectionInterceptorTest {

    @Test
    fun offlineCallIsRefusedBeforeItIsSent() {
        val context = RuntimeEnvironment.getApplication()
        // Clearing the active network info is what makes the device appear offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val client = OkHttpClient.Builder().addInterceptor(NetworkConnectionInterceptor(context)).build()

        assertThrows(NoConnectivityException::class.java) {
            // The local address and port only matter if the call got through; a connection error
            // there would be a different exception and fail assertThrows.
            client.newCall(Request.Builder().url("http://127.0.0.1:9/").build()).execute()
        }
    }
}
