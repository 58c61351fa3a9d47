/*
 * Wires the app's dependency graph for Dagger: `@Binds` methods map shared interfaces to their
 * implementations, and `@Provides` methods in the companion object build HTTP interceptors, the
 * Chucker inspector and Android system services. Bindings marked `@Singleton` give one instance
 * per component, while the other `@Binds` entries add no scope of their own. Inputs such as
 * `SharedPreferences`, the DAOs, `AuthRepository`, `CoroutineScope` and `DispatchersProvider` are
 * not created here and must be bound elsewhere in the same graph. Most interceptors are exposed
 * under their concrete class types, so consumers inject them by class rather than through an
 * interface.
 */
package com.brilatix.app.di

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.di.haptic.HapticEngineImpl
import com.brilatix.app.di.info.ContactUsFlowListenerImpl
import com.brilatix.app.di.info.DefaultBuildingProviderImpl
import com.brilatix.app.di.info.DefaultBuildingUuidProviderImpl
import com.brilatix.app.di.info.DefaultModuleCustomizationsProviderImpl
import com.brilatix.app.di.info.EmbraceEventsListenerImpl
import com.brilatix.app.di.info.LiftoffApiServiceInfoProviderImpl
import com.brilatix.app.di.info.ZensarixKeysProviderImpl
import com.brilatix.app.di.info.LocalLoggerListenerImpl
import com.brilatix.app.di.info.MiniAppHostInfoProviderImpl
import com.brilatix.app.di.info.MiniAppProxyInfoProviderImpl
import com.brilatix.app.di.info.MiniAppProxyOfficeApiServiceInfoProviderImpl
import com.brilatix.app.di.info.MiniAppProxyPaymentsApiServiceInfoProviderImpl
import com.brilatix.app.di.info.MiniAppWebIdentifyProviderImpl
import com.brilatix.app.di.info.MobileAccessApiServiceInfoProviderImpl
import com.brilatix.app.di.info.IxleTraApiServiceInfoProviderImpl
import com.brilatix.app.di.info.OrganizationApiServiceInfoProviderImpl
import com.brilatix.app.di.info.SalesforceListenerImpl
import com.brilatix.app.di.info.SaltoApiServiceInfoProviderImpl
import com.brilatix.app.di.info.TrackEventListenerImpl
import com.brilatix.app.di.info.UserUuidInfoProviderImpl
import com.brilatix.app.di.info.ZendeskCredentialsProviderImpl
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor
import com.brilatix.app.interceptors.EmptyBodyInterceptor
import com.brilatix.app.interceptors.HqoBuildingHeaderInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.HapticEngine
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.di.SalesforceListener
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.interceptors.NetworkConnectionInterceptor
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.brazelistener.BrazeListener
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.connectivity.ConnectionMonitor
import com.brilatix.core.utils.connectivity.ConnectionMonitorImpl
import com.brilatix.liftoff.di.LiftoffApiServiceInfoProvider
import com.brilatix.liftoff.modules.beacon.BeaconManagerInterface
import com.brilatix.liftoff.modules.beacon.BeaconSdkManager
import com.brilatix.zensarix.data.di.ZensarixKeysProvider
import com.brilatix.zensarix.data.organizations.di.OrganizationApiServiceInfoProvider
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessApiServiceInfoProvider
import com.brilatix.modules.brazelistenter.BrazeListenerImpl
import com.brilatix.modules.forcedarklylistener.ForceDarklyListenerImpl
import com.brilatix.modules.locallogger.details.utils.ExportLogsHelper
import com.brilatix.modules.navigation.command.NavigationCommandHandlerImpl
import com.brilatix.modules.navigation.command.NavigationCommandRouter
import com.brilatix.modules.navigation.command.NavigationCommandRouterImpl
import com.brilatix.modules.primarycolorprovider.PrimaryColorProviderImpl
import com.brilatix.ixletra.data.di.IxleTraApiServiceInfoProvider
import com.brilatix.services.AuthRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.colorsprovider.ColorsProviderImpl
import com.brilatix.utils.fontprovider.FontsProviderImpl
import com.brilatix.utils.gecinaiconsprovider.GecinaIconsProviderImpl
import com.brilatix.utils.miniappsdk.MiniAppWebSDKImpl
import com.brilatix.utils.tokenprovider.TokenProvider
import com.brilatix.utils.tokenprovider.TokenProviderImpl
import com.dallanex.kastlecontroller.DallanexInterface
import com.dallanex.kastlecontroller.DallanexSdk
import com.evradex.saltocontroller.data.di.SaltoApiServiceInfoProvider
import com.ixtarex.stidcontroller.StidApiServiceInfoProviderImpl
import com.ixtarex.stidcontroller.di.StidApiServiceInfoProvider
import com.zalmelia.swiftconnectcontroller.SCInterface
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
abstract class ApplicationModule {

    @Binds
    @Singleton
    abstract fun bindSalesforceListener(salesforceListener: SalesforceListenerImpl): SalesforceListener

    @Binds
    @Singleton
    abstract fun bindEmbraceEventsListener(eventsListener: EmbraceEventsListenerImpl): EmbraceEventsListener

    /**
     * No scope is set here, so whether injection sites share one instance depends only on how
     * `IxleTraApiServiceInfoProviderImpl` itself is annotated.
     */
    @Binds
    abstract fun bindIxleTraApiServiceInfoProvider(apiServiceInfoProvider: IxleTraApiServiceInfoProviderImpl): IxleTraApiServiceInfoProvider

    @Binds
    abstract fun bindSaltoApiServiceInfoProvider(apiServiceInfoProvider: SaltoApiServiceInfoProviderImpl): SaltoApiServiceInfoProvider

    @Binds
    abstract fun bindLiftoffApiServiceInfoProvider(apiServiceInfoProvider: LiftoffApiServiceInfoProviderImpl): LiftoffApiServiceInfoProvider

    @Binds
    abstract fun bindSCInterface(zalmeLiaSdk: ZalmeLiaSdk): SCInterface

    @Binds
    abstract fun bindOrganizationApiServiceInfoProvider(apiServiceInfoProvider: OrganizationApiServiceInfoProviderImpl): OrganizationApiServiceInfoProvider

    @Binds
    abstract fun bindDefaultModuleCustomizationsProvider(defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProviderImpl): DefaultModuleCustomizationsProvider

    @Binds
    abstract fun bindMiniAppWebIdentifyProvider(webIdentifyProvider: MiniAppWebIdentifyProviderImpl): MiniAppWebIdentifyProvider

    @Binds
    abstract fun bindContactUsFlowListener(contactUsFlowListener: ContactUsFlowListenerImpl): ContactUsFlowListener

    @Binds
    abstract fun bindUserUuidProvider(userUuidProvider: UserUuidInfoProviderImpl): UserUuidProvider

    @Binds
    @Named("ProxyApiServiceProvider")
    abstract fun bindProxyApiServiceProvider(apiServiceInfoProvider: MiniAppProxyInfoProviderImpl): ProxyApiServiceInfoProvider

    @Binds
    @Named("PaymentMethodApiServiceProvider")
    abstract fun bindPaymentMethodApiServiceProvider(apiServiceInfoProvider: MiniAppProxyPaymentsApiServiceInfoProviderImpl): ProxyApiServiceInfoProvider

    @Binds
    @Named("OfficeRequirementsApiServiceProvider")
    abstract fun bindOfficeRequirementsApiServiceProvider(apiServiceInfoProvider: MiniAppProxyOfficeApiServiceInfoProviderImpl): ProxyApiServiceInfoProvider

    /**
     * Scoped, so the mini-app host info is created once per component and shared by every mini-app
     * consumer.
     */
    @Binds
    @Singleton
    abstract fun bindMiniAppHostInfoProvider(hostInfoProvider: MiniAppHostInfoProviderImpl): MiniAppHostInfoProvider

    /**
     * `MiniAppProxyInfoProviderImpl` is also bound to `ProxyApiServiceInfoProvider` under
     * `"ProxyApiServiceProvider"`. Because neither binding has a scope, the two requests can
     * receive separate instances unless the class declares its own scope.
     */
    @Binds
    abstract fun bindMiniAppProxyInfoProvider(proxyInfoProvider: MiniAppProxyInfoProviderImpl): MiniAppProxyInfoProvider

    @Binds
    abstract fun bindZendeskCredentialsProvider(zendeskCredentialsProvider: ZendeskCredentialsProviderImpl): ZendeskCredentialsProvider

    /**
     * A single `TokenProvider` is shared, including the one that `provideAuthHeaderInterceptor`
     * receives, so all token reads and writes go through one object.
     */
    @Binds
    @Singleton
    abstract fun bindTokenProvider(provider: TokenProviderImpl): TokenProvider

    /**
     * Exposes the `Application` as the plain `Context` that most providers below take. This
     * requires an `Application` binding to be supplied to the component, and it means every
     * `Context` injected from this graph is the application context, never an Activity.
     */
    @Binds
    abstract fun bindContext(application: Application): Context

    /**
     * The router and the handler are both singletons, so any component that injects them reaches
     * the same instances.
     */
    @Binds
    @Singleton
    abstract fun bindNavigationCommandRouter(router: NavigationCommandRouterImpl): NavigationCommandRouter

    @Binds
    @Singleton
    abstract fun bindNavigationCommandHandler(handler: NavigationCommandHandlerImpl): NavigationCommandHandler

    /**
     * This binding is unscoped, so each injection site may get its own `ConnectionMonitorImpl`.
     */
    @Binds
    abstract fun bindConnectionMonitor(connectionMonitor: ConnectionMonitorImpl): ConnectionMonitor

    @Binds
    @Singleton
    abstract fun bindLocalLoggerListener(listener: LocalLoggerListenerImpl): LocalLoggerListener

    @Binds
    @Singleton
    abstract fun bindBrazeListener(listener: BrazeListenerImpl): BrazeListener

    @Binds
    @Singleton
    abstract fun bindForceDarklyListener(listener: ForceDarklyListenerImpl): ForceDarklyListener

    @Binds
    @Singleton
    abstract fun bindColorsProvider(provider: ColorsProviderImpl): ColorsProvider

    @Binds
    @Singleton
    abstract fun bindFontsProvider(provider: FontsProviderImpl): FontsProvider

    /**
     * `TrackRepositoryImpl` is bound to `TrackRepositoryV2`, while `provideTrackEventListener`
     * depends on the separate `TrackRepository` type, which is bound elsewhere.
     */
    @Binds
    abstract fun bindTrackRepositoryV2(provider: TrackRepositoryImpl): TrackRepositoryV2

    /**
     * Binds the concrete `BeaconSdkManager` to the interface, so it needs an injectable
     * constructor.
     */
    @Binds
    abstract fun bindBeaconManagerInterface(beaconSdkManager: BeaconSdkManager): BeaconManagerInterface

    @Binds
    abstract fun bindDefaultBuildingUuidProvider(
        defaultBuildingUuidProvider: DefaultBuildingUuidProviderImpl
    ): DefaultBuildingUuidProvider

    @Binds
    abstract fun bindDefaultBuildingProvider(
        defaultBuildingProvider: DefaultBuildingProviderImpl
    ): DefaultBuildingProvider

    /**
     * Binds `MACManager` to `MACInterface` with no scope.
     */
    @Binds
    abstract fun bindMACInterface(
        macManager: MACManager
    ): MACInterface

    @Binds
    abstract fun bindExportLogsHelper(
        helper: ExportLogsHelper
    ): ExportLogsHelper

    /**
     * Binds the concrete `DallanexSdk` to `DallanexInterface` with no scope.
     */
    @Binds
    abstract fun bindDallanexInterface(
        dallanexSdk: DallanexSdk
    ): DallanexInterface

    @Binds
    abstract fun bindZensarixKeysProvider(
        zensarixKeysProviderImpl: ZensarixKeysProviderImpl
    ): ZensarixKeysProvider

    @Binds
    abstract fun bindMobileAccessApiServiceInfoProvider(
        apiServiceInfoProvider: MobileAccessApiServiceInfoProviderImpl
    ): MobileAccessApiServiceInfoProvider

    @Binds
    abstract fun bindGecinaIconsProvider(provider: GecinaIconsProviderImpl): GecinaIconsProvider

    /**
     * The implementation class comes from the access-controller package rather than from
     * `di.info`, but it is bound the same way as the other API-info providers.
     */
    @Binds
    abstract fun bindStidApiServiceInfoProvider(apiServiceInfoProvider: StidApiServiceInfoProviderImpl): StidApiServiceInfoProvider

    @Binds
    @Singleton
    abstract fun bindPrimaryColorProvider(provider: PrimaryColorProviderImpl): PrimaryColorProvider

    /**
     * This binding is unscoped, so each consumer of `MiniAppWebSDK` may receive a fresh
     * `MiniAppWebSDKImpl`.
     */
    @Binds
    abstract fun bindMiniAppWebSDK(miniAppWebSdk: MiniAppWebSDKImpl): MiniAppWebSDK

    companion object {

        /**
         * The return type is inferred, so the binding is for `LanguageParameterInterceptor` itself
         * and not for OkHttp's `Interceptor` interface.
         */
        @Provides
        @Singleton
        fun provideLanguageParameterInterceptor(sharedPreferences: SharedPreferences) = LanguageParameterInterceptor(
            sharedPreferences
        )

        /**
         * `showNotification = false` stops Chucker from posting its capture notification, and
         * `ONE_HOUR` makes it discard stored transactions older than one hour.
         */
        @Provides
        @Singleton
        fun provideChuckerCollector(context: Context): ChuckerCollector = ChuckerCollector(
            context = context,
            showNotification = false,
            retentionPeriod = RetentionManager.Period.ONE_HOUR
        )

        /**
         * The interceptor takes the singleton collector from the previous provider, so the
         * notification and retention settings there apply to every request it records.
         */
        @Provides
        @Singleton
        fun provideChuckerInterceptor(
            context: Context,
            chuckerCollector: ChuckerCollector
        ): ChuckerInterceptor {
            // Responses are recorded up to 250000 bytes of body content. Values of the
            // `Authorization` and `bearer` headers are replaced in the stored records, and Chucker
            // reads the response body even when the caller never consumes it.
            return ChuckerInterceptor.Builder(context = context)
                .collector(collector = chuckerCollector)
                .maxContentLength(250000L)
                .redactHeaders("Authorization", "bearer")
                .alwaysReadResponseBody(true)
                .build()
        }

        /**
         * The arguments are declared as (preferences, context) but passed to the constructor as
         * (context, preferences). Because the constructor's order is the one that matters, the two
         * must not be swapped to match each other.
         */
        @Provides
        @Singleton
        fun provideBaseUrlInterceptor(
            sharedPreferences: SharedPreferences,
            context: Context
        ) = BaseUrlInterceptor(context, sharedPreferences)

        /**
         * This interceptor is a singleton that holds the singleton `TokenProvider`, the
         * `AuthRepository` and a `DispatchersProvider`. All requests through one client therefore
         * share the same token state.
         */
        @Provides
        @Singleton
        fun provideAuthHeaderInterceptor(
            context: Context,
            tokenProvider: TokenProvider,
            authRepository: AuthRepository,
            defaultDispatchersProvider: DispatchersProvider
        ) = AuthHeaderInterceptor(
            context,
            tokenProvider,
            authRepository,
            defaultDispatchersProvider
        )

        /**
         * This provider takes no inputs, and the one instance is reused across all clients that
         * inject it.
         */
        @Provides
        @Singleton
        fun provideContentTypeAudienceHeaderInterceptor() = ContentTypeAudienceHeaderInterceptor()

        /**
         * This interceptor receives both DAOs as well as the preferences, so the Room database and
         * `SharedPreferences` bindings must be available in this component.
         */
        @Provides
        @Singleton
        fun provideHqoUniversalHeaderInterceptor(
            context: Context,
            sharedPreferences: SharedPreferences,
            userInfoDao: UserInfoDao,
            buildingsDao: BuildingDao
        ) = HqoUniversalHeaderInterceptor(
            context,
            sharedPreferences,
            userInfoDao,
            buildingsDao
        )

        @Provides
        @Singleton
        fun provideNetworkConnectionInterceptor(context: Context) =
            NetworkConnectionInterceptor(context)

        @Provides
        @Singleton
        fun provideHapticEngine(context: Context): HapticEngine = HapticEngineImpl(context)

        /**
         * This provider takes no inputs and returns a single shared instance, like the
         * content-type interceptor above.
         */
        @Provides
        @Singleton
        fun provideEmptyBodyInterceptor() = EmptyBodyInterceptor()

        /**
         * Uses the same two DAOs as the universal header interceptor but without `Context` or
         * preferences.
         */
        @Provides
        @Singleton
        fun provideHqoBuildingHeaderInterceptor(
            userInfoDao: UserInfoDao,
            buildingsDao: BuildingDao
        ) = HqoBuildingHeaderInterceptor(
            userInfoDao,
            buildingsDao
        )

        /**
         * `getSystemService` returns a nullable `Object`, and the `as` cast turns a null result
         * into an exception at injection time instead of injecting null.
         */
        @Provides
        @Singleton
        fun provideNotificationManager(context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /**
         * Looks up `LocationManager` and casts it in the same way as the notification service, so
         * it has the same exception-on-null behaviour.
         */
        @Provides
        @Singleton
        fun provideLocationManager(context: Context): LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        /**
         * Declares the return type as the `TrackEventListener` interface, so consumers never see
         * `TrackEventListenerImpl`. The unqualified `CoroutineScope` and the `DispatchersProvider`
         * must each have exactly one binding in the graph, or Dagger reports a missing or
         * duplicate binding.
         */
        @Provides
        @Singleton
        fun provideTrackEventListener(
            trackRepository: TrackRepository,
            sharedPreferences: SharedPreferences,
            defaultCoroutinesScope: CoroutineScope,
            defaultDispatchersProvider: DispatchersProvider
        ): TrackEventListener = TrackEventListenerImpl(
            trackRepository,
            sharedPreferences,
            defaultCoroutinesScope,
            defaultDispatchersProvider
        )
    }
}
