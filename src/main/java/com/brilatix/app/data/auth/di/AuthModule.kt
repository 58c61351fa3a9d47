/*
 * Dagger module for the auth layer. It binds AuthRepositoryImpl as the one AuthRepository and
 * builds AuthApiService through APIServiceFactory with a fixed list of interceptors. It also
 * provides one SharedPreferences store for the app. That store tries encrypted preferences first.
 * If that fails, it deletes the store and the default master key entry and retries once, and if
 * the retry also fails it returns ordinary private preferences under the same name.
 */
package com.brilatix.app.data.auth.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.MasterKey
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.R
import com.brilatix.app.data.auth.repositories.AuthRepositoryImpl
import com.brilatix.app.data.auth.services.AuthApiService
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.AuthRepository
import com.brilatix.utils.PreferencesUtils
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.io.File
import java.security.KeyStore
import javax.inject.Singleton
import okhttp3.Interceptor
import timber.log.Timber

@Module
abstract class AuthModule {

    @Binds
    @Singleton
    abstract fun bindAuthRepository(authRepository: AuthRepositoryImpl): AuthRepository

    companion object {
        /**
         * This has no scope annotation, so Dagger calls the factory again for each injection and
         * each caller gets its own service instance.
         */
        @Provides
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor
        ): AuthApiService {
            return APIServiceFactory.createService<AuthApiService>(
                "https://www.service.example",
                listOf<Interceptor>(
                    baseUrlInterceptor,
                    languageParameterInterceptor,
                    universalHeaderInterceptor,
                    chuckerInterceptor,
                ),
            )
        }

        @Provides
        @Singleton
        fun provideSharedPreferences(context: Context): SharedPreferences {
            // The name comes from a string resource, so the first attempt, the deletes, the retry
            // and the fallback all use the same file.
            val preferencesName = context.getString(R.string.hqo_secret_pref)

            return try {
                PreferencesUtils.createEncryptedPreferences(context, preferencesName)
            } catch (error: Throwable) {
                Timber.e(error, "Unable to get encrypted shared preferences")

                // Drop the unreadable store and its master key, then try once more
                try {
                    // The framework delete and the direct file delete both aim at the same XML
                    // under shared_prefs, so the retry starts from an empty store.
                    context.deleteSharedPreferences(preferencesName)
                    File("${context.filesDir.parent}/shared_prefs/$preferencesName.xml").delete()

                    try {
                        // The keystore cleanup has its own try, so a failure here is only logged
                        // and the retry below still runs. load(null) must come before the
                        // AndroidKeyStore can be queried or changed.
                        KeyStore.getInstance("AndroidKeyStore").apply {
                            load(null)
                            // This removes whatever key is stored under MasterKey's default alias.
                            deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                        }
                    } catch (error: Throwable) {
                        Timber.e(error, "Unable to clear entry in KeyStore")
                    }

                    PreferencesUtils.createEncryptedPreferences(context, preferencesName)
                } catch (error: Throwable) {
                    Timber.e(error, "Retry has failed, unable to get encrypted shared preferences")

                    // This is the last resort: a plain, unencrypted MODE_PRIVATE store, so
                    // injection still gets preferences after both encrypted attempts fail.
                    context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                }
            }
        }
    }
}
