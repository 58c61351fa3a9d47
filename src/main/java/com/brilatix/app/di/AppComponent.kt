/*
 * Declares the application-wide Dagger graph: one singleton-scoped component merged from the
 * listed modules and created through a builder that takes the running Application. The component
 * serves three roles. As AndroidInjector<HqoApplication> it injects the application object. By
 * extending the feature InjectionsProvider interfaces it exposes every feature's provision methods
 * from this single graph. Its own methods hand out shared objects and inject framework-created
 * classes that Dagger cannot construct. The builder must receive the Application through
 * bindApplication before build is called, because every binding that depends on Application or its
 * context resolves to that instance.
 */
package com.brilatix.app.di

import android.app.Application
import android.content.SharedPreferences

import com.brilatix.app.HqoApplication
import com.brilatix.app.data.amenities.di.AmenitiesInjectionsProvider
import com.brilatix.app.data.amenities.di.AmenitiesModule
import com.brilatix.app.data.auth.di.AuthInjectionsProvider
import com.brilatix.app.data.auth.di.AuthModule
import com.brilatix.app.data.buildings.di.BuildingsInjectionsProvider
import com.brilatix.app.data.buildings.di.BuildingsModule
import com.brilatix.app.data.weltelin.di.WelteLinInjectionsProvider
import com.brilatix.app.data.weltelin.di.WelteLinModule
import com.brilatix.app.data.companies.di.CompaniesInjectionsProvider
import com.brilatix.app.data.companies.di.CompaniesModule
import com.brilatix.app.data.farms.di.FarmsInjectionsProvider
import com.brilatix.app.data.farms.di.FarmsModule
import com.brilatix.app.data.forgotpassword.di.ForgotPasswordInjectionsProvider
import com.brilatix.app.data.forgotpassword.di.ForgotPasswordModule
import com.brilatix.app.data.homecontent.di.HomeScreenContentInjectionsProvider
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule
import com.brilatix.app.data.localization.di.LocalizationInjectionProvider
import com.brilatix.app.data.localization.di.LocalizationModule
import com.brilatix.app.data.macmanager.di.MACInjectionsProvider
import com.brilatix.app.data.macmanager.di.MACModule
import com.brilatix.app.data.garvarel.di.GarvaRelInjectionsProvider
import com.brilatix.app.data.garvarel.di.GarvaRelModule
import com.brilatix.app.data.opensourcelicenses.di.OpenSourceLicensesInjectionsProvider
import com.brilatix.app.data.opensourcelicenses.di.OpenSourceLicensesModule
import com.brilatix.app.data.payments.di.PaymentInjectionsProvider
import com.brilatix.app.data.payments.di.PaymentsModule
import com.brilatix.app.data.shuttle.di.ShuttleInjectionsProvider
import com.brilatix.app.data.shuttle.di.ShuttleModule
import com.brilatix.app.data.sso.di.SsoInjectionsProvider
import com.brilatix.app.data.sso.di.SsoModule
import com.brilatix.app.data.theme.di.ThemeInjectionsProvider
import com.brilatix.app.data.theme.di.ThemeModule
import com.brilatix.app.data.track.di.TrackInjectionsProvider
import com.brilatix.app.data.track.di.TrackModule
import com.brilatix.app.data.traits.di.TraitInjectionsProvider
import com.brilatix.app.data.traits.di.TraitsModule
import com.brilatix.app.data.updateblocker.di.UpdateBlockerInjectionsProvider
import com.brilatix.app.data.updateblocker.di.UpdateBlockerModule
import com.brilatix.app.data.userinfo.di.UserInfoInjectionsProvider
import com.brilatix.app.data.userinfo.di.UserInfoModule
import com.brilatix.app.data.verify.di.VerifyInjectionsProvider
import com.brilatix.app.data.verify.di.VerifyModule
import com.brilatix.app.data.webidentity.di.WebIdentityInjectionsProvider
import com.brilatix.app.data.webidentity.di.WebIdentityModule
import com.brilatix.app.data.whitelabelbaseurl.di.WhitelabelBaseUrlInjectionsProvider
import com.brilatix.app.data.whitelabelbaseurl.di.WhitelabelBaseUrlModule
import com.brilatix.app.di.info.DefaultModuleCustomizationsProviderImpl
import com.brilatix.app.di.info.ZendeskCredentialsProviderImpl
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.HapticEngine
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.di.SalesforceListener
import com.brilatix.core.modules.brazelistener.BrazeListener
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogInjectionsProvider
import com.brilatix.core.modules.connectivity.warning.v1.di.ConnectivityWarningDialogInjectionsProvider
import com.brilatix.core.modules.connectivity.warning.v2.di.ConnectivityWarningV2PopupInjectionsProvider
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.connectivity.ConnectionMonitorImpl
import com.brilatix.liftoff.di.LiftoffInjectionsProvider
import com.brilatix.liftoff.di.LiftoffModule
import com.brilatix.liftoff.modules.alertbottomsheetdialog.di.LiftoffDialogBottomSheetAlertInjectionsProvider
import com.brilatix.liftoff.modules.alertbottomsheetdialog.di.LiftoffDialogBottomSheetAlertModule
import com.brilatix.liftoff.modules.beacon.BeaconSdkManager
import com.brilatix.liftoff.modules.callinprogress.di.CallInProgressInjectionsProvider
import com.brilatix.liftoff.modules.callinprogress.di.CallInProgressModule
import com.brilatix.liftoff.modules.favoriteseditor.di.LiftoffFavoritesEditorInjectionsProvider
import com.brilatix.liftoff.modules.favoriteseditor.di.LiftoffFavoritesEditorModule
import com.brilatix.liftoff.modules.homefloor.di.LiftoffHomeFloorInjectionsProvider
import com.brilatix.liftoff.modules.homefloor.di.LiftoffHomeFloorModule
import com.brilatix.liftoff.modules.landingpage.di.LiftoffLandingPageInjectionsProvider
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainInjectionProvider
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainModule
import com.brilatix.liftoff.modules.registration.di.LiftoffRegistrationInjectionsProvider
import com.brilatix.liftoff.modules.registration.di.LiftoffRegistrationModule
import com.brilatix.liftoff.modules.settings.di.LiftoffSettingsInjectionsProvider
import com.brilatix.liftoff.modules.settings.di.LiftoffSettingsModule
import com.brilatix.liftoff.modules.warning.di.WarningInjectionsProvider
import com.brilatix.liftoff.modules.warning.di.WarningModule
import com.brilatix.zensarix.data.organizations.di.OrganizationModule
import com.brilatix.zensarix.modules.action.di.TakeActionInjectionsProvider
import com.brilatix.zensarix.modules.action.di.TakeActionModule
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsInjectionsProvider
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsModule
import com.brilatix.zensarix.modules.parent.di.ZensarixParentInjectionsProvider
import com.brilatix.zensarix.modules.parent.di.ZensarixParentModule
import com.brilatix.zensarix.modules.reportincident.di.ReportIncidentInjectionsProvider
import com.brilatix.zensarix.modules.reportincident.di.ReportIncidentModule
import com.brilatix.zensarix.modules.reports.di.ReportsInjectionsProvider
import com.brilatix.zensarix.modules.reports.di.ReportsModule
import com.brilatix.miniappsdk.di.MiniAppProxyModule
import com.brilatix.miniappsdk.modules.officerequirements.di.OfficeRequirementsModule
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponent
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodModule
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.data.macmanager.salto.di.SaltoModule
import com.brilatix.mobileaccess.data.macmanager.stid.di.StidModule
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessInjectionsProvider
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessModule
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchInjectionsProvider
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchModule
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetInjectionsProvider
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetModule
import com.brilatix.mobileaccess.modules.card.di.CardInjectionsProvider
import com.brilatix.mobileaccess.modules.card.di.CardModule
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedInjectionsProvider
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedModule
import com.brilatix.mobileaccess.modules.genea.di.GeneaInjectionsProvider
import com.brilatix.mobileaccess.modules.genea.di.GeneaModule
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeInjectionsProvider
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeModule
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardInjectionsProvider
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardModule
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinInjectionsProvider
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinModule
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterInjectionsProvider
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterModule
import com.brilatix.mobileaccess.modules.mobileqr.di.MobileQrInjectionsProvider
import com.brilatix.mobileaccess.modules.mobileqr.di.MobileQrModule
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentInjectionsProvider
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentModule
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessInjectionsProvider
import com.brilatix.mobileaccess.modules.salto.di.SaltoJustinInjectionsProvider
import com.brilatix.mobileaccess.modules.salto.di.SaltoJustinModule
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardInjectionsProvider
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardModule
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.ZalmeLiaInjectionsProvider
import com.brilatix.modules.weltelin.di.WelteLinViewModule
import com.brilatix.modules.communityforumemail.di.WelteLinEmailModule
import com.brilatix.modules.communityforumpost.comments.di.WelteLinPostCommentsModule
import com.brilatix.modules.communityforumpost.create.di.WelteLinCreatePostModule
import com.brilatix.modules.communityforumpost.details.di.WelteLinPostModule
import com.brilatix.modules.communityforumpost.profile.di.WelteLinPostProfileModule
import com.brilatix.modules.midavo.di.MidaVoModule
import com.brilatix.modules.notificationssettings.v1.di.NotificationsSettingsV1Module
import com.brilatix.modules.profile.v2.di.NewProfileModule
import com.brilatix.modules.shuttle.inboundoutbound.di.PathModule
import com.brilatix.modules.shuttle.paths.di.PathsModule
import com.brilatix.modules.shuttle.routeinfo.di.RouteInfoModule
import com.brilatix.modules.shuttle.routes.di.RoutesModule
import com.brilatix.notifications.BrazeNotificationActionsReceiver
import com.brilatix.notifications.CloudMessagingService
import com.brilatix.ixletra.data.di.IxleTraModule
import com.brilatix.ixletra.modules.addaddressdelivery.di.AddAddressDeliveryInjectionsProvider
import com.brilatix.ixletra.modules.addaddressdelivery.di.AddAddressDeliveryModule
import com.brilatix.ixletra.modules.countrypicker.di.CountryPickerInjectionsProvider
import com.brilatix.ixletra.modules.countrypicker.di.CountryPickerModule
import com.brilatix.ixletra.modules.delivery.di.DeliveryInjectionsProvider
import com.brilatix.ixletra.modules.delivery.di.DeliveryModule
import com.brilatix.ixletra.modules.deliverydetails.di.DeliveryDetailsInjectionsProvider
import com.brilatix.ixletra.modules.deliverydetails.di.DeliveryDetailsModule
import com.brilatix.ixletra.modules.inperson.di.InPersonInjectionsProvider
import com.brilatix.ixletra.modules.inperson.di.InPersonModule
import com.brilatix.ixletra.modules.mainmenu.di.MainMenuInjectionsProvider
import com.brilatix.ixletra.modules.mainmenu.di.MainMenuModule
import com.brilatix.ixletra.modules.menu.di.MenuInjectionsProvider
import com.brilatix.ixletra.modules.menu.di.MenuModule
import com.brilatix.ixletra.modules.menuitem.di.MenuItemInjectionsProvider
import com.brilatix.ixletra.modules.menuitem.di.MenuItemModule
import com.brilatix.ixletra.modules.parent.di.IxleTraParentInjectionsProvider
import com.brilatix.ixletra.modules.parent.di.IxleTraParentModule
import com.brilatix.ixletra.modules.pickup.di.PickUpInjectionsProvider
import com.brilatix.ixletra.modules.pickup.di.PickUpModule
import com.brilatix.ixletra.modules.ssoauth.di.SsoAuthInjectionsProvider
import com.brilatix.sso.gecko.di.SsoGeckoWebViewModule
import com.brilatix.utils.gecinaiconsprovider.GecinaIconsProviderImpl
import com.brilatix.utils.miniappsdk.MiniAppWebSDKImpl
import com.brilatix.utils.tokenprovider.TokenProvider
import com.dallanex.kastlecontroller.DallanexSdk
import com.evradex.saltocontroller.data.di.SaltoInjectionsProvider
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class, ApplicationModule::class, ThemeModule::class,
        BuildingsModule::class, TraitsModule::class, CompaniesModule::class,
        AmenitiesModule::class, AuthModule::class, ForgotPasswordModule::class, VerifyModule::class,
        FarmsModule::class, PaymentsModule::class, UserInfoModule::class, HomeScreenContentModule::class,
        MiniAppProxyModule::class, LocalizationModule::class, PaymentMethodModule::class, OfficeRequirementsModule::class,
        MobileAccessModule::class, StidModule::class, CardModule::class, MobileAccessSwitchModule::class,
        MobileAccessParentModule::class, MACModule::class, WelteLinModule::class, ZensarixParentModule::class,
        TakeActionModule::class, ReportsModule::class, ReportIncidentModule::class, EmergencyOptionsModule::class,
        WelteLinViewModule::class, WelteLinPostModule::class,
        WelteLinCreatePostModule::class, WelteLinPostCommentsModule::class,
        WelteLinPostProfileModule::class, WelteLinEmailModule::class,
        IxleTraModule::class, IxleTraParentModule::class, DeliveryModule::class, DeliveryDetailsModule::class,
        MainMenuModule::class, MenuModule::class,
        MenuItemModule::class, PickUpModule::class, InPersonModule::class,
        MidaVoModule::class,
        NotificationsSettingsV1Module::class,
        OrganizationModule::class,
        OpenSourceLicensesModule::class,
        AddAddressDeliveryModule::class,
        CountryPickerModule::class,
        WhitelabelBaseUrlModule::class,
        TrackModule::class,
        DallanexPinModule::class,
        DallanexRegisterModule::class,
        DallanexCardModule::class,
        ZalmeLiaCardModule::class,
        GarvaRelModule::class,
        ShuttleModule::class,
        RoutesModule::class,
        RouteInfoModule::class,
        PathsModule::class,
        PathModule::class,
        UpdateBlockerModule::class,
        DialogBottomSheetModule::class,
        WebIdentityModule::class,
        SsoModule::class,
        InvitationCodeModule::class,
        CredentialAddedModule::class,
        CoroutinesModule::class,
        SsoGeckoWebViewModule::class,
        LiftoffDialogBottomSheetAlertModule::class,
        LiftoffFavoritesEditorModule::class,
        WarningModule::class,
        LiftoffSettingsModule::class,
        LiftoffHomeFloorModule::class,
        CallInProgressModule::class,
        LiftoffMainModule::class,
        LiftoffRegistrationModule::class,
        LiftoffModule::class,
        NewProfileModule::class,
        SaltoJustinModule::class,
        SaltoModule::class,
        MobileQrModule::class,
        GeneaModule::class
    ]
)
interface AppComponent : AndroidInjector<HqoApplication>,
    HomeScreenContentInjectionsProvider,
    UserInfoInjectionsProvider,
    TraitInjectionsProvider,
    CompaniesInjectionsProvider,
    FarmsInjectionsProvider,
    AmenitiesInjectionsProvider,
    AuthInjectionsProvider,
    ForgotPasswordInjectionsProvider,
    VerifyInjectionsProvider,
    PaymentInjectionsProvider,
    BuildingsInjectionsProvider,
    ThemeInjectionsProvider,
    LocalizationInjectionProvider,
    NoConnectionDialogInjectionsProvider,
    ConnectivityWarningDialogInjectionsProvider,
    ConnectivityWarningV2PopupInjectionsProvider,
    CardInjectionsProvider,
    MobileAccessSwitchInjectionsProvider,
    MobileAccessParentInjectionsProvider,
    MACInjectionsProvider,
    WelteLinInjectionsProvider,
    ZensarixParentInjectionsProvider,
    TakeActionInjectionsProvider,
    ReportsInjectionsProvider,
    ReportIncidentInjectionsProvider,
    EmergencyOptionsInjectionsProvider,
    IxleTraParentInjectionsProvider,
    DeliveryInjectionsProvider,
    DeliveryDetailsInjectionsProvider,
    MainMenuInjectionsProvider,
    PickUpInjectionsProvider,
    MenuInjectionsProvider,
    AddAddressDeliveryInjectionsProvider,
    CountryPickerInjectionsProvider,
    MenuItemInjectionsProvider,
    InPersonInjectionsProvider,
    SsoAuthInjectionsProvider,
    OpenSourceLicensesInjectionsProvider,
    RequestAccessInjectionsProvider,
    DallanexPinInjectionsProvider,
    DallanexRegisterInjectionsProvider,
    WhitelabelBaseUrlInjectionsProvider,
    TrackInjectionsProvider,
    DallanexCardInjectionsProvider,
    ZalmeLiaCardInjectionsProvider,
    ZalmeLiaInjectionsProvider,
    LiftoffLandingPageInjectionsProvider,
    GarvaRelInjectionsProvider,
    ShuttleInjectionsProvider,
    UpdateBlockerInjectionsProvider,
    MobileAccessInjectionsProvider,
    DialogBottomSheetInjectionsProvider,
    WebIdentityInjectionsProvider,
    SsoInjectionsProvider,
    InvitationCodeInjectionsProvider,
    CredentialAddedInjectionsProvider,
    LiftoffDialogBottomSheetAlertInjectionsProvider,
    LiftoffFavoritesEditorInjectionsProvider,
    WarningInjectionsProvider,
    LiftoffSettingsInjectionsProvider,
    LiftoffHomeFloorInjectionsProvider,
    CallInProgressInjectionsProvider,
    LiftoffMainInjectionProvider,
    LiftoffRegistrationInjectionsProvider,
    LiftoffInjectionsProvider,
    SaltoJustinInjectionsProvider,
    SaltoInjectionsProvider,
    MobileQrInjectionsProvider,
    GeneaInjectionsProvider
{

    // Provision method: returns whatever the graph binds for SalesforceListener. With a @Singleton
    // binding every call returns the same object; with an unscoped binding each call builds a new
    // one.
    fun getSalesforceListener(): SalesforceListener

    // Lets code outside the injected classes read the TokenProvider binding. The return type is
    // unqualified, so the graph may hold only one unqualified TokenProvider binding.
    fun getTokenProvider(): TokenProvider

    // Returns the single unqualified SharedPreferences binding. A second unqualified
    // SharedPreferences binding in any module would make this method, and every other injection
    // point of that type, ambiguous at compile time.
    fun getSharedPreferences(): SharedPreferences

    // Exposes the ForceDarklyListener binding to callers that are not themselves injected.
    fun getForceDarklyListener(): ForceDarklyListener

    // Members-injection method: it sets the receiver's @Inject fields and setters on an object the
    // Android framework already created. Those members stay unset until this call runs, so the
    // receiver has to call it before it reads any of them.
    fun injectBrazeNotificationActionsReceiver(receiver: BrazeNotificationActionsReceiver)

    // Same contract as the receiver method above, applied to the messaging service instance. The
    // service must call it before using any injected member.
    fun injectCloudMessagingService(service: CloudMessagingService)

    // Returns the MACManager binding.
    fun getMacManager(): MACManager

    // Returns the PrimaryColorProvider binding.
    fun getPrimaryColorProvider(): PrimaryColorProvider

    // Returns the HapticEngine binding.
    fun getHapticEngine(): HapticEngine

    // The return type is the concrete ZendeskCredentialsProviderImpl class. The graph needs a
    // binding, or an @Inject constructor, for that exact class; a binding that only exposes an
    // interface it implements would not satisfy this method.
    fun getZendeskCredentialsProvider(): ZendeskCredentialsProviderImpl

    // Like the method above, this asks for the concrete GecinaIconsProviderImpl type, so the
    // binding must be for that class itself.
    fun getGecinaIconsProvider(): GecinaIconsProviderImpl

    // Returns the BrazeListener binding.
    fun getBrazeListener(): BrazeListener

    // Returns the Application bound through the builder's bindApplication, so it is the same
    // object that was passed there, not a copy.
    fun context(): Application

    // Returns the only unqualified CoroutineScope in the graph. Work launched in it lives as long
    // as that scope does, not as long as any caller.
    fun getCoroutineScope(): CoroutineScope

    // Returns the LocalLoggerListener binding.
    fun getLocalLoggerListener(): LocalLoggerListener

    // Returns the BeaconSdkManager binding.
    fun getBeaconSdkManager(): BeaconSdkManager

    // Requests the concrete ConnectionMonitorImpl class rather than an interface, so a binding for
    // that class must exist.
    fun getConnectionMonitor(): ConnectionMonitorImpl

    // Returns the FontsProvider binding.
    fun getFontsProvider(): FontsProvider

    // Returns the DispatchersProvider binding. Coroutine code built from this graph and code
    // calling this method get dispatchers from the same source whenever the binding is
    // singleton-scoped.
    fun getDispatchersProvider(): DispatchersProvider

    // Returns the ZalmeLiaSdk binding.
    fun getZalmeLiaSdk(): ZalmeLiaSdk

    // Returns the ColorsProvider binding.
    fun getColorsProvider(): ColorsProvider

    // Requests the concrete MiniAppWebSDKImpl class, so the graph must bind that class directly.
    fun getMiniAppWebSdk(): MiniAppWebSDKImpl

    // Returns the DallanexSdk binding.
    fun getDallanexSdk(): DallanexSdk

    // Returns the NavigationCommandHandler binding.
    fun getNavigationCommandHandler(): NavigationCommandHandler

    // Requests the concrete DefaultModuleCustomizationsProviderImpl class, so the graph must bind
    // that class directly.
    fun getDefaultModuleCustomizationsProvider(): DefaultModuleCustomizationsProviderImpl

    // Returns the EmbraceEventsListener binding.
    fun getEmbraceEventsListener(): EmbraceEventsListener

    // The payment method dialog's subcomponent (PaymentMethodModule's bindings).
    fun paymentMethodComponent(): PaymentMethodComponent

    // Dagger generates this builder's implementation, reached through the generated
    // DaggerAppComponent class. The usual chain is builder().bindApplication(app).build(). Because
    // this interface declares no module setters, the generated code instantiates every module on
    // its own.
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun bindApplication(application: Application): Builder

        fun build(): AppComponent
    }
}
