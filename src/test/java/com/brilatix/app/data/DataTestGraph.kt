/*
 * Builds the app's data layer by hand for Robolectric tests. It takes the Robolectric application
 * context, sets the device id and writes the base URL into preferences. It then clears the
 * singleton database instances and creates the DAOs, the interceptor chain and each repository in
 * dependency order. Property initialisers and init blocks run top to bottom, so the base URL write
 * and the database reset come before every property declared after them. The auth repository is
 * built before AuthHeaderInterceptor because that interceptor takes it, and most services created
 * later get that interceptor. Other test graphs reuse the public context, preferences,
 * interceptors and auth repository to build further repositories on the same chain.
 */
package com.brilatix.app.data

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.brilatix.app.data.amenities.database.AmenitiesDatabase
import com.brilatix.app.data.amenities.di.AmenitiesModule
import com.brilatix.app.data.amenities.repositories.AmenitiesRepositoryImpl
import com.brilatix.app.data.auth.di.AuthModule
import com.brilatix.app.data.auth.repositories.AuthRepositoryImpl
import com.brilatix.app.data.buildings.database.BuildingsDatabase
import com.brilatix.app.data.buildings.di.BuildingsModule
import com.brilatix.app.data.buildings.repositories.BuildingsPublicRepositoryImpl
import com.brilatix.app.data.companies.database.CompaniesDatabase
import com.brilatix.app.data.companies.di.CompaniesModule
import com.brilatix.app.data.companies.repositories.CompaniesRepositoryImpl
import com.brilatix.app.data.forgotpassword.di.ForgotPasswordModule_Companion_ProvideApiServiceFactory
import com.brilatix.app.data.forgotpassword.repositories.ForgotPasswordRepositoryImpl
import com.brilatix.app.data.garvarel.di.GarvaRelModule
import com.brilatix.app.data.garvarel.repositories.GarvaRelRepositoryImpl
import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase
import com.brilatix.app.data.macmanager.di.MACModule
import com.brilatix.app.data.macmanager.repositories.MACRepositoryImpl
import com.brilatix.app.data.payments.database.PaymentDatabase
import com.brilatix.app.data.payments.di.PaymentsModule
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl
import com.brilatix.app.data.shuttle.di.ShuttleModule
import com.brilatix.app.data.shuttle.repositories.ShuttleRepositoryImpl
import com.brilatix.app.data.theme.database.ThemeDatabase
import com.brilatix.app.data.theme.di.ThemeModule
import com.brilatix.app.data.theme.repositories.ThemeRepositoryImpl
import com.brilatix.app.data.track.di.TrackModule
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl
import com.brilatix.app.data.traits.database.UtilityButtonsDatabase
import com.brilatix.app.data.traits.di.TraitsModule
import com.brilatix.app.data.updateblocker.di.UpdateBlockerModule
import com.brilatix.app.data.updateblocker.repositories.UpdateBlockerRepositoryImpl
import com.brilatix.app.data.userinfo.database.UserInfoDatabase
import com.brilatix.app.data.userinfo.di.UserInfoModule
import com.brilatix.app.data.userinfo.repositories.UserInfoRepositoryImpl
import com.brilatix.app.data.webidentity.di.WebIdentityModule
import com.brilatix.app.data.webidentity.repositories.WebIdentityRepositoryImpl
import com.brilatix.app.data.weltelin.di.WelteLinModule
import com.brilatix.app.data.weltelin.repositories.WelteLinRepositoryImpl
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.interceptors.NetworkConnectionInterceptor
import com.brilatix.stub.backend.BackendStub
import com.brilatix.utils.tokenprovider.TokenProviderImpl
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import org.robolectric.RuntimeEnvironment

/**
 * Joins the data layer the way the app's Dagger graph does (the modules' provide functions and
 * the repositories' injected constructors), with the base URL setting pointing at the backend
 * stand-in.
 */
class DataTestGraph(val backend: BackendStub) {
    /**
     * Robolectric's application instance; every database, interceptor and repository below is
     * built on this one context.
     */
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Declared above the preferences and interceptors, so the id is already in the content
     * resolver before any of them exists.
     */
    init {
        // a device has an ANDROID_ID, the universal headers send it; Robolectric starts without one
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    /**
     * The provider's preferences with "whitelabelBaseUrl" set to backend.baseUrl(); commit()
     * writes synchronously, so the value is stored before BaseUrlInterceptor and the repositories
     * below are built on this same instance.
     */
    val preferences: SharedPreferences = AuthModule.provideSharedPreferences(context).also {
        it.edit().putString("whitelabelBaseUrl", backend.baseUrl()).commit()
    }
    /**
     * Built on the same preferences as auth, and the same instance is passed to
     * AuthRepositoryImpl, AuthHeaderInterceptor and TrackRepositoryImpl.
     */
    val tokenProvider = TokenProviderImpl(preferences)
    /**
     * This one dispatchers provider and scope go to every repository and interceptor below that
     * takes them.
     */
    val dispatchers = CoroutinesModule.provideCoroutineDispatchers()
    val scope = CoroutinesModule.provideCoroutineScope()

    /**
     * Runs after the context exists but before the first provideDataBase call below, so every
     * database is opened against this test's context.
     */
    init {
        // every database is a process-wide singleton; a test gets fresh ones on its own context
        listOf(BuildingsDatabase::class.java, ThemeDatabase::class.java, UserInfoDatabase::class.java,
            CompaniesDatabase::class.java, PaymentDatabase::class.java, AmenitiesDatabase::class.java,
            UtilityButtonsDatabase::class.java, HomeScreenContentDatabase::class.java).forEach { db ->
            db.declaredFields.filter { it.name == "instance" || it.name == "INSTANCE" }.forEach {
                // The fields are private statics, so reflection makes them writable; set with a
                // null receiver only works on static fields, and a class with neither field name
                // is left untouched.
                it.isAccessible = true
                it.set(null, null)
            }
        }
    }

    /**
     * Each DAO comes from the database its module provides, as in the app; only paymentDb and
     * homeContentDb are kept, because several DAOs are drawn from each.
     */
    val buildingsDb = BuildingsModule.provideBuildingsDataBase(context)
    val buildingDao = BuildingsModule.provideBuildingsDao(buildingsDb)
    val userInfoDb = UserInfoModule.provideDataBase(context)
    val userInfoDao = UserInfoModule.provideDao(userInfoDb)
    val themeDao = ThemeModule.provideDao(ThemeModule.provideDataBase(context))
    val paymentDb = PaymentsModule.provideDataBase(context)
    val companyDao = CompaniesModule.provideDao(CompaniesModule.provideDataBase(context))
    val utilityButtonDao = TraitsModule.provideDao(TraitsModule.provideDataBase(context))
    /**
     * This database is opened through its own getInstance rather than a module provider; its two
     * DAOs go to the auth repository.
     */
    val homeContentDb = HomeScreenContentDatabase.getInstance(context)
    val amenityDao = AmenitiesModule.provideDao(AmenitiesModule.provideDataBase(context))

    /**
     * These four interceptors are handed to every service provider below; authHeader is left out
     * of the auth and forgot-password services.
     */
    val baseUrl = BaseUrlInterceptor(context, preferences)
    val headers = HqoUniversalHeaderInterceptor(context, preferences, userInfoDao, buildingDao)
    val language = LanguageParameterInterceptor(preferences)
    /**
     * The false argument turns off Chucker's notification; the interceptor still records each
     * call.
     */
    val chucker = ChuckerInterceptor.Builder(context).collector(ChuckerCollector(context, false)).build()

    /**
     * Gets DAOs from the buildings, payments, theme, user info, utility buttons, home content and
     * companies databases, the same databases the other repositories below read.
     */
    val auth = AuthRepositoryImpl(
        context, AuthModule.provideApiService(baseUrl, headers, language, chucker), preferences, tokenProvider,
        buildingDao, PaymentsModule.provideDao(paymentDb), themeDao, userInfoDao,
        PaymentsModule.providePaymentCardsDao(paymentDb), utilityButtonDao, homeContentDb.homeContentDao(),
        homeContentDb.homePromotedContentDao(), companyDao, scope, dispatchers
    )
    /**
     * Must follow auth because it takes that repository; the services built after it include it in
     * their chains.
     */
    val authHeader = AuthHeaderInterceptor(context, tokenProvider, auth, dispatchers)

    /**
     * The Dagger factory takes providers, so each lambda returns the interceptor already built
     * above; get() runs the module's provide function.
     */
    val forgotPassword = ForgotPasswordRepositoryImpl(
        // ForgotPasswordModule is internal to the main sources; its Dagger factory is how the app gets the service
        ForgotPasswordModule_Companion_ProvideApiServiceFactory({ baseUrl }, { headers }, { language }, { chucker }).get())
    /**
     * Kept as a field because BuildingsPublicRepositoryImpl and TrackRepositoryImpl take the same
     * service instance.
     */
    val userInfoService = UserInfoModule.provideApiService(baseUrl, authHeader, headers, language, chucker)
    val userInfo = UserInfoRepositoryImpl(context, userInfoService, userInfoDao, preferences)
    /**
     * Kept as a field because TrackRepositoryImpl takes it as well.
     */
    val buildingsService = BuildingsModule.provideApiService(baseUrl, authHeader, headers, language, chucker)
    val buildings = BuildingsPublicRepositoryImpl(buildingsService, userInfoDao, buildingDao, userInfoService, scope, dispatchers)
    val theme = ThemeRepositoryImpl(context, ThemeModule.provideApiService(baseUrl, authHeader, headers, language, chucker), themeDao)
    val amenities = AmenitiesRepositoryImpl(
        AmenitiesModule.provideApiService(baseUrl, authHeader, headers, language, chucker), amenityDao)
    /**
     * The companies, WelteLin and GarvaRel providers take authHeader before baseUrl; each call
     * follows its own provider's parameter order.
     */
    val companies = CompaniesRepositoryImpl(context,
        CompaniesModule.provideApiService(authHeader, baseUrl, headers, language, chucker), companyDao)
    val community = WelteLinRepositoryImpl(WelteLinModule.provideApiService(authHeader, baseUrl, headers, language, chucker))
    val offices = GarvaRelRepositoryImpl(GarvaRelModule.provideApiService(authHeader, baseUrl, headers, language, chucker))
    val shuttle = ShuttleRepositoryImpl(ShuttleModule.provideApiService(baseUrl, authHeader, headers, language, chucker))
    /**
     * Payment and card DAOs are drawn from paymentDb again, next to the shared user info DAO.
     */
    val payments = PaymentsRepositoryImpl(
        PaymentsModule.provideApiService(baseUrl, authHeader, headers, language, chucker),
        PaymentsModule.provideDao(paymentDb), userInfoDao, PaymentsModule.providePaymentCardsDao(paymentDb))
    /**
     * The web view config service is built from authHeader, headers and chucker only, without the
     * base URL and language interceptors.
     */
    val webIdentity = WebIdentityRepositoryImpl(
        WebIdentityModule.provideApiService(baseUrl, authHeader, headers, language, chucker),
        WebIdentityModule.provideWebViewConfigApiService(authHeader, headers, chucker))
    val updateBlocker = UpdateBlockerRepositoryImpl(
        UpdateBlockerModule.provideApiService(baseUrl, authHeader, headers, language, chucker))
    val mac = MACRepositoryImpl(context, MACModule.provideApiService(baseUrl, authHeader, headers, language, chucker), preferences)
    /**
     * Only the track service also gets NetworkConnectionInterceptor; the repository takes both the
     * user info and buildings services and the shared token provider.
     */
    val track = TrackRepositoryImpl(
        TrackModule.provideApiService(baseUrl, authHeader, headers, language, NetworkConnectionInterceptor(context), chucker),
        preferences, context, userInfoDao, buildingDao, userInfoService, buildingsService, tokenProvider, scope, dispatchers)
}
