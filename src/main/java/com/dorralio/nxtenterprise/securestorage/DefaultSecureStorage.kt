/*
 * Builds a SecureSharedPrefs whose password is the device ANDROID_ID, or a stored random id when
 * that is null, and shares it through a MultiSubject. The multiSubject getter starts building it
 * on the main thread whenever the subject has no data. Save, retrieve and delete each subscribe a
 * one-shot subscriber that acts on the prefs it receives.
 */
package com.dorralio.nxtenterprise.securestorage

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.zensarix.delegates.MutableOnlyIfTest
import com.zensarix.reactive.MultiSubject
import com.zensarix.reactive.OneShotSubscriber
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsmodules.LsSecuredStorage
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import kotlinx.coroutines.CompletableDeferred
import java.util.UUID

@SuppressLint("HardwareIds")
object DefaultSecureStorage : LsSecuredStorage {
    const val SECURE_SHARED_PREFS = "SECURE_SHARED_PREFS"
    /**
     * Builder for the prefs; multiSubject calls it with the application context, and tests may
     * replace it.
     */
    var initializePrefs: (context: Context) -> SecureSharedPrefs by MutableOnlyIfTest({ context ->
        val moshiAdapter = AppSession.appDependencies.moshiAdapter

        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: fallbackId(context)
        SecureSharedPrefs(
            context = context,
            moshiAdapter = moshiAdapter,
            password = androidId,
            name = SECURE_SHARED_PREFS
        )
    })

    private fun fallbackId(context: Context): String {
        val prefs = context.getSharedPreferences("SECURE_STORAGE_FALLBACK", Context.MODE_PRIVATE)
        // The id is generated once and stored, so later launches pass the same password when
        // ANDROID_ID is null; commit writes it synchronously before it is returned.
        return prefs.getString("FALLBACK_ID", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("FALLBACK_ID", it).commit()
        }
    }

    private val subject = MultiSubject<SecureSharedPrefs>(null)
    val multiSubject: MultiSubject<SecureSharedPrefs>
        get() {
            val context : Context = AppSession.appDependencies.application
            // Initialization starts only while the subject is empty; once data is set, callers get
            // the existing subject unchanged.
            if(subject.data == null) {
                launchCoroutineOnMain {
                    subject.setData(initializePrefs(context))
                }
            }

            return subject
        }

    override fun deleteString(key: String) {
        multiSubject.subscribe(OneShotSubscriber.using {
            it.deleteString(key)
        })
    }

    override suspend fun retrieveString(key: String): String? {
        // Completed inside the subscriber callback, so await suspends the caller until the prefs
        // return the value.
        val deferred = CompletableDeferred<String?>()
        multiSubject.subscribe(OneShotSubscriber.using {
            deferred.complete(it.retrieveString(key))
        })

        return deferred.await()
    }

    override fun saveString(key: String, value: String) {
        multiSubject.subscribe(OneShotSubscriber.using {
            it.saveString(key, value)
        })
    }

}
