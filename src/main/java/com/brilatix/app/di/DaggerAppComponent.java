/*
 * Builds the application's dependency graph and hands it out. builder() takes the Application,
 * AppComponentImpl assigns every provider in its constructor in dependency order, and screen
 * factories create components that read those providers when a fragment, dialog or sheet is
 * injected. Providers wrapped in DoubleCheck.provider create their object on the first get() and
 * return that same object afterwards, for as long as the graph lives. Helper methods such as
 * trackRepositoryImpl() and mACManager() construct a new object on every call. Each screen factory
 * rejects a null argument, and each inject method writes into public fields of its target.
 */
package com.brilatix.app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.selbevia.hidcontroller.hid.HidController;
import com.brilatix.app.HqoApplication;
import com.brilatix.app.data.amenities.database.AmenitiesDatabase;
import com.brilatix.app.data.amenities.database.dao.AmenityDao;
import com.brilatix.app.data.amenities.di.AmenitiesModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.amenities.di.AmenitiesModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.amenities.di.AmenitiesModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.amenities.repositories.AmenitiesRepositoryImpl_Factory;
import com.brilatix.app.data.amenities.services.AmenitiesApiService;
import com.brilatix.app.data.auth.di.AuthModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.auth.di.AuthModule_Companion_ProvideSharedPreferencesFactory;
import com.brilatix.app.data.auth.repositories.AuthRepositoryImpl_Factory;
import com.brilatix.app.data.buildings.database.BuildingsDatabase;
import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.buildings.di.BuildingsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.buildings.di.BuildingsModule_Companion_ProvideBuildingsDaoFactory;
import com.brilatix.app.data.buildings.di.BuildingsModule_Companion_ProvideBuildingsDataBaseFactory;
import com.brilatix.app.data.buildings.repositories.BuildingsPublicRepositoryImpl_Factory;
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService;
import com.brilatix.app.data.weltelin.di.WelteLinModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.weltelin.repositories.WelteLinRepositoryImpl_Factory;
import com.brilatix.app.data.weltelin.services.WelteLinApiService;
import com.brilatix.app.data.companies.database.CompaniesDatabase;
import com.brilatix.app.data.companies.database.dao.CompanyDao;
import com.brilatix.app.data.companies.di.CompaniesModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.companies.di.CompaniesModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.companies.di.CompaniesModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.companies.repositories.CompaniesRepositoryImpl_Factory;
import com.brilatix.app.data.companies.services.CompaniesApiService;
import com.brilatix.app.data.farms.di.FarmsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.farms.repositories.FarmsRepositoryImpl_Factory;
import com.brilatix.app.data.farms.services.FarmsApiService;
import com.brilatix.app.data.forgotpassword.di.ForgotPasswordModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.forgotpassword.repositories.ForgotPasswordRepositoryImpl_Factory;
import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.EventsDao;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao;
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideEventsDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory;
import com.brilatix.app.data.homecontent.repositories.EventsRepositoryImpl_Factory;
import com.brilatix.app.data.homecontent.repositories.HomeScreenContentRepositoryImpl;
import com.brilatix.app.data.homecontent.repositories.PromotedContentRepositoryImpl_Factory;
import com.brilatix.app.data.homecontent.repositories.UniversalContentRepositoryImpl_Factory;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;
import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl_Factory;
import com.brilatix.app.data.macmanager.di.MACModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.macmanager.repositories.MACRepositoryImpl_Factory;
import com.brilatix.app.data.macmanager.services.MACApiService;
import com.brilatix.app.data.garvarel.di.GarvaRelModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.garvarel.repositories.GarvaRelRepositoryImpl_Factory;
import com.brilatix.app.data.opensourcelicenses.repositories.OpenSourceLicensesRepositoryImpl_Factory;
import com.brilatix.app.data.payments.database.PaymentDatabase;
import com.brilatix.app.data.payments.database.dao.PaymentCardDao;
import com.brilatix.app.data.payments.database.dao.PaymentDao;
import com.brilatix.app.data.payments.di.PaymentsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.payments.di.PaymentsModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.payments.di.PaymentsModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.payments.di.PaymentsModule_Companion_ProvidePaymentCardsDaoFactory;
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl_Factory;
import com.brilatix.app.data.payments.services.PaymentsApiService;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao;
import com.brilatix.app.data.shuttle.di.ShuttleModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.shuttle.repositories.ShuttleRepositoryImpl_Factory;
import com.brilatix.app.data.shuttle.services.ShuttleApiService;
import com.brilatix.app.data.sso.di.SsoModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.sso.repositories.SsoRepositoryImpl_Factory;
import com.brilatix.app.data.sso.services.SsoApiService;
import com.brilatix.app.data.theme.database.ThemeDatabase;
import com.brilatix.app.data.theme.database.dao.ThemeDao;
import com.brilatix.app.data.theme.di.ThemeModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.theme.di.ThemeModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.theme.di.ThemeModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.theme.repositories.ThemeRepositoryImpl_Factory;
import com.brilatix.app.data.theme.services.ThemeApiService;
import com.brilatix.app.data.track.di.TrackModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl;
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl_Factory;
import com.brilatix.app.data.track.services.TrackApiService;
import com.brilatix.app.data.traits.database.UtilityButtonsDatabase;
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;
import com.brilatix.app.data.traits.di.TraitsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.traits.di.TraitsModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.traits.di.TraitsModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl_Factory;
import com.brilatix.app.data.traits.services.UtilityButtonsApiService;
import com.brilatix.app.data.updateblocker.di.UpdateBlockerModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.updateblocker.repositories.UpdateBlockerRepositoryImpl_Factory;
import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService;
import com.brilatix.app.data.userinfo.database.UserInfoDatabase;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.di.UserInfoModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.userinfo.di.UserInfoModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.userinfo.di.UserInfoModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.userinfo.repositories.UserInfoRepositoryImpl_Factory;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;
import com.brilatix.app.data.verify.di.VerifyModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.verify.repositories.VerifyRepositoryImpl_Factory;
import com.brilatix.app.data.webidentity.di.WebIdentityModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.webidentity.di.WebIdentityModule_Companion_ProvideWebViewConfigApiServiceFactory;
import com.brilatix.app.data.webidentity.repositories.WebIdentityRepositoryImpl_Factory;
import com.brilatix.app.data.webidentity.services.WebIdentityApiService;
import com.brilatix.app.data.webidentity.services.WebViewConfigApiService;
import com.brilatix.app.data.whitelabelbaseurl.di.WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.whitelabelbaseurl.repositories.WhitelabelBaseUrlRepositoryImpl_Factory;
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService;
import com.brilatix.app.di.info.ContactUsFlowListenerImpl;
import com.brilatix.app.di.info.DefaultBuildingProviderImpl;
import com.brilatix.app.di.info.DefaultBuildingUuidProviderImpl;
import com.brilatix.app.di.info.DefaultBuildingUuidProviderImpl_Factory;
import com.brilatix.app.di.info.DefaultModuleCustomizationsProviderImpl;
import com.brilatix.app.di.info.EmbraceEventsListenerImpl_Factory;
import com.brilatix.app.di.info.LiftoffApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.ZensarixKeysProviderImpl;
import com.brilatix.app.di.info.LocalLoggerListenerImpl_Factory;
import com.brilatix.app.di.info.MiniAppHostInfoProviderImpl_Factory;
import com.brilatix.app.di.info.MiniAppProxyInfoProviderImpl_Factory;
import com.brilatix.app.di.info.MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.MiniAppProxyPaymentsApiServiceInfoProviderImpl;
import com.brilatix.app.di.info.MiniAppWebIdentifyProviderImpl_Factory;
import com.brilatix.app.di.info.MobileAccessApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.IxleTraApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.OrganizationApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.SalesforceListenerImpl_Factory;
import com.brilatix.app.di.info.SaltoApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.UserUuidInfoProviderImpl;
import com.brilatix.app.di.info.ZendeskCredentialsProviderImpl;
import com.brilatix.app.di.info.ZendeskCredentialsProviderImpl_Factory;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor;
import com.brilatix.app.interceptors.EmptyBodyInterceptor;
import com.brilatix.app.interceptors.HqoBuildingHeaderInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;
import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory;
import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.di.HapticEngine;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.di.NavigationCommandHandler;
import com.brilatix.core.di.SalesforceListener;
import com.brilatix.core.di.TrackEventListener;
import com.brilatix.core.interceptors.NetworkConnectionInterceptor;
import com.brilatix.core.modules.brazelistener.BrazeListener;
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponent;
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter;
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment;
import com.brilatix.core.modules.connectivity.warning.v1.contract.ConnectivityWarningDialogContract;
import com.brilatix.core.modules.connectivity.warning.v1.di.ConnectivityWarningDialogFragmentComponent;
import com.brilatix.core.modules.connectivity.warning.v1.presenter.ConnectivityWarningDialogPresenter_Factory;
import com.brilatix.core.modules.connectivity.warning.v1.router.ConnectivityWarningDialogRouter_Factory;
import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment;
import com.brilatix.core.modules.connectivity.warning.v2.di.ConnectivityWarningV2PopupComponent;
import com.brilatix.core.modules.connectivity.warning.v2.presenter.ConnectivityWarningV2PopupPresenter;
import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.utils.connectivity.ConnectionMonitorImpl;
import com.brilatix.liftoff.di.LiftoffModule_Companion_ProvideApiServiceFactory;
import com.brilatix.liftoff.modules.alertbottomsheetdialog.di.LiftoffDialogBottomSheetAlertComponent;
import com.brilatix.liftoff.modules.alertbottomsheetdialog.view.LiftoffBottomSheetAlertDialog;
import com.brilatix.liftoff.modules.beacon.BeaconSdkManager;
import com.brilatix.liftoff.modules.callinprogress.di.CallInProgressComponent;
import com.brilatix.liftoff.modules.callinprogress.view.CallInProgressFragment;
import com.brilatix.liftoff.modules.favoriteseditor.di.LiftoffFavoritesEditorComponent;
import com.brilatix.liftoff.modules.favoriteseditor.view.FavoritesEditorFragment;
import com.brilatix.liftoff.modules.homefloor.di.LiftoffHomeFloorComponent;
import com.brilatix.liftoff.modules.homefloor.view.LiftoffHomeFloorFragment;
import com.brilatix.liftoff.modules.landingpage.di.LiftoffLandingPageComponent;
import com.brilatix.liftoff.modules.landingpage.view.LiftoffLandFragment;
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainComponent;
import com.brilatix.liftoff.modules.liftoffmain.presenter.LiftoffMainPresenter;
import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment;
import com.brilatix.liftoff.modules.registration.di.LiftoffRegistrationComponent;
import com.brilatix.liftoff.modules.registration.view.LiftoffRegistrationFragment;
import com.brilatix.liftoff.modules.settings.di.LiftoffSettingsComponent;
import com.brilatix.liftoff.modules.settings.view.LiftoffSettingsFragment;
import com.brilatix.liftoff.modules.warning.di.WarningComponent;
import com.brilatix.liftoff.modules.warning.view.WarningFragment;
import com.brilatix.liftoff.repositories.LiftoffRepositoryImpl;
import com.brilatix.liftoff.services.LiftoffApiService;
import com.brilatix.liftoff.services.LiftoffRepository;
import com.brilatix.zensarix.data.organizations.di.OrganizationModule_Companion_ProvideApiServiceFactory;
import com.brilatix.zensarix.data.organizations.repositories.OrganizationRepositoryImpl_Factory;
import com.brilatix.zensarix.data.organizations.services.OrganizationApiService;
import com.brilatix.zensarix.modules.action.di.TakeActionComponent;
import com.brilatix.zensarix.modules.action.presenter.TakeActionPresenter;
import com.brilatix.zensarix.modules.action.router.TakeActionRouter;
import com.brilatix.zensarix.modules.action.view.TakeActionFragment;
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsComponent;
import com.brilatix.zensarix.modules.emergencyoptions.presenter.EmergencyOptionsPresenter;
import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment;
import com.brilatix.zensarix.modules.parent.di.ZensarixParentComponent;
import com.brilatix.zensarix.modules.parent.presenter.ZensarixParentPresenter;
import com.brilatix.zensarix.modules.parent.router.ZensarixParentRouter;
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment;
import com.brilatix.zensarix.modules.reportincident.di.ReportIncidentComponent;
import com.brilatix.zensarix.modules.reportincident.presenter.ReportIncidentPresenter;
import com.brilatix.zensarix.modules.reportincident.router.ReportIncidentRouter;
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment;
import com.brilatix.zensarix.modules.reports.di.ReportsComponent;
import com.brilatix.zensarix.modules.reports.presenter.ReportsPresenter;
import com.brilatix.zensarix.modules.reports.router.ReportsRouter;
import com.brilatix.zensarix.modules.reports.view.ReportsFragment;
import com.brilatix.zensarix.services.OrganizationRepository;
import com.brilatix.miniappsdk.MiniAppProxyManager;
import com.brilatix.miniappsdk.OfficeRequirementsProxyManager;
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider;
import com.brilatix.miniappsdk.data.api.MiniAppProxyManagerImpl_Factory;
import com.brilatix.miniappsdk.data.api.OfficeRequirementsProxyManagerImpl_Factory;
import com.brilatix.miniappsdk.data.repositories.OfficeRequestsRepositoryImpl_Factory;
import com.brilatix.miniappsdk.data.repositories.PaymentMethodRepositoryImpl;
import com.brilatix.miniappsdk.di.MiniAppProxyModule_Companion_ProvideApiServiceFactory;
import com.brilatix.miniappsdk.modules.officerequirements.di.OfficeRequirementsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponent;
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodModule;
import com.brilatix.miniappsdk.modules.payment.presenter.PaymentMethodPresenter;
import com.brilatix.miniappsdk.modules.payment.router.PaymentMethodRouter;
import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment;
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository;
import com.brilatix.miniappsdk.repository.MiniAppProxyRepositoryImpl_Factory;
import com.brilatix.miniappsdk.services.MiniAppProxyService;
import com.brilatix.miniappsdk.services.OfficeProxyApiService;
import com.brilatix.miniappsdk.services.OfficeRequestsRepository;
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager;
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager;
import com.brilatix.mobileaccess.data.macmanager.manager.OpenpathManager;
import com.brilatix.mobileaccess.data.macmanager.manager.StidManager;
import com.brilatix.mobileaccess.data.macmanager.salto.di.SaltoModule_Companion_ProvideApiServiceFactory;
import com.brilatix.mobileaccess.data.macmanager.salto.di.SaltoModule_ContributeSaltoBootReceiver;
import com.brilatix.mobileaccess.data.macmanager.salto.di.SaltoModule_ContributeSaltoRenewKeyReceiver;
import com.brilatix.mobileaccess.data.macmanager.stid.di.StidModule_Companion_ProvideApiServiceFactory;
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessModule_Companion_ProvideApiServiceFactory;
import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl;
import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService;
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponent;
import com.brilatix.mobileaccess.modules._switch.presenter.MobileAccessSwitchPresenter;
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment;
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponent;
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog;
import com.brilatix.mobileaccess.modules.bottomsheetdialog.presenter.DialogBottomSheetPresenter;
import com.brilatix.mobileaccess.modules.card.di.CardComponent;
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter;
import com.brilatix.mobileaccess.modules.card.view.CardFragment;
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponent;
import com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter.CredentialAddedPresenter;
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog;
import com.brilatix.mobileaccess.modules.genea.di.GeneaComponent;
import com.brilatix.mobileaccess.modules.genea.presenter.GeneaPresenter;
import com.brilatix.mobileaccess.modules.genea.router.GeneaRouter;
import com.brilatix.mobileaccess.modules.genea.view.GeneaFragment;
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponent;
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter;
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment;
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardComponent;
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter;
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment;
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponent;
import com.brilatix.mobileaccess.modules.dallanex.pin.presenter.DallanexPinPresenter;
import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment;
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponent;
import com.brilatix.mobileaccess.modules.dallanex.register.presenter.DallanexRegisterPresenter;
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment;
import com.brilatix.mobileaccess.modules.mobileqr.di.MobileQrComponent;
import com.brilatix.mobileaccess.modules.mobileqr.presenter.MobileQrPresenter;
import com.brilatix.mobileaccess.modules.mobileqr.view.MobileQrFragment;
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponent;
import com.brilatix.mobileaccess.modules.parent.presenter.MobileAccessParentPresenter;
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment;
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponent;
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter;
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment;
import com.brilatix.mobileaccess.modules.salto.di.SaltoJustinComponent;
import com.brilatix.mobileaccess.modules.salto.presenter.SaltoJustinPresenter;
import com.brilatix.mobileaccess.modules.salto.router.SaltoJustinRouter;
import com.brilatix.mobileaccess.modules.salto.view.SaltoJustinFragment;
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponent;
import com.brilatix.mobileaccess.modules.zalmelia.card.presenter.ZalmeLiaCardPresenter;
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment;
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCMobileAccessComponent;
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter;
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment;
import com.brilatix.modules.brazelistenter.BrazeListenerImpl_Factory;
import com.brilatix.modules.forcedarklylistener.ForceDarklyListenerImpl_Factory;
import com.brilatix.modules.navigation.command.NavigationCommandHandlerImpl_Factory;
import com.brilatix.modules.navigation.command.NavigationCommandRouter;
import com.brilatix.modules.navigation.command.NavigationCommandRouterImpl_Factory;
import com.brilatix.modules.primarycolorprovider.PrimaryColorProviderImpl_Factory;
import com.brilatix.notifications.BrazeNotificationActionsReceiver;
import com.brilatix.notifications.CloudMessagingService;
import com.brilatix.ixletra.data.di.IxleTraModule_Companion_ProvideApiServiceFactory;
import com.brilatix.ixletra.data.repositories.IxleTraRepositoryImpl;
import com.brilatix.ixletra.data.services.IxleTraApiService;
import com.brilatix.ixletra.modules.addaddressdelivery.di.AddAddressDeliveryComponent;
import com.brilatix.ixletra.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter;
import com.brilatix.ixletra.modules.addaddressdelivery.router.AddAddressDeliveryRouter;
import com.brilatix.ixletra.modules.addaddressdelivery.view.AddAddressDeliveryFragment;
import com.brilatix.ixletra.modules.countrypicker.di.CountryPickerComponent;
import com.brilatix.ixletra.modules.countrypicker.presenter.CountryPickerPresenter;
import com.brilatix.ixletra.modules.countrypicker.view.CountryPickerBottomSheet;
import com.brilatix.ixletra.modules.delivery.di.DeliveryComponent;
import com.brilatix.ixletra.modules.delivery.presenter.DeliveryPresenter;
import com.brilatix.ixletra.modules.delivery.router.DeliveryRouter;
import com.brilatix.ixletra.modules.delivery.view.DeliveryFragment;
import com.brilatix.ixletra.modules.deliverydetails.di.DeliveryDetailsComponent;
import com.brilatix.ixletra.modules.deliverydetails.presenter.DeliveryDetailsPresenter;
import com.brilatix.ixletra.modules.deliverydetails.router.DeliveryDetailsRouter;
import com.brilatix.ixletra.modules.deliverydetails.view.DeliveryDetailsFragment;
import com.brilatix.ixletra.modules.inperson.di.InPersonComponent;
import com.brilatix.ixletra.modules.inperson.presenter.InPersonPresenter;
import com.brilatix.ixletra.modules.inperson.router.InPersonRouter;
import com.brilatix.ixletra.modules.inperson.view.InPersonFragment;
import com.brilatix.ixletra.modules.mainmenu.di.MainMenuComponent;
import com.brilatix.ixletra.modules.mainmenu.presenter.MainMenuPresenter;
import com.brilatix.ixletra.modules.mainmenu.router.MainMenuRouter;
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment;
import com.brilatix.ixletra.modules.menu.di.MenuComponent;
import com.brilatix.ixletra.modules.menu.presenter.MenuPresenter;
import com.brilatix.ixletra.modules.menu.router.MenuRouter;
import com.brilatix.ixletra.modules.menu.view.MenuFragment;
import com.brilatix.ixletra.modules.menuitem.di.MenuItemComponent;
import com.brilatix.ixletra.modules.menuitem.presenter.MenuItemPresenter;
import com.brilatix.ixletra.modules.menuitem.router.MenuItemRouter;
import com.brilatix.ixletra.modules.menuitem.view.MenuItemFragment;
import com.brilatix.ixletra.modules.parent.di.IxleTraParentComponent;
import com.brilatix.ixletra.modules.parent.presenter.IxleTraParentPresenter;
import com.brilatix.ixletra.modules.parent.router.IxleTraParentRouter;
import com.brilatix.ixletra.modules.parent.view.IxleTraParentFragment;
import com.brilatix.ixletra.modules.pickup.di.PickUpComponent;
import com.brilatix.ixletra.modules.pickup.presenter.PickUpPresenter;
import com.brilatix.ixletra.modules.pickup.router.PickUpRouter;
import com.brilatix.ixletra.modules.pickup.view.PickUpFragment;
import com.brilatix.ixletra.modules.ssoauth.di.SsoAuthComponent;
import com.brilatix.ixletra.modules.ssoauth.presenter.SsoAuthPresenter;
import com.brilatix.ixletra.modules.ssoauth.router.SsoAuthRouter;
import com.brilatix.ixletra.modules.ssoauth.view.SsoAuthFragment;
import com.brilatix.services.AmenitiesRepository;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.WelteLinRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.EventsRepository;
import com.brilatix.services.FarmsRepository;
import com.brilatix.services.ForgotPasswordRepository;
import com.brilatix.services.MACRepository;
import com.brilatix.services.GarvaRelRepository;
import com.brilatix.services.OpenSourceLicensesRepository;
import com.brilatix.services.PaymentsRepository;
import com.brilatix.services.PromotedContentRepository;
import com.brilatix.services.ShuttleRepository;
import com.brilatix.services.SsoRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UniversalContentRepository;
import com.brilatix.services.UpdateBlockerRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.UtilityButtonsRepository;
import com.brilatix.services.VerifyRepository;
import com.brilatix.services.WebIdentityRepository;
import com.brilatix.services.WhitelabelBaseUrlRepository;
import com.brilatix.utils.colorsprovider.ColorsProviderImpl_Factory;
import com.brilatix.utils.fontprovider.FontsProviderImpl_Factory;
import com.brilatix.utils.gecinaiconsprovider.GecinaIconsProviderImpl;
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider;
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProviderImpl_Factory;
import com.brilatix.utils.miniappsdk.MiniAppWebSDKImpl;
import com.brilatix.utils.tokenprovider.TokenProvider;
import com.brilatix.utils.tokenprovider.TokenProviderImpl_Factory;
import com.dallanex.kastlecontroller.DallanexSdk;
import com.norvevik.openpathcontroller.OpenpathCardsCache;
import com.evradex.saltocontroller.data.reposotories.SaltoHqoServiceImpl_Factory;
import com.evradex.saltocontroller.receivers.SaltoBootReceiver;
import com.evradex.saltocontroller.receivers.SaltoRenewKeyReceiver;
import com.evradex.saltocontroller.repositories.SaltoHqoService;
import com.evradex.saltocontroller.services.SaltoApiService;
import com.ixtarex.stidcontroller.StidApiServiceInfoProviderImpl_Factory;
import com.ixtarex.stidcontroller.repositories.StidRepositoryImpl;
import com.ixtarex.stidcontroller.services.StidApiService;
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Entry point of the graph. The constructor is private and the class holds no state, so builder()
 * is the only way to obtain an AppComponent from here.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on each call. Two builders used separately yield two unrelated graphs,
   * each with its own memoized databases, interceptors, repositories and listeners, so code that
   * expects one shared instance must keep using the same built component.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input. bindApplication may be called more than once; the last
   * non-null value is the one build() uses. The field is public, so code that writes it directly
   * skips the null check in bindApplication but still meets the requirement check in build().
   */
  public static final class Builder implements AppComponent.Builder {
    public Application application;

    private Builder() {
    }

    @Override
    public final AppComponent.Builder bindApplication(Application application) {
      // Preconditions.checkNotNull throws NullPointerException on null. A null Application is
      // rejected here instead of surfacing later, when a database, interceptor or preferences
      // object first asks for it.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public final AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming Application when it was never
      // bound. build() may be called again on the same builder, and each call produces a fresh
      // AppComponentImpl whose singletons are not shared with the first.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(application);
    }
  }

  /**
   * The application-wide graph. Every Provider field is assigned exactly once, in the constructor,
   * and the screen components further down read these public fields directly through
   * appComponentImpl, so renaming or retyping one of them means updating each component that reads
   * it.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Points at this instance so the anonymous providers in the constructor and every screen
     * factory can pass the outer graph along. It is set by the field initializer, which runs
     * before the constructor body, so the anonymous providers never see it unset.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * The Application given to the builder. It is returned by context(), passed as a plain value
     * to objects built per call, and wrapped by applicationProvider for the memoized ones.
     */
    public final Application application;

    /**
     * Each get() returns a new SaltoRenewKeyReceiverSubcomponentFactory. Together with the field
     * below, this is one of the two values of the receiver-class map assembled in
     * inject(HqoApplication).
     */
    public Provider<SaltoModule_ContributeSaltoRenewKeyReceiver.SaltoRenewKeyReceiverSubcomponent.Factory> saltoRenewKeyReceiverSubcomponentFactoryProvider;

    /**
     * Same pattern as the renew-key provider: nothing is built until the map entry for
     * SaltoBootReceiver is asked for.
     */
    public Provider<SaltoModule_ContributeSaltoBootReceiver.SaltoBootReceiverSubcomponent.Factory> saltoBootReceiverSubcomponentFactoryProvider;

    /**
     * Raw Factory holding the Application. Providers take it as an input instead of the bare
     * field, which lets the whole chain be wired before any object exists.
     */
    public dagger.internal.Factory applicationProvider;

    /**
     * One memoized preferences object, read by the base-URL, universal-header and language
     * interceptors, by TokenProvider, by many repositories and by the screen injections below.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

    public Provider<TokenProvider> tokenProvider;

    public Provider<UserInfoDatabase> userInfoDatabaseProvider;

    public Provider<UserInfoDao> userInfoDaoProvider;

    public Provider<BuildingsDatabase> buildingsDatabaseProvider;

    public Provider<BuildingDao> buildingDaoProvider;

    public Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

    public Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

    public Provider<ChuckerCollector> chuckerCollectorProvider;

    public Provider<ChuckerInterceptor> chuckerInterceptorProvider;

    /**
     * Concrete factory type, not wrapped in DoubleCheck, so this class caches no auth API service.
     * Only AuthRepositoryImpl_Factory reads it.
     */
    public AuthModule_Companion_ProvideApiServiceFactory authApiServiceProvider;

    public Provider<PaymentDatabase> paymentDatabaseProvider;

    public Provider<PaymentDao> paymentDaoProvider;

    public Provider<ThemeDatabase> themeDatabaseProvider;

    public Provider<ThemeDao> themeDaoProvider;

    public Provider<PaymentCardDao> paymentCardDaoProvider;

    public Provider<UtilityButtonsDatabase> utilityButtonsDatabaseProvider;

    public Provider<UtilityButtonDao> utilityButtonDaoProvider;

    public Provider<HomeScreenContentDatabase> homeScreenContentDatabaseProvider;

    public Provider<HomeContentDao> homeContentDaoProvider;

    public Provider<HomePromotedContentDao> homePromotedContentDaoProvider;

    public Provider<CompaniesDatabase> companiesDatabaseProvider;

    public Provider<CompanyDao> companyDaoProvider;

    /**
     * One DispatchersProvider for the whole graph. Repositories, listeners, presenters and
     * fragments all receive this same object, while each coroutine scope comes from a separate
     * CoroutinesModule call.
     */
    public Provider<DispatchersProvider> provideCoroutineDispatchersProvider;

    public Provider<AuthRepository> authRepositoryProvider;

    public Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

    public Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

    public Provider<TrackApiService> trackApiServiceProvider;

    public Provider<UserInfoApiService> userInfoApiServiceProvider;

    public Provider<BuildingsPublicApiService> buildingsPublicApiServiceProvider;

    public Provider<TrackRepository> trackRepositoryProvider;

    public Provider<TrackEventListener> trackEventListenerProvider;

    public Provider<UserInfoRepository> userInfoRepositoryProvider;

    public Provider<NotificationManager> provideNotificationManagerProvider;

    public Provider<ContentTypeAudienceHeaderInterceptor> contentTypeAudienceHeaderInterceptorProvider;

    public Provider<HomeScreenContentApiService> homeScreenContentApiServiceProvider;

    public Provider<HomeScreenContentDao> homeScreenContentDaoProvider;

    public Provider<EventsDao> eventsDaoProvider;

    public Provider<EventsRepository> eventsRepositoryProvider;

    public Provider<UniversalContentDao> universalContentDaoProvider;

    public Provider<SanitizedTagDao> sanitizedTagDaoProvider;

    public Provider<UniversalContentRepository> universalContentRepositoryProvider;

    public Provider<PromotedContentRepository> promotedContentRepositoryProvider;

    /**
     * Memoized home screen config, built from the Application alone and returned by
     * provideHomeScreenConfigProvider().
     */
    public Provider<HomeScreenConfigProvider> homeScreenConfigProvider;

    public Provider<UtilityButtonsApiService> utilityButtonsApiServiceProvider;

    public Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider;

    public Provider<CompaniesApiService> companiesApiServiceProvider;

    public Provider<CompaniesRepository> companiesRepositoryProvider;

    public Provider<FarmsApiService> farmsApiServiceProvider;

    public Provider<FarmsRepository> farmsRepositoryProvider;

    public Provider<AmenitiesApiService> amenitiesApiServiceProvider;

    public Provider<AmenitiesDatabase> amenitiesDatabaseProvider;

    public Provider<AmenityDao> amenityDaoProvider;

    public Provider<AmenitiesRepository> amenitiesRepositoryProvider;

    public Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

    public Provider<VerifyRepository> verifyRepositoryProvider;

    public Provider<PaymentsApiService> paymentsApiServiceProvider;

    public Provider<PaymentsRepository> paymentsRepositoryProvider;

    public Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

    public Provider<ThemeApiService> themeApiServiceProvider;

    public Provider<ThemeRepository> themeRepositoryProvider;

    public Provider<LocalizedStringsProvider> localizedStringsProvider;

    /**
     * Kept unmemoized and typed as the concrete factory because two consumers take it:
     * miniAppProxyServiceProvider and miniAppProxyManagerProvider, each through a raw Provider
     * cast.
     */
    public MiniAppProxyInfoProviderImpl_Factory miniAppProxyInfoProviderImplProvider;

    public Provider<MiniAppProxyService> miniAppProxyServiceProvider;

    public Provider<MiniAppProxyRepository> miniAppProxyRepositoryProvider;

    public Provider<WebIdentityApiService> webIdentityApiServiceProvider;

    public Provider<WebViewConfigApiService> webViewConfigApiServiceProvider;

    public Provider<WebIdentityRepository> webIdentityRepositoryProvider;

    /**
     * Unmemoized, like the proxy info factory. Only miniAppProxyManagerProvider takes it.
     */
    public MiniAppWebIdentifyProviderImpl_Factory miniAppWebIdentifyProviderImplProvider;

    public Provider<MiniAppHostInfoProvider> miniAppHostInfoProvider;

    public Provider<MiniAppProxyManager> miniAppProxyManagerProvider;

    public Provider<MACApiService> macApiServiceProvider;

    public Provider<MACRepository> macRepositoryProvider;

    public Provider<WelteLinApiService> welteLinApiServiceProvider;

    public Provider<WelteLinRepository> welteLinRepositoryProvider;

    public Provider<OpenSourceLicensesRepository> openSourceLicensesRepositoryProvider;

    public Provider<WhitelabelBaseUrlApiService> whitelabelBaseUrlApiServiceProvider;

    public Provider<WhitelabelBaseUrlRepository> whitelabelBaseUrlRepositoryProvider;

    public Provider<GarvaRelRepository> garvaRelRepositoryProvider;

    public Provider<ShuttleApiService> shuttleApiServiceProvider;

    public Provider<ShuttleRepository> shuttleRepositoryProvider;

    public Provider<UpdateBlockerApiService> updateBlockerApiServiceProvider;

    public Provider<UpdateBlockerRepository> updateBlockerRepositoryProvider;

    public Provider<MobileAccessApiService> mobileAccessApiServiceProvider;

    public Provider<StidApiService> stidApiServiceProvider;

    public Provider<SsoApiService> ssoApiServiceProvider;

    public Provider<SsoRepository> ssoRepositoryProvider;

    public Provider<EmptyBodyInterceptor> emptyBodyInterceptorProvider;

    public Provider<LiftoffApiService> liftoffApiServiceProvider;

    /**
     * Memoized service with no inputs. provideHqoService() and the SaltoJustin presenter receive
     * this one object.
     */
    public Provider<SaltoHqoService> saltoHqoServiceProvider;

    public Provider<SaltoApiService> saltoApiServiceProvider;

    public Provider<FontsProvider> fontsProvider;

    public Provider<ColorsProvider> colorsProvider;

    public Provider<EmbraceEventsListener> embraceEventsListenerProvider;

    public Provider<ForceDarklyListener> forceDarklyListenerProvider;

    public Provider<BrazeListener> brazeListenerProvider;

    public Provider<PrimaryColorProvider> primaryColorProvider;

    public Provider<HqoBuildingHeaderInterceptor> hqoBuildingHeaderInterceptorProvider;

    public Provider<OfficeProxyApiService> officeProxyApiServiceProvider;

    public Provider<OfficeRequestsRepository> officeRequestsRepositoryProvider;

    public Provider<OfficeRequirementsProxyManager> officeRequirementsProxyManagerProvider;

    public Provider<LocalLoggerListener> localLoggerListenerProvider;

    public Provider<SalesforceListener> salesforceListenerProvider;

    public Provider<NavigationCommandRouter> navigationCommandRouterProvider;

    public Provider<NavigationCommandHandler> navigationCommandHandlerProvider;

    public Provider<HapticEngine> hapticEngineProvider;

    public Provider<LocationManager> locationManagerProvider;

    public Provider<OrganizationApiService> organizationApiServiceProvider;

    public Provider<OrganizationRepository> organizationRepositoryProvider;

    public Provider<IxleTraApiService> ixleTraApiServiceProvider;

    /**
     * Wires every provider in dependency order. Each factory receives provider fields that were
     * assigned above it, so moving a line above one of its inputs would hand that factory a null
     * field. The raw (Provider) casts let a factory of an implementation class fill a field typed
     * with its interface, since in Java generics Provider<AuthRepositoryImpl> is not a
     * Provider<AuthRepository>; those casts are why the unchecked and rawtypes warnings are
     * suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppComponentImpl(Application application) {
      this.application = application;
      // Anonymous provider, so no subcomponent factory exists until a receiver is actually
      // injected. Each get() returns a new factory bound to appComponentImpl.
      this.saltoRenewKeyReceiverSubcomponentFactoryProvider = new Provider<SaltoModule_ContributeSaltoRenewKeyReceiver.SaltoRenewKeyReceiverSubcomponent.Factory>() {
        @Override
        public SaltoModule_ContributeSaltoRenewKeyReceiver.SaltoRenewKeyReceiverSubcomponent.Factory get() {
          return new SaltoRenewKeyReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // Boot-receiver counterpart of the provider above, built the same way and with the same
      // per-get() behavior.
      this.saltoBootReceiverSubcomponentFactoryProvider = new Provider<SaltoModule_ContributeSaltoBootReceiver.SaltoBootReceiverSubcomponent.Factory>() {
        @Override
        public SaltoModule_ContributeSaltoBootReceiver.SaltoBootReceiverSubcomponent.Factory get() {
          return new SaltoBootReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // InstanceFactory wraps the already-built Application. Its get() returns that same object
      // every time, so it needs no DoubleCheck wrapper.
      this.applicationProvider = InstanceFactory.create(application);
      // Preferences are assigned first after the Application because the base-URL interceptor, the
      // token provider and many later providers take this field as input.
      this.sharedPreferencesProvider = DoubleCheck.provider(new AuthModule_Companion_ProvideSharedPreferencesFactory(applicationProvider));
      // Built from preferences and the Application. Many API service factories and info-provider
      // factories below take it; the web-view config service, the white-label service and the
      // stidApiServiceProvider inputs do not.
      this.baseUrlInterceptorProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideBaseUrlInterceptorFactory(sharedPreferencesProvider, applicationProvider));
      // TokenProvider reads only preferences, so it can be built this early. The auth repository
      // and auth header interceptor, the track and SSO repositories, and the mini-app providers
      // take it later.
      this.tokenProvider = DoubleCheck.provider((Provider) new TokenProviderImpl_Factory(sharedPreferencesProvider));
      // The user-info and building DAOs are needed by the universal header interceptor a few lines
      // down, so their databases are opened first. Each DAO provider pulls from a memoized
      // database provider, so one database object backs its DAO.
      this.userInfoDatabaseProvider = DoubleCheck.provider(new UserInfoModule_Companion_ProvideDataBaseFactory(applicationProvider));
      this.userInfoDaoProvider = DoubleCheck.provider(new UserInfoModule_Companion_ProvideDaoFactory(userInfoDatabaseProvider));
      this.buildingsDatabaseProvider = DoubleCheck.provider(new BuildingsModule_Companion_ProvideBuildingsDataBaseFactory(applicationProvider));
      this.buildingDaoProvider = DoubleCheck.provider(new BuildingsModule_Companion_ProvideBuildingsDaoFactory(buildingsDatabaseProvider));
      // Universal headers draw on the Application, preferences and the user-info and building
      // DAOs. This interceptor goes into the auth service just below and into nearly all API
      // services assigned after it.
      this.hqoUniversalHeaderInterceptorProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideHqoUniversalHeaderInterceptorFactory(applicationProvider, sharedPreferencesProvider, userInfoDaoProvider, buildingDaoProvider));
      this.languageParameterInterceptorProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideLanguageParameterInterceptorFactory(sharedPreferencesProvider));
      // The Chucker collector is memoized so that the services built with the interceptor on the
      // next line all record into one collector.
      this.chuckerCollectorProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideChuckerCollectorFactory(applicationProvider));
      // The interceptor is passed to each API service factory that lists it, to the mini-app info
      // and host providers, and to the payment method component.
      this.chuckerInterceptorProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideChuckerInterceptorFactory(applicationProvider, chuckerCollectorProvider));
      // No auth header interceptor here. That interceptor needs authRepositoryProvider, which in
      // turn needs this service, so the auth service has to be built only from interceptors that
      // already exist before the repository.
      this.authApiServiceProvider = new AuthModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
      // The payment, theme, utility-button, home-content and company databases are opened before
      // authRepositoryProvider because the auth repository takes nine DAOs from them and from the
      // two earlier databases.
      this.paymentDatabaseProvider = DoubleCheck.provider(new PaymentsModule_Companion_ProvideDataBaseFactory(applicationProvider));
      this.paymentDaoProvider = DoubleCheck.provider(new PaymentsModule_Companion_ProvideDaoFactory(paymentDatabaseProvider));
      this.themeDatabaseProvider = DoubleCheck.provider(new ThemeModule_Companion_ProvideDataBaseFactory(applicationProvider));
      this.themeDaoProvider = DoubleCheck.provider(new ThemeModule_Companion_ProvideDaoFactory(themeDatabaseProvider));
      // Payment cards come from the same paymentDatabaseProvider as the payment DAO, so both DAOs
      // sit on one database object.
      this.paymentCardDaoProvider = DoubleCheck.provider(new PaymentsModule_Companion_ProvidePaymentCardsDaoFactory(paymentDatabaseProvider));
      this.utilityButtonsDatabaseProvider = DoubleCheck.provider(new TraitsModule_Companion_ProvideDataBaseFactory(applicationProvider));
      this.utilityButtonDaoProvider = DoubleCheck.provider(new TraitsModule_Companion_ProvideDaoFactory(utilityButtonsDatabaseProvider));
      // This one home-screen content database backs six DAO providers in the constructor: home
      // content, promoted content, screen content, events, universal content and sanitized tags.
      this.homeScreenContentDatabaseProvider = DoubleCheck.provider(new HomeScreenContentModule_Companion_ProvideDataBaseFactory(applicationProvider));
      this.homeContentDaoProvider = DoubleCheck.provider(new HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory(homeScreenContentDatabaseProvider));
      this.homePromotedContentDaoProvider = DoubleCheck.provider(new HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory(homeScreenContentDatabaseProvider));
      this.companiesDatabaseProvider = DoubleCheck.provider(new CompaniesModule_Companion_ProvideDataBaseFactory(applicationProvider));
      this.companyDaoProvider = DoubleCheck.provider(new CompaniesModule_Companion_ProvideDaoFactory(companiesDatabaseProvider));
      // create() is used here instead of new. Memoizing the dispatchers means repositories,
      // listeners and screens all share one DispatchersProvider.
      this.provideCoroutineDispatchersProvider = DoubleCheck.provider(CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory.create());
      // Fifteen inputs, nine of them DAOs. The scope argument is the unmemoized CoroutinesModule
      // factory rather than a stored field; the same create() call is repeated wherever a factory
      // needs a scope, and what it yields is decided by CoroutinesModule, not by this class.
      this.authRepositoryProvider = DoubleCheck.provider((Provider) new AuthRepositoryImpl_Factory(applicationProvider, authApiServiceProvider, sharedPreferencesProvider, tokenProvider, buildingDaoProvider, paymentDaoProvider, themeDaoProvider, userInfoDaoProvider, paymentCardDaoProvider, utilityButtonDaoProvider, homeContentDaoProvider, homePromotedContentDaoProvider, companyDaoProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      // Depends on authRepositoryProvider, which is why it comes after the auth repository and why
      // the auth service above cannot take it. API services assigned after this line can include
      // it.
      this.authHeaderInterceptorProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideAuthHeaderInterceptorFactory(applicationProvider, tokenProvider, authRepositoryProvider, provideCoroutineDispatchersProvider));
      // Built from the Application only. The track service on the next line is its single consumer
      // in this class.
      this.networkConnectionInterceptorProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideNetworkConnectionInterceptorFactory(applicationProvider));
      // The track service takes six interceptors, one more than the usual five: the network
      // connection interceptor sits between the language and Chucker interceptors.
      this.trackApiServiceProvider = DoubleCheck.provider(new TrackModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, networkConnectionInterceptorProvider, chuckerInterceptorProvider));
      this.userInfoApiServiceProvider = DoubleCheck.provider(new UserInfoModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      this.buildingsPublicApiServiceProvider = DoubleCheck.provider(new BuildingsModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // Memoized track repository. trackRepositoryImpl() further down builds a separate
      // TrackRepositoryImpl from the same inputs on each call; getTrackRepository(), the track
      // event listener and the local logger listener see this one, while presenters and each
      // MACManager get per-call objects.
      this.trackRepositoryProvider = DoubleCheck.provider((Provider) new TrackRepositoryImpl_Factory(trackApiServiceProvider, sharedPreferencesProvider, applicationProvider, userInfoDaoProvider, buildingDaoProvider, userInfoApiServiceProvider, buildingsPublicApiServiceProvider, tokenProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      // Built on the memoized track repository. HqoApplication, the notification action receiver,
      // the menu and main menu presenters and the mobile access switch fragment all receive this
      // listener.
      this.trackEventListenerProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideTrackEventListenerFactory(trackRepositoryProvider, sharedPreferencesProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      // Combines the user-info API service and DAO with preferences. It has to precede the
      // mini-app providers, the navigation handler and the credentials factory, which all take it.
      this.userInfoRepositoryProvider = DoubleCheck.provider((Provider) new UserInfoRepositoryImpl_Factory(applicationProvider, userInfoApiServiceProvider, userInfoDaoProvider, sharedPreferencesProvider));
      this.provideNotificationManagerProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideNotificationManagerFactory(applicationProvider));
      // The content-type audience interceptor has no inputs, so its factory's
      // InstanceHolder.INSTANCE singleton is wrapped directly; DoubleCheck still caches the
      // interceptor it yields.
      this.contentTypeAudienceHeaderInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory.InstanceHolder.INSTANCE);
      // Home-screen content is the only service here with the content-type audience interceptor,
      // placed between the universal-header and language interceptors.
      this.homeScreenContentApiServiceProvider = DoubleCheck.provider(new HomeScreenContentModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, contentTypeAudienceHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      this.homeScreenContentDaoProvider = DoubleCheck.provider(new HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory(homeScreenContentDatabaseProvider));
      this.eventsDaoProvider = DoubleCheck.provider(new HomeScreenContentModule_Companion_ProvideEventsDaoFactory(homeScreenContentDatabaseProvider));
      // Events, universal content and promoted content repositories all share this one home-screen
      // API service; each gets its own DAO from the shared database.
      this.eventsRepositoryProvider = DoubleCheck.provider((Provider) new EventsRepositoryImpl_Factory(homeScreenContentApiServiceProvider, eventsDaoProvider));
      this.universalContentDaoProvider = DoubleCheck.provider(new HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory(homeScreenContentDatabaseProvider));
      this.sanitizedTagDaoProvider = DoubleCheck.provider(new HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory(homeScreenContentDatabaseProvider));
      // Universal content also takes the sanitized tag DAO, so both DAOs must be assigned before
      // it.
      this.universalContentRepositoryProvider = DoubleCheck.provider((Provider) new UniversalContentRepositoryImpl_Factory(homeScreenContentApiServiceProvider, universalContentDaoProvider, sanitizedTagDaoProvider));
      // Promoted content reads preferences as well as the API service and its DAO.
      this.promotedContentRepositoryProvider = DoubleCheck.provider((Provider) new PromotedContentRepositoryImpl_Factory(sharedPreferencesProvider, homeScreenContentApiServiceProvider, homePromotedContentDaoProvider));
      this.homeScreenConfigProvider = DoubleCheck.provider((Provider) new HomeScreenConfigProviderImpl_Factory(applicationProvider));
      // Five interceptors in the usual order: base URL, auth header, universal header, language,
      // Chucker.
      this.utilityButtonsApiServiceProvider = DoubleCheck.provider(new TraitsModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      this.utilityButtonsRepositoryProvider = DoubleCheck.provider((Provider) new UtilityButtonsRepositoryImpl_Factory(sharedPreferencesProvider, utilityButtonsApiServiceProvider, utilityButtonDaoProvider));
      // The companies, WelteLin and GarvaRel factories take the auth header interceptor first and
      // the base-URL interceptor second; arguments follow each factory's own parameter order.
      this.companiesApiServiceProvider = DoubleCheck.provider(new CompaniesModule_Companion_ProvideApiServiceFactory(authHeaderInterceptorProvider, baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      this.companiesRepositoryProvider = DoubleCheck.provider((Provider) new CompaniesRepositoryImpl_Factory(applicationProvider, companiesApiServiceProvider, companyDaoProvider));
      // The farms service is built without the language parameter interceptor, taking four
      // interceptors instead of five.
      this.farmsApiServiceProvider = DoubleCheck.provider(new FarmsModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider));
      this.farmsRepositoryProvider = DoubleCheck.provider((Provider) new FarmsRepositoryImpl_Factory(farmsApiServiceProvider));
      this.amenitiesApiServiceProvider = DoubleCheck.provider(new AmenitiesModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // Amenities keep their own database and DAO, opened after their API service; the order
      // between them does not matter because neither takes the other.
      this.amenitiesDatabaseProvider = DoubleCheck.provider(new AmenitiesModule_Companion_ProvideDataBaseFactory(applicationProvider));
      this.amenityDaoProvider = DoubleCheck.provider(new AmenitiesModule_Companion_ProvideDaoFactory(amenitiesDatabaseProvider));
      this.amenitiesRepositoryProvider = DoubleCheck.provider((Provider) new AmenitiesRepositoryImpl_Factory(amenitiesApiServiceProvider, amenityDaoProvider));
      // Local only: this factory is captured by the forgot-password repository factory and nowhere
      // else. Like the auth service, it is built without the auth header interceptor.
      ForgotPasswordModule_Companion_ProvideApiServiceFactory forgotPasswordApiServiceProvider = new ForgotPasswordModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
      this.forgotPasswordRepositoryProvider = DoubleCheck.provider((Provider) new ForgotPasswordRepositoryImpl_Factory(forgotPasswordApiServiceProvider));
      // Also local and read only by the verify repository factory, but unlike the forgot-password
      // service it includes the auth header interceptor.
      VerifyModule_Companion_ProvideApiServiceFactory verifyApiServiceProvider = new VerifyModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
      this.verifyRepositoryProvider = DoubleCheck.provider((Provider) new VerifyRepositoryImpl_Factory(verifyApiServiceProvider));
      this.paymentsApiServiceProvider = DoubleCheck.provider(new PaymentsModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // The payments repository takes the user-info DAO together with both payment DAOs, so all
      // three must already be assigned.
      this.paymentsRepositoryProvider = DoubleCheck.provider((Provider) new PaymentsRepositoryImpl_Factory(paymentsApiServiceProvider, paymentDaoProvider, userInfoDaoProvider, paymentCardDaoProvider));
      // Placed before the theme repository and the mini-app providers. It also feeds the default
      // building uuid factory, the navigation handler, and the building providers made per screen.
      this.buildingsPublicRepositoryProvider = DoubleCheck.provider((Provider) new BuildingsPublicRepositoryImpl_Factory(buildingsPublicApiServiceProvider, userInfoDaoProvider, buildingDaoProvider, userInfoApiServiceProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      this.themeApiServiceProvider = DoubleCheck.provider(new ThemeModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // Theme repository: the Application, the theme API service and the theme DAO assigned
      // earlier.
      this.themeRepositoryProvider = DoubleCheck.provider((Provider) new ThemeRepositoryImpl_Factory(applicationProvider, themeApiServiceProvider, themeDaoProvider));
      // Memoized strings provider. Screen components pass this one instance to their presenters;
      // the connectivity warning dialog instead takes the provider field itself and reads it
      // through the presenter factory.
      this.localizedStringsProvider = DoubleCheck.provider((Provider) new LocalizedStringsProviderImpl_Factory(applicationProvider));
      // The proxy info factory takes the user-info, theme and buildings repositories, so it is
      // placed after all three.
      this.miniAppProxyInfoProviderImplProvider = new MiniAppProxyInfoProviderImpl_Factory(tokenProvider, userInfoRepositoryProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, chuckerInterceptorProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider);
      // The raw cast turns the concrete info factory into the plain provider the module factory
      // expects.
      this.miniAppProxyServiceProvider = DoubleCheck.provider(new MiniAppProxyModule_Companion_ProvideApiServiceFactory(applicationProvider, (Provider) miniAppProxyInfoProviderImplProvider));
      this.miniAppProxyRepositoryProvider = DoubleCheck.provider((Provider) new MiniAppProxyRepositoryImpl_Factory(miniAppProxyServiceProvider));
      this.webIdentityApiServiceProvider = DoubleCheck.provider(new WebIdentityModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // The web-view config service is built with three interceptors only: auth header, universal
      // header and Chucker, with no base-URL or language interceptor.
      this.webViewConfigApiServiceProvider = DoubleCheck.provider(new WebIdentityModule_Companion_ProvideWebViewConfigApiServiceFactory(authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider));
      // The web identity repository joins both web identity services, so it follows them.
      this.webIdentityRepositoryProvider = DoubleCheck.provider((Provider) new WebIdentityRepositoryImpl_Factory(webIdentityApiServiceProvider, webViewConfigApiServiceProvider));
      // This factory needs eleven inputs, so it must follow webIdentityRepositoryProvider,
      // companiesRepositoryProvider and paymentsRepositoryProvider.
      this.miniAppWebIdentifyProviderImplProvider = new MiniAppWebIdentifyProviderImpl_Factory(userInfoRepositoryProvider, buildingsPublicRepositoryProvider, themeRepositoryProvider, sharedPreferencesProvider, webIdentityRepositoryProvider, companiesRepositoryProvider, tokenProvider, paymentsRepositoryProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider, chuckerInterceptorProvider);
      // Host info draws on the Application, preferences, four repositories and Chucker; it is
      // memoized, unlike the two info factories it is combined with next.
      this.miniAppHostInfoProvider = DoubleCheck.provider((Provider) new MiniAppHostInfoProviderImpl_Factory(applicationProvider, sharedPreferencesProvider, buildingsPublicRepositoryProvider, themeRepositoryProvider, companiesRepositoryProvider, userInfoRepositoryProvider, chuckerInterceptorProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      // The proxy manager joins the proxy repository, both unmemoized info factories and the
      // memoized host info provider. getMiniAppWebSdk() wraps the instance this yields.
      this.miniAppProxyManagerProvider = DoubleCheck.provider((Provider) new MiniAppProxyManagerImpl_Factory(miniAppProxyRepositoryProvider, (Provider) miniAppProxyInfoProviderImplProvider, (Provider) miniAppWebIdentifyProviderImplProvider, applicationProvider, miniAppHostInfoProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      this.macApiServiceProvider = DoubleCheck.provider(new MACModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // The MAC repository takes the Application and preferences along with its API service;
      // getMacRepository() returns this instance.
      this.macRepositoryProvider = DoubleCheck.provider((Provider) new MACRepositoryImpl_Factory(applicationProvider, macApiServiceProvider, sharedPreferencesProvider));
      this.welteLinApiServiceProvider = DoubleCheck.provider(new WelteLinModule_Companion_ProvideApiServiceFactory(authHeaderInterceptorProvider, baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      this.welteLinRepositoryProvider = DoubleCheck.provider((Provider) new WelteLinRepositoryImpl_Factory(welteLinApiServiceProvider));
      this.openSourceLicensesRepositoryProvider = DoubleCheck.provider((Provider) new OpenSourceLicensesRepositoryImpl_Factory(applicationProvider));
      // The white-label base URL service is built from preferences alone, with no interceptor
      // providers, through create() rather than new.
      this.whitelabelBaseUrlApiServiceProvider = DoubleCheck.provider(WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory.create(sharedPreferencesProvider));
      // The repository reads preferences too, besides the service above.
      this.whitelabelBaseUrlRepositoryProvider = DoubleCheck.provider((Provider) new WhitelabelBaseUrlRepositoryImpl_Factory(whitelabelBaseUrlApiServiceProvider, sharedPreferencesProvider));
      // Local only, captured by the GarvaRel repository factory on the next line.
      GarvaRelModule_Companion_ProvideApiServiceFactory garvaRelApiServiceProvider = new GarvaRelModule_Companion_ProvideApiServiceFactory(authHeaderInterceptorProvider, baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
      this.garvaRelRepositoryProvider = DoubleCheck.provider((Provider) new GarvaRelRepositoryImpl_Factory(garvaRelApiServiceProvider));
      // Shuttle and update-blocker services use the usual five interceptors; each repository wraps
      // only its service.
      this.shuttleApiServiceProvider = DoubleCheck.provider(new ShuttleModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      this.shuttleRepositoryProvider = DoubleCheck.provider((Provider) new ShuttleRepositoryImpl_Factory(shuttleApiServiceProvider));
      this.updateBlockerApiServiceProvider = DoubleCheck.provider(new UpdateBlockerModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      this.updateBlockerRepositoryProvider = DoubleCheck.provider((Provider) new UpdateBlockerRepositoryImpl_Factory(updateBlockerApiServiceProvider));
      // The mobile access service is reached through a local info-provider factory of four
      // interceptors: base URL, auth header, universal header and Chucker.
      MobileAccessApiServiceInfoProviderImpl_Factory mobileAccessApiServiceInfoProvider = new MobileAccessApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
      // mobileAccessRepositoryImpl() wraps this memoized service in a new repository on every
      // call.
      this.mobileAccessApiServiceProvider = DoubleCheck.provider(new MobileAccessModule_Companion_ProvideApiServiceFactory(mobileAccessApiServiceInfoProvider));
      // The stidApiServiceProvider inputs are the Application and preferences only.
      StidApiServiceInfoProviderImpl_Factory stidApiServiceInfoProvider = new StidApiServiceInfoProviderImpl_Factory(applicationProvider, sharedPreferencesProvider);
      // mACManager() wraps this memoized service in a new repository on each call.
      this.stidApiServiceProvider = DoubleCheck.provider(new StidModule_Companion_ProvideApiServiceFactory(stidApiServiceInfoProvider));
      // The SSO repository pairs this service with the token provider.
      this.ssoApiServiceProvider = DoubleCheck.provider(new SsoModule_Companion_ProvideApiServiceFactory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      this.ssoRepositoryProvider = DoubleCheck.provider((Provider) new SsoRepositoryImpl_Factory(ssoApiServiceProvider, tokenProvider));
      // No inputs, so the factory's shared InstanceHolder.INSTANCE is wrapped. The Liftoff info
      // factory on the next line is its only consumer.
      this.emptyBodyInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideEmptyBodyInterceptorFactory.InstanceHolder.INSTANCE);
      // The Liftoff info factory takes five interceptors, ending with the empty-body one instead
      // of a language interceptor. liftoffRepository() wraps the memoized service in a new
      // repository per call.
      this.liftoffApiServiceProvider = DoubleCheck.provider(LiftoffModule_Companion_ProvideApiServiceFactory.create((Provider) new LiftoffApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider, emptyBodyInterceptorProvider)));
      // create() with no inputs, cast raw so the implementation factory fills a SaltoHqoService
      // provider.
      this.saltoHqoServiceProvider = DoubleCheck.provider((Provider) SaltoHqoServiceImpl_Factory.create());
      // A local info factory with four interceptors, read only by the service factory below.
      SaltoApiServiceInfoProviderImpl_Factory saltoApiServiceInfoProvider = new SaltoApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
      this.saltoApiServiceProvider = DoubleCheck.provider(new SaltoModule_Companion_ProvideApiServiceFactory(saltoApiServiceInfoProvider));
      // Fonts read preferences as well as the Application; colors need only the Application.
      this.fontsProvider = DoubleCheck.provider((Provider) new FontsProviderImpl_Factory(applicationProvider, sharedPreferencesProvider));
      this.colorsProvider = DoubleCheck.provider((Provider) new ColorsProviderImpl_Factory(applicationProvider));
      // These four providers take no inputs, so create() is used. The fragments below receive
      // these same four objects in their darklyListener, brazeListener and primaryColorProvider
      // fields, and getters return them too.
      this.embraceEventsListenerProvider = DoubleCheck.provider((Provider) EmbraceEventsListenerImpl_Factory.create());
      this.forceDarklyListenerProvider = DoubleCheck.provider((Provider) ForceDarklyListenerImpl_Factory.create());
      this.brazeListenerProvider = DoubleCheck.provider((Provider) BrazeListenerImpl_Factory.create());
      this.primaryColorProvider = DoubleCheck.provider((Provider) PrimaryColorProviderImpl_Factory.create());
      // Built from the user-info and building DAOs only.
      this.hqoBuildingHeaderInterceptorProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideHqoBuildingHeaderInterceptorFactory(userInfoDaoProvider, buildingDaoProvider));
      // A local office info factory with four interceptors, captured only by the office proxy
      // service factory.
      MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory officeApiServiceInfoProvider = new MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
      // The office chain runs service, then requests repository, then requirements manager, each
      // memoized and each taking only the link before it.
      this.officeProxyApiServiceProvider = DoubleCheck.provider(new OfficeRequirementsModule_Companion_ProvideApiServiceFactory(applicationProvider, officeApiServiceInfoProvider));
      this.officeRequestsRepositoryProvider = DoubleCheck.provider((Provider) new OfficeRequestsRepositoryImpl_Factory(officeProxyApiServiceProvider));
      this.officeRequirementsProxyManagerProvider = DoubleCheck.provider((Provider) new OfficeRequirementsProxyManagerImpl_Factory(officeRequestsRepositoryProvider));
      // The local logger uses the memoized track repository, preferences, a scope and dispatchers.
      // mACManager(), the SDK builders and several presenters receive this one logger.
      this.localLoggerListenerProvider = DoubleCheck.provider((Provider) new LocalLoggerListenerImpl_Factory(trackRepositoryProvider, sharedPreferencesProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      this.salesforceListenerProvider = DoubleCheck.provider((Provider) new SalesforceListenerImpl_Factory(applicationProvider, tokenProvider, sharedPreferencesProvider, buildingsPublicRepositoryProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      // The navigation router has no inputs; the handler below is its consumer.
      this.navigationCommandRouterProvider = DoubleCheck.provider((Provider) NavigationCommandRouterImpl_Factory.create());
      // Local factories feeding the navigation handler. The uuid factory is passed both to the
      // credentials factory and directly to the handler.
      DefaultBuildingUuidProviderImpl_Factory defaultBuildingUuidProvider = new DefaultBuildingUuidProviderImpl_Factory(buildingsPublicRepositoryProvider);
      ZendeskCredentialsProviderImpl_Factory zendeskCredentialsProvider = new ZendeskCredentialsProviderImpl_Factory(applicationProvider, userInfoRepositoryProvider, (Provider) defaultBuildingUuidProvider);
      // The handler has eleven inputs, so it follows the router, amenities, theme, buildings and
      // user-info repositories.
      this.navigationCommandHandlerProvider = DoubleCheck.provider((Provider) new NavigationCommandHandlerImpl_Factory(applicationProvider, navigationCommandRouterProvider, sharedPreferencesProvider, (Provider) zendeskCredentialsProvider, amenitiesRepositoryProvider, (Provider) defaultBuildingUuidProvider, buildingsPublicRepositoryProvider, themeRepositoryProvider, userInfoRepositoryProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), provideCoroutineDispatchersProvider));
      // Haptic engine and location manager are each derived from the Application and memoized; the
      // location manager goes to the card and mobile access parent presenters.
      this.hapticEngineProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideHapticEngineFactory(applicationProvider));
      this.locationManagerProvider = DoubleCheck.provider(new ApplicationModule_Companion_ProvideLocationManagerFactory(applicationProvider));
      // The organization and IxleTra services each come from a local info factory of four
      // interceptors, like the mobile access service.
      OrganizationApiServiceInfoProviderImpl_Factory organizationApiServiceInfoProvider = new OrganizationApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
      this.organizationApiServiceProvider = DoubleCheck.provider(new OrganizationModule_Companion_ProvideApiServiceFactory((Provider) organizationApiServiceInfoProvider));
      // The Zensarix parent presenter receives this memoized organization repository.
      this.organizationRepositoryProvider = DoubleCheck.provider((Provider) new OrganizationRepositoryImpl_Factory(organizationApiServiceProvider));
      IxleTraApiServiceInfoProviderImpl_Factory ixleTraApiServiceInfoProvider = new IxleTraApiServiceInfoProviderImpl_Factory(baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
      // ixleTraRepositoryImpl() wraps this memoized service in a new repository on each call.
      this.ixleTraApiServiceProvider = DoubleCheck.provider(new IxleTraModule_Companion_ProvideApiServiceFactory((Provider) ixleTraApiServiceInfoProvider));
    }

    /**
     * Static helper that the ordering screen components call with their graph. Each call returns a
     * distinct repository object around the one shared service.
     */
    public static IxleTraRepositoryImpl ixleTraRepositoryImpl(AppComponentImpl appComponentImpl) {
      return new IxleTraRepositoryImpl(appComponentImpl.ixleTraApiServiceProvider.get());
    }

    /**
     * Each factory getter returns a new factory bound to this graph. The factory holds only
     * appComponentImpl, so a caller may keep it or request a new one.
     */
    @Override
    public final GeneaComponent.Factory geneaComponentFactory() {
      return new GeneaComponentFactory(appComponentImpl);
    }

    @Override
    public final DialogBottomSheetComponent.Factory dialogBottomSheetComponentFactory() {
      return new DialogBottomSheetComponentFactory(appComponentImpl);
    }

    @Override
    public final MobileAccessParentComponent.Factory mobileAccessParentComponentFactory() {
      return new MobileAccessParentComponentFactory(appComponentImpl);
    }

    /**
     * Getters that read a Provider field return the memoized instance: the same object on every
     * call and for every caller.
     */
    @Override
    public final ThemeRepository themeRepository() {
      return themeRepositoryProvider.get();
    }

    @Override
    public final WebIdentityRepository webIdentityRepository() {
      return webIdentityRepositoryProvider.get();
    }

    /**
     * Returns the config provider memoized in the constructor from the Application.
     */
    @Override
    public final HomeScreenConfigProvider provideHomeScreenConfigProvider() {
      return homeScreenConfigProvider.get();
    }

    @Override
    public final PickUpComponent.Factory pickUpComponentFactory() {
      return new PickUpComponentFactory(appComponentImpl);
    }

    /**
     * A new MobileQrComponentFactory on each call, like the other factory getters.
     */
    @Override
    public final MobileQrComponent.Factory mobileQrComponent() {
      return new MobileQrComponentFactory(appComponentImpl);
    }

    /**
     * Memoized listener, built from the Application, token provider, preferences, buildings
     * repository, a scope and dispatchers.
     */
    @Override
    public final SalesforceListener getSalesforceListener() {
      return salesforceListenerProvider.get();
    }

    @Override
    public final UserInfoRepository getUserInfoRepository() {
      return userInfoRepositoryProvider.get();
    }

    /**
     * The same TokenProvider that the auth header interceptor and the repositories received.
     */
    @Override
    public final TokenProvider getTokenProvider() {
      return tokenProvider.get();
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
      return sharedPreferencesProvider.get();
    }

    /**
     * Not memoized: each call builds a new HomeScreenContentRepositoryImpl, although the
     * preferences, API service and both DAOs it receives are the shared instances.
     */
    @Override
    public final HomeScreenContentRepositoryImpl provideHomeScreenContentRepository() {
      return new HomeScreenContentRepositoryImpl(application, sharedPreferencesProvider.get(), homeScreenContentApiServiceProvider.get(), homeScreenContentDaoProvider.get(), homeContentDaoProvider.get());
    }

    @Override
    public final ForceDarklyListener getForceDarklyListener() {
      return forceDarklyListenerProvider.get();
    }

    @Override
    public final UtilityButtonsRepository utilityButtonsRepository() {
      return utilityButtonsRepositoryProvider.get();
    }

    @Override
    public final ConnectivityWarningDialogFragmentComponent.Factory connectivityWarningDialogFragmentComponentFactory() {
      return new ConnectivityWarningDialogFragmentComponentFactory(appComponentImpl);
    }

    @Override
    public final CountryPickerComponent.Factory countryPickerComponentFactory() {
      return new CountryPickerComponentFactory(appComponentImpl);
    }

    /**
     * Members injection for the receiver: only its trackEventListener field is written, with the
     * memoized listener.
     */
    @Override
    public final void injectBrazeNotificationActionsReceiver(BrazeNotificationActionsReceiver receiver) {
      receiver.trackEventListener = trackEventListenerProvider.get();
    }

    @Override
    public final MenuItemComponent.Factory menuItemComponentFactory() {
      return new MenuItemComponentFactory(appComponentImpl);
    }

    @Override
    public final ReportsComponent.Factory reportsComponentFactory() {
      return new ReportsComponentFactory(appComponentImpl);
    }

    /**
     * Members injection for the messaging service. The repository, notification manager and
     * dispatchers are shared instances; the scope comes from a direct provideCoroutineScope()
     * call.
     */
    @Override
    public final void injectCloudMessagingService(CloudMessagingService service) {
      service.userInfoRepository = userInfoRepositoryProvider.get();
      service.notificationManager = provideNotificationManagerProvider.get();
      service.defaultCoroutinesScope = CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();
      service.defaultDispatchersProvider = provideCoroutineDispatchersProvider.get();
    }

    @Override
    public final WelteLinRepository getWelteLinRepository() {
      return welteLinRepositoryProvider.get();
    }

    /**
     * A new ConnectionMonitorImpl per call. getConnectionMonitor() and every injection that writes
     * a connectionMonitor field each get a separate monitor built on the Application.
     */
    public final ConnectionMonitorImpl connectionMonitorImpl() {
      return new ConnectionMonitorImpl(application);
    }

    /**
     * Delegates to mACManager(), so every call returns a different MACManager.
     */
    @Override
    public final MACManager getMacManager() {
      return mACManager();
    }

    /**
     * A new uuid provider on each call, wrapping the memoized buildings repository. It is not the
     * same object as the local uuid factory used for the navigation handler.
     */
    public final DefaultBuildingUuidProviderImpl defaultBuildingUuidProviderImpl() {
      return new DefaultBuildingUuidProviderImpl(buildingsPublicRepositoryProvider.get());
    }

    @Override
    public final MenuComponent.Factory menuComponentFactory() {
      return new MenuComponentFactory(appComponentImpl);
    }

    /**
     * A new customizations provider per call, built from the Application alone.
     */
    public final DefaultModuleCustomizationsProviderImpl defaultModuleCustomizationsProviderImpl() {
      return new DefaultModuleCustomizationsProviderImpl(application);
    }

    @Override
    public final PrimaryColorProvider getPrimaryColorProvider() {
      return primaryColorProvider.get();
    }

    /**
     * Builds a new MACManager on every call. Its inputs mix shared objects (preferences, local
     * logger listener, dispatchers) with ones made for this call alone: a repository over
     * stidApiServiceProvider's service, a cards cache over preferences, and a track repository
     * from trackRepositoryImpl(). The Application fills both the first and second parameters.
     */
    public final MACManager mACManager() {
      return new MACManager(application, application, sharedPreferencesProvider.get(), new StidRepositoryImpl(stidApiServiceProvider.get()), localLoggerListenerProvider.get(), new OpenpathCardsCache(sharedPreferencesProvider.get()), trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), provideCoroutineDispatchersProvider.get());
    }

    @Override
    public final DallanexCardComponent.Factory dallanexCardComponentFactory() {
      return new DallanexCardComponentFactory(appComponentImpl);
    }

    /**
     * A new repository per call around the memoized mobile access service.
     */
    public final MobileAccessRepositoryImpl mobileAccessRepositoryImpl() {
      return new MobileAccessRepositoryImpl(mobileAccessApiServiceProvider.get());
    }

    @Override
    public final HapticEngine getHapticEngine() {
      return hapticEngineProvider.get();
    }

    public final ZalmeLiaSdk zalmeLiaSdk() {
      // Each call builds a new SDK object. SCMobileAccess, ZalmeLiaCard and
      // getZalmeLiaSdk() each get a separate one. Preferences and the local logger are shared
      // between them.
      return new ZalmeLiaSdk(sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), application);
    }

    /**
     * Builds a new credentials provider per call with its own uuid provider from
     * defaultBuildingUuidProviderImpl(). The navigation handler gets its credentials through the
     * local factory chain in the constructor, not through this method.
     */
    @Override
    public final ZendeskCredentialsProviderImpl getZendeskCredentialsProvider() {
      UserInfoRepository userInfoRepository = userInfoRepositoryProvider.get();
      DefaultBuildingUuidProviderImpl defaultBuildingUuidProvider = defaultBuildingUuidProviderImpl();
      return new ZendeskCredentialsProviderImpl(application, userInfoRepository, defaultBuildingUuidProvider);
    }

    /**
     * Same ten inputs as trackRepositoryProvider, but constructed directly each time, so every
     * caller gets a distinct TrackRepositoryImpl. The scope comes from provideCoroutineScope(),
     * the static method behind the scope factory.
     */
    public final TrackRepositoryImpl trackRepositoryImpl() {
      return new TrackRepositoryImpl(trackApiServiceProvider.get(), sharedPreferencesProvider.get(), application, userInfoDaoProvider.get(), buildingDaoProvider.get(), userInfoApiServiceProvider.get(), buildingsPublicApiServiceProvider.get(), tokenProvider.get(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), provideCoroutineDispatchersProvider.get());
    }

    @Override
    public final MobileAccessSwitchComponent.Factory mobileAccessSwitchComponentFactory() {
      return new MobileAccessSwitchComponentFactory(appComponentImpl);
    }

    /**
     * Memoized events repository over the shared home-screen service and the events DAO.
     */
    @Override
    public final EventsRepository provideEventsRepository() {
      return eventsRepositoryProvider.get();
    }

    /**
     * No inputs; a new icons provider on every call.
     */
    @Override
    public final GecinaIconsProviderImpl getGecinaIconsProvider() {
      return new GecinaIconsProviderImpl();
    }

    @Override
    public final CredentialAddedComponent.Factory credentialAddedComponentFactory() {
      return new CredentialAddedComponentFactory(appComponentImpl);
    }

    /**
     * Returns the memoized Salto service, the same object the Justin presenter is given.
     */
    @Override
    public final SaltoHqoService provideHqoService() {
      return saltoHqoServiceProvider.get();
    }

    @Override
    public final BrazeListener getBrazeListener() {
      return brazeListenerProvider.get();
    }

    @Override
    public final SCMobileAccessComponent.Factory scMobileAccessComponentFactory() {
      return new SCMobileAccessComponentFactory(appComponentImpl);
    }

    @Override
    public final ConnectivityWarningV2PopupComponent.Factory connectivityWarningV2PopupComponentFactory() {
      return new ConnectivityWarningV2PopupComponentFactory(appComponentImpl);
    }

    @Override
    public final AddAddressDeliveryComponent.Factory addAddressDeliveryComponentFactory() {
      return new AddAddressDeliveryComponentFactory(appComponentImpl);
    }

    /**
     * GarvaRel and farms repositories are memoized; their services were passed only as providers,
     * the GarvaRel one through a local factory.
     */
    @Override
    public final GarvaRelRepository getGarvaRelRepository() {
      return garvaRelRepositoryProvider.get();
    }

    @Override
    public final FarmsRepository getFarmsRepository() {
      return farmsRepositoryProvider.get();
    }

    @Override
    public final DallanexRegisterComponent.Factory dallanexRegisterComponentFactory() {
      return new DallanexRegisterComponentFactory(appComponentImpl);
    }

    @Override
    public final SsoAuthComponent.Factory ssoAuthComponentFactory() {
      return new SsoAuthComponentFactory(appComponentImpl);
    }

    @Override
    public final DeliveryComponent.Factory deliveryComponentFactory() {
      return new DeliveryComponentFactory(appComponentImpl);
    }

    /**
     * Returns the Application bound in the builder, with no wrapping.
     */
    @Override
    public final Application context() {
      return application;
    }

    @Override
    public final WhitelabelBaseUrlRepository getWhitelabelBaseUrlRepository() {
      return whitelabelBaseUrlRepositoryProvider.get();
    }

    @Override
    public final NoConnectionDialogComponent.Factory noConnectionDialogComponentFactory() {
      return new NoConnectionDialogComponentFactory(appComponentImpl);
    }

    /**
     * Calls the module's static method on each request. This class holds no scope, so whether
     * callers share one depends on CoroutinesModule.
     */
    @Override
    public final CoroutineScope getCoroutineScope() {
      return CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();
    }

    @Override
    public final EmergencyOptionsComponent.Factory emergencyOptionsComponentFactory() {
      return new EmergencyOptionsComponentFactory(appComponentImpl);
    }

    @Override
    public final VerifyRepository verifyRepository() {
      return verifyRepositoryProvider.get();
    }

    /**
     * Same as mobileAccessRepositoryImpl(): a new repository over the shared service on each call.
     */
    @Override
    public final MobileAccessRepositoryImpl mobileAccessRepository() {
      return mobileAccessRepositoryImpl();
    }

    @Override
    public final LiftoffFavoritesEditorComponent.Factory favoritesEditorComponent() {
      return new LiftoffFavoritesEditorComponentFactory(appComponentImpl);
    }

    @Override
    public final InvitationCodeComponent.Factory invitationCodeComponentFactory() {
      return new InvitationCodeComponentFactory(appComponentImpl);
    }

    @Override
    public final ZalmeLiaCardComponent.Factory zalmeLiaCardComponentFactory() {
      return new ZalmeLiaCardComponentFactory(appComponentImpl);
    }

    @Override
    public final TakeActionComponent.Factory takeActionComponentFactory() {
      return new TakeActionComponentFactory(appComponentImpl);
    }

    @Override
    public final SsoRepository getSsoRepository() {
      return ssoRepositoryProvider.get();
    }

    @Override
    public final CompaniesRepository getCompaniesRepository() {
      return companiesRepositoryProvider.get();
    }

    /**
     * The memoized logger, shared with every per-call object that receives one.
     */
    @Override
    public final LocalLoggerListener getLocalLoggerListener() {
      return localLoggerListenerProvider.get();
    }

    /**
     * Members injection for the application. It installs an android injector whose class-keyed map
     * has two entries, SaltoRenewKeyReceiver and SaltoBootReceiver, plus an empty string-keyed
     * map; each call builds a new dispatching injector. The memoized preferences and track event
     * listener then go into the application's fields.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void inject(HqoApplication application) {
      // newMapBuilder(2) is sized for the two puts that follow; adding a receiver means adding a
      // put and raising the size. The raw casts let the typed subcomponent providers stand in for
      // Provider<AndroidInjector.Factory<?>>.
      DaggerApplication_MembersInjector.injectAndroidInjector(application,
          DispatchingAndroidInjector_Factory.newInstance(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
              .put(SaltoRenewKeyReceiver.class, (Provider) saltoRenewKeyReceiverSubcomponentFactoryProvider)
              .put(SaltoBootReceiver.class, (Provider) saltoBootReceiverSubcomponentFactoryProvider).build(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
      // Assigned after the injector, both from memoized providers, so later injections see the
      // same preferences and listener the application holds.
      application.sharedPreferences = sharedPreferencesProvider.get();
      application.trackEventListener = trackEventListenerProvider.get();
    }

    /**
     * A new beacon manager per call. The Application fills two parameters, and the preferences,
     * logger and dispatchers are shared.
     */
    @Override
    public final BeaconSdkManager getBeaconSdkManager() {
      return new BeaconSdkManager(application, sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), application, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), provideCoroutineDispatchersProvider.get());
    }

    @Override
    public final LocalizedStringsProvider getLocalizedStringsProvider() {
      return localizedStringsProvider.get();
    }

    @Override
    public final DeliveryDetailsComponent.Factory deliveryDetailsComponentFactory() {
      return new DeliveryDetailsComponentFactory(appComponentImpl);
    }

    @Override
    public final SaltoJustinComponent.Factory saltoJustinComponentFactory() {
      return new SaltoJustinComponentFactory(appComponentImpl);
    }

    /**
     * Delegates to connectionMonitorImpl(), so each call returns a new monitor.
     */
    @Override
    public final ConnectionMonitorImpl getConnectionMonitor() {
      return connectionMonitorImpl();
    }

    @Override
    public final FontsProvider getFontsProvider() {
      return fontsProvider.get();
    }

    @Override
    public final LiftoffDialogBottomSheetAlertComponent.Factory liftoffDialogBottomSheetAlertComponent() {
      return new LiftoffDialogBottomSheetAlertComponentFactory(appComponentImpl);
    }

    /**
     * A new LiftoffRepositoryImpl per call around the memoized Liftoff service.
     */
    @Override
    public final LiftoffRepository liftoffRepository() {
      return new LiftoffRepositoryImpl(liftoffApiServiceProvider.get());
    }

    @Override
    public final DispatchersProvider getDispatchersProvider() {
      return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public final OpenSourceLicensesRepository getOpenSourceLicensesRepository() {
      return openSourceLicensesRepositoryProvider.get();
    }

    @Override
    public final CardComponent.Factory cardComponentFactory() {
      return new CardComponentFactory(appComponentImpl);
    }

    @Override
    public final ShuttleRepository getShuttleRepository() {
      return shuttleRepositoryProvider.get();
    }

    @Override
    public final UpdateBlockerRepository getUpdateBlockerRepository() {
      return updateBlockerRepositoryProvider.get();
    }

    /**
     * Delegates to zalmeLiaSdk(), so it never returns the SDK held by a presenter.
     */
    @Override
    public final ZalmeLiaSdk getZalmeLiaSdk() {
      return zalmeLiaSdk();
    }

    @Override
    public final ColorsProvider getColorsProvider() {
      return colorsProvider.get();
    }

    @Override
    public final UniversalContentRepository provideUniversalContentRepository() {
      return universalContentRepositoryProvider.get();
    }

    /**
     * A new wrapper per call; the proxy manager inside it is the memoized one.
     */
    @Override
    public final MiniAppWebSDKImpl getMiniAppWebSdk() {
      return new MiniAppWebSDKImpl(miniAppProxyManagerProvider.get());
    }

    @Override
    public final RequestAccessComponent.Factory requestAccessComponentFactory() {
      return new RequestAccessComponentFactory(appComponentImpl);
    }

    @Override
    public final DallanexSdk getDallanexSdk() {
      // New on every call. The Dallanex screens below construct DallanexSdk directly instead of
      // calling this method, so each of them also gets its own.
      return new DallanexSdk(application);
    }

    @Override
    public final MACRepository getMacRepository() {
      return macRepositoryProvider.get();
    }

    @Override
    public final CallInProgressComponent.Factory requestCallInProgressComponent() {
      return new CallInProgressComponentFactory(appComponentImpl);
    }

    @Override
    public final LiftoffHomeFloorComponent.Factory requestLiftoffHomeFloorComponent() {
      return new LiftoffHomeFloorComponentFactory(appComponentImpl);
    }

    @Override
    public final LiftoffLandingPageComponent.Factory requestLiftoffLandingPageComponent() {
      return new LiftoffLandingPageComponentFactory(appComponentImpl);
    }

    @Override
    public final LiftoffMainComponent.Factory requestLiftoffMainComponent() {
      return new LiftoffMainComponentFactory(appComponentImpl);
    }

    @Override
    public final LiftoffRegistrationComponent.Factory requestLiftoffRegistrationComponent() {
      return new LiftoffRegistrationComponentFactory(appComponentImpl);
    }

    @Override
    public final LiftoffSettingsComponent.Factory requestLiftoffSettingsComponent() {
      return new LiftoffSettingsComponentFactory(appComponentImpl);
    }

    @Override
    public final WarningComponent.Factory requestWarningComponent() {
      return new WarningComponentFactory(appComponentImpl);
    }

    @Override
    public final InPersonComponent.Factory inPersonComponentFactory() {
      return new InPersonComponentFactory(appComponentImpl);
    }

    @Override
    public final ZensarixParentComponent.Factory zensarixParentComponentFactory() {
      return new ZensarixParentComponentFactory(appComponentImpl);
    }

    /**
     * The amenities repository, despite the generic getter name.
     */
    @Override
    public final AmenitiesRepository getRepository() {
      return amenitiesRepositoryProvider.get();
    }

    @Override
    public final NavigationCommandHandler getNavigationCommandHandler() {
      return navigationCommandHandlerProvider.get();
    }

    @Override
    public final ReportIncidentComponent.Factory reportIncidentComponentFactory() {
      return new ReportIncidentComponentFactory(appComponentImpl);
    }

    @Override
    public final MainMenuComponent.Factory mainMenuComponentFactory() {
      return new MainMenuComponentFactory(appComponentImpl);
    }

    @Override
    public final PaymentsRepository getPaymentsRepository() {
      return paymentsRepositoryProvider.get();
    }

    @Override
    public final BuildingsPublicRepository getBuildingsPublicRepository() {
      return buildingsPublicRepositoryProvider.get();
    }

    @Override
    public final PromotedContentRepository providePromotedContentRepository() {
      return promotedContentRepositoryProvider.get();
    }

    /**
     * Delegates to defaultModuleCustomizationsProviderImpl(), so each call returns a new provider.
     */
    @Override
    public final DefaultModuleCustomizationsProviderImpl getDefaultModuleCustomizationsProvider() {
      return defaultModuleCustomizationsProviderImpl();
    }

    @Override
    public final IxleTraParentComponent.Factory ixleTraParentComponentFactory() {
      return new IxleTraParentComponentFactory(appComponentImpl);
    }

    @Override
    public final TrackRepository getTrackRepository() {
      return trackRepositoryProvider.get();
    }

    @Override
    public final EmbraceEventsListener getEmbraceEventsListener() {
      return embraceEventsListenerProvider.get();
    }

    /**
     * No factory step: each call returns a new component holding only the graph, and the fragment
     * is supplied later through inject.
     */
    @Override
    public final PaymentMethodComponent paymentMethodComponent() {
      return new PaymentMethodComponentImpl(appComponentImpl);
    }

    @Override
    public final DallanexPinComponent.Factory dallanexPinComponentFactory() {
      return new DallanexPinComponentFactory(appComponentImpl);
    }

    @Override
    public final AuthRepository getAuthRepository() {
      return authRepositoryProvider.get();
    }

    @Override
    public final ForgotPasswordRepository getForgotPasswordRepository() {
      return forgotPasswordRepositoryProvider.get();
    }
  }

  /**
   * The payment method dialog's graph. Its component takes no fragment, so the router wraps the
   * fragment being injected; the payments service is built afresh for each injection.
   */
  public static final class PaymentMethodComponentImpl implements PaymentMethodComponent {
    /**
     * The only state is the outer graph; every object injected below is either read from it or
     * built in inject.
     */
    public final AppComponentImpl appComponentImpl;

    public PaymentMethodComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(PaymentMethodFragment fragment) {
      // The info provider takes the current memoized interceptors, four of them, with no language
      // parameter interceptor.
      MiniAppProxyPaymentsApiServiceInfoProviderImpl apiServiceInfoProvider = new MiniAppProxyPaymentsApiServiceInfoProviderImpl(appComponentImpl.baseUrlInterceptorProvider.get(),
          appComponentImpl.authHeaderInterceptorProvider.get(), appComponentImpl.hqoUniversalHeaderInterceptorProvider.get(), appComponentImpl.chuckerInterceptorProvider.get());
      // checkNotNullFromProvides throws NullPointerException if the module's provideApiService
      // returns null, so injection stops before the presenter and fonts are assigned.
      fragment.presenter = new PaymentMethodPresenter(appComponentImpl.application, new PaymentMethodRouter(fragment), new PaymentMethodRepositoryImpl(
          Preconditions.checkNotNullFromProvides(PaymentMethodModule.Companion.provideApiService(appComponentImpl.application, apiServiceInfoProvider))));
      // Fonts are the only view field the payment method fragment receives.
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
    }
  }

  /**
   * Keeps the fragment passed to create. The router is built around that stored fragment, not the
   * one passed to inject; the two are the same object only when callers pass the same fragment to
   * both.
   */
  public static final class GeneaComponentImpl implements GeneaComponent {
    public final AppComponentImpl appComponentImpl;

    public final GeneaFragment geneaFragment;

    /**
     * Stores both the graph and the fragment that the factory already checked for null.
     */
    public GeneaComponentImpl(AppComponentImpl appComponentImpl, GeneaFragment geneaFragment) {
      this.appComponentImpl = appComponentImpl;
      this.geneaFragment = geneaFragment;
    }

    @Override
    public final void inject(GeneaFragment fragment) {
      // The presenter receives a controller built here and a new mobile access repository.
      // trackRepositoryImpl() is called twice, once for the controller and once for the presenter,
      // so they hold different track repositories.
      fragment.presenter = new GeneaPresenter(appComponentImpl.application, new GeneaRouter(geneaFragment), appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.localizedStringsProvider.get(),
          appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.mobileAccessRepositoryImpl(),
          new HidController(appComponentImpl.application, appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.trackRepositoryImpl(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get()), appComponentImpl.trackRepositoryImpl(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      // The first of seven view-level fields repeated across the fragment components below: six
      // memoized objects, plus a monitor made fresh by connectionMonitorImpl().
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
      // The fragment also gets its own scope and dispatchers besides the pair given to the
      // presenter; the scope comes from a separate provideCoroutineScope() call.
      fragment.coroutineScope = CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();
      fragment.dispatchersProvider = appComponentImpl.provideCoroutineDispatchersProvider.get();
    }
  }

  /**
   * No fragment is stored: the factory checks its argument and then drops it, and the presenter is
   * built without a router.
   */
  public static final class MobileQrComponentImpl implements MobileQrComponent {
    public final AppComponentImpl appComponentImpl;

    public MobileQrComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(MobileQrFragment fragment) {
      // New per injection: the mobile access repository, the customizations provider and the track
      // repository. The logger, strings, preferences, Application and dispatchers are shared.
      fragment.presenter = new MobileQrPresenter(appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.mobileAccessRepositoryImpl(), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.application,
          appComponentImpl.defaultModuleCustomizationsProviderImpl(), appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      // The QR fragment receives the seven view fields but no scope or dispatchers of its own.
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Holds no fragment reference; the router is built around the fragment passed to inject.
   */
  public static final class SaltoJustinComponentImpl implements SaltoJustinComponent {
    public final AppComponentImpl appComponentImpl;

    public SaltoJustinComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(SaltoJustinFragment fragment) {
      // Receives the memoized Salto service. Only the router and the track repository are new for
      // each injection.
      fragment.presenter = new SaltoJustinPresenter(appComponentImpl.application, new SaltoJustinRouter(fragment), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.saltoHqoServiceProvider.get(),
          appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
          appComponentImpl.provideCoroutineDispatchersProvider.get());
      // After the presenter, the fragment gets the seven view fields and, as in the Genea screen,
      // its own scope and dispatchers.
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
      fragment.coroutineScope = CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();
      fragment.dispatchersProvider = appComponentImpl.provideCoroutineDispatchersProvider.get();
    }
  }

  public static final class LiftoffRegistrationComponentImpl implements LiftoffRegistrationComponent {
    @Override
    public final void inject(LiftoffRegistrationFragment fragment) {
    }
  }

  /**
   * Holds the graph only; the factory does not pass the fragment on.
   */
  public static final class LiftoffMainComponentImpl implements LiftoffMainComponent {
    public final AppComponentImpl appComponentImpl;

    public LiftoffMainComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(LiftoffMainFragment fragment) {
      // The presenter needs only the strings provider: no router, repository or scope.
      fragment.presenter = new LiftoffMainPresenter(appComponentImpl.localizedStringsProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  public static final class CallInProgressComponentImpl implements CallInProgressComponent {
    @Override
    public final void inject(CallInProgressFragment fragment) {
    }
  }

  public static final class LiftoffHomeFloorComponentImpl implements LiftoffHomeFloorComponent {
    @Override
    public final void inject(LiftoffHomeFloorFragment fragment) {
    }
  }

  public static final class LiftoffSettingsComponentImpl implements LiftoffSettingsComponent {
    @Override
    public final void inject(LiftoffSettingsFragment fragment) {
    }
  }

  public static final class WarningComponentImpl implements WarningComponent {
    @Override
    public final void inject(WarningFragment fragment) {
    }
  }

  public static final class LiftoffFavoritesEditorComponentImpl implements LiftoffFavoritesEditorComponent {
    @Override
    public final void inject(FavoritesEditorFragment fragment) {
    }
  }

  public static final class LiftoffDialogBottomSheetAlertComponentImpl implements LiftoffDialogBottomSheetAlertComponent {
    @Override
    public final void inject(LiftoffBottomSheetAlertDialog dialog) {
    }
  }

  /**
   * Dialog component holding only the graph.
   */
  public static final class CredentialAddedComponentImpl implements CredentialAddedComponent {
    public final AppComponentImpl appComponentImpl;

    public CredentialAddedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(CredentialAddedDialog dialog) {
      // Built from the shared strings provider and preferences. The dialog then gets fonts and
      // colors but no listener or connection monitor fields.
      dialog.presenter = new CredentialAddedPresenter(appComponentImpl.localizedStringsProvider.get(), appComponentImpl.sharedPreferencesProvider.get());
      dialog.fontsProvider = appComponentImpl.fontsProvider.get();
      dialog.colorsProvider = appComponentImpl.colorsProvider.get();
    }
  }

  /**
   * Holds only the graph; the factory drops the fragment after its null check.
   */
  public static final class InvitationCodeComponentImpl implements InvitationCodeComponent {
    public final AppComponentImpl appComponentImpl;

    public InvitationCodeComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(InvitationCodeFragment fragment) {
      // Scope and dispatchers are written before the presenter. The two provideCoroutineScope()
      // calls in this method are separate, one for the fragment and one for the presenter.
      fragment.coroutineScope = CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();
      fragment.dispatchersProvider = appComponentImpl.provideCoroutineDispatchersProvider.get();
      // The presenter gets its own MACManager from mACManager() and two TrackRepositoryImpl
      // objects in total: one inside that manager and one passed directly.
      fragment.presenter = new InvitationCodePresenter(appComponentImpl.localizedStringsProvider.get(), appComponentImpl.mACManager(), appComponentImpl.trackRepositoryImpl(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      // Only fonts and colors follow; this fragment receives no listener or preferences fields.
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
    }
  }

  /**
   * The confirmation dialog receives fonts, colors and its presenter, which loads its texts.
   */
  public static final class DialogBottomSheetComponentImpl implements DialogBottomSheetComponent {
    public final AppComponentImpl appComponentImpl;

    public DialogBottomSheetComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(ConfirmationBottomSheetDialog dialog) {
      dialog.fontsProvider = appComponentImpl.fontsProvider.get();
      dialog.colorsProvider = appComponentImpl.colorsProvider.get();
      dialog.presenter = new DialogBottomSheetPresenter(appComponentImpl.localizedStringsProvider.get());
    }
  }

  public static final class LiftoffLandingPageComponentImpl implements LiftoffLandingPageComponent {
    @Override
    public final void inject(LiftoffLandFragment fragment) {
    }
  }

  /**
   * The presenter gets a new ZalmeLiaSdk, a new uuid provider, new customizations and a new
   * track repository on each injection.
   */
  public static final class SCMobileAccessComponentImpl implements SCMobileAccessComponent {
    public final AppComponentImpl appComponentImpl;

    public SCMobileAccessComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(ZalmeLiaLandFragment fragment) {
      // Besides the objects named on the class, the mobile access repository is also new; the
      // Application, preferences, strings, logger and dispatchers are the shared ones.
      fragment.presenter = new SCMobileAccessPresenter(appComponentImpl.application, appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.defaultBuildingUuidProviderImpl(), appComponentImpl.mobileAccessRepositoryImpl(),
          appComponentImpl.defaultModuleCustomizationsProviderImpl(), appComponentImpl.zalmeLiaSdk(), appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
          appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Gets its own ZalmeLiaSdk, separate from the one given to the landing screen's presenter.
   */
  public static final class ZalmeLiaCardComponentImpl implements ZalmeLiaCardComponent {
    public final AppComponentImpl appComponentImpl;

    public ZalmeLiaCardComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(ZalmeLiaCardFragment fragment) {
      // Unlike the landing screen's presenter, this one gets no uuid provider, customizations
      // provider or mobile access repository.
      fragment.presenter = new ZalmeLiaCardPresenter(appComponentImpl.application, appComponentImpl.localizedStringsProvider.get(), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.zalmeLiaSdk(),
          appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Constructs DallanexSdk directly, so each injection creates a new SDK object.
   */
  public static final class DallanexCardComponentImpl implements DallanexCardComponent {
    public final AppComponentImpl appComponentImpl;

    public DallanexCardComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(DallanexCardFragment fragment) {
      // The SDK is the first argument here, ahead of the Application. A new uuid provider and
      // track repository come with each injection.
      fragment.presenter = new DallanexCardPresenter(new DallanexSdk(appComponentImpl.application), appComponentImpl.application, appComponentImpl.localizedStringsProvider.get(), appComponentImpl.sharedPreferencesProvider.get(),
          appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.defaultBuildingUuidProviderImpl(), appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
      // This fragment's scope and dispatcher fields are named defaultCoroutinesScope and
      // defaultDispatchersProvider, unlike the coroutineScope and dispatchersProvider fields of
      // the Genea and Justin fragments.
      fragment.defaultCoroutinesScope = CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();
      fragment.defaultDispatchersProvider = appComponentImpl.provideCoroutineDispatchersProvider.get();
    }
  }

  /**
   * Also constructs its own DallanexSdk on each injection.
   */
  public static final class DallanexRegisterComponentImpl implements DallanexRegisterComponent {
    public final AppComponentImpl appComponentImpl;

    public DallanexRegisterComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(DallanexRegisterFragment fragment) {
      // No uuid provider here; the SDK is the third argument, after the Application and
      // preferences.
      fragment.presenter = new DallanexRegisterPresenter(appComponentImpl.application, appComponentImpl.sharedPreferencesProvider.get(), new DallanexSdk(appComponentImpl.application), appComponentImpl.localLoggerListenerProvider.get(),
          appComponentImpl.localizedStringsProvider.get(), appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Holds only the graph; like the other two Dallanex components it constructs the SDK itself.
   */
  public static final class DallanexPinComponentImpl implements DallanexPinComponent {
    public final AppComponentImpl appComponentImpl;

    public DallanexPinComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(DallanexPinFragment fragment) {
      // The local variable is the graph's Application; it is used both as the presenter's first
      // argument and to build the SDK.
      Application application = appComponentImpl.application;
      // No logger is passed to this presenter, unlike the card and register presenters.
      fragment.presenter = new DallanexPinPresenter(application, new DallanexSdk(application), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.sharedPreferencesProvider.get(),
          appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Holds only the graph; the factory drops the fragment.
   */
  public static final class RequestAccessComponentImpl implements RequestAccessComponent {
    public final AppComponentImpl appComponentImpl;

    public RequestAccessComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(RequestAccessFragment fragment) {
      // The mobile access repository, uuid provider and track repository are each new per
      // injection; strings, preferences, logger and dispatchers are shared.
      fragment.presenter = new RequestAccessPresenter(appComponentImpl.mobileAccessRepositoryImpl(), appComponentImpl.defaultBuildingUuidProviderImpl(), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.application,
          appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Keeps the fragment from create so the router can wrap it.
   */
  public static final class SsoAuthComponentImpl implements SsoAuthComponent {
    public final AppComponentImpl appComponentImpl;

    public final SsoAuthFragment ssoAuthFragment;

    public SsoAuthComponentImpl(AppComponentImpl appComponentImpl, SsoAuthFragment ssoAuthFragment) {
      this.appComponentImpl = appComponentImpl;
      this.ssoAuthFragment = ssoAuthFragment;
    }

    @Override
    public final void inject(SsoAuthFragment fragment) {
      // The presenter takes no repository: only the Application, preferences, router, scope and
      // dispatchers.
      fragment.presenter = new SsoAuthPresenter(appComponentImpl.application, appComponentImpl.sharedPreferencesProvider.get(), new SsoAuthRouter(ssoAuthFragment),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class InPersonComponentImpl implements InPersonComponent {
    public final AppComponentImpl appComponentImpl;

    public final InPersonFragment inPersonFragment;

    public InPersonComponentImpl(AppComponentImpl appComponentImpl, InPersonFragment inPersonFragment) {
      this.appComponentImpl = appComponentImpl;
      this.inPersonFragment = inPersonFragment;
    }

    @Override
    public final void inject(InPersonFragment fragment) {
      // A new IxleTraRepositoryImpl for each injection. The embrace listener and strings
      // provider are shared.
      fragment.presenter = new InPersonPresenter(new InPersonRouter(inPersonFragment), appComponentImpl.embraceEventsListenerProvider.get(),
          AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl), appComponentImpl.localizedStringsProvider.get(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
          appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create; the router wraps that stored fragment.
   */
  public static final class MenuItemComponentImpl implements MenuItemComponent {
    public final AppComponentImpl appComponentImpl;

    public final MenuItemFragment menuItemFragment;

    public MenuItemComponentImpl(AppComponentImpl appComponentImpl, MenuItemFragment menuItemFragment) {
      this.appComponentImpl = appComponentImpl;
      this.menuItemFragment = menuItemFragment;
    }

    @Override
    public final void inject(MenuItemFragment fragment) {
      // The router wraps the stored fragment, the repository is a new IxleTra repository from the
      // static helper, and the listener and strings are shared.
      fragment.presenter = new MenuItemPresenter(new MenuItemRouter(menuItemFragment), AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl),
          appComponentImpl.embraceEventsListenerProvider.get(), appComponentImpl.localizedStringsProvider.get(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Holds only the graph; the sheet passed to the factory is checked and dropped.
   */
  public static final class CountryPickerComponentImpl implements CountryPickerComponent {
    public final AppComponentImpl appComponentImpl;

    public CountryPickerComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(CountryPickerBottomSheet sheet) {
      // The presenter takes a new IxleTra repository and no router; the sheet then receives only
      // fonts and colors.
      sheet.presenter = new CountryPickerPresenter(AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      sheet.fontsProvider = appComponentImpl.fontsProvider.get();
      sheet.colorsProvider = appComponentImpl.colorsProvider.get();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class AddAddressDeliveryComponentImpl implements AddAddressDeliveryComponent {
    public final AppComponentImpl appComponentImpl;

    public final AddAddressDeliveryFragment addAddressDeliveryFragment;

    public AddAddressDeliveryComponentImpl(AppComponentImpl appComponentImpl, AddAddressDeliveryFragment addAddressDeliveryFragment) {
      this.appComponentImpl = appComponentImpl;
      this.addAddressDeliveryFragment = addAddressDeliveryFragment;
    }

    @Override
    public final void inject(AddAddressDeliveryFragment fragment) {
      // UserUuidInfoProviderImpl is new on each injection but wraps the memoized user-info
      // repository.
      fragment.presenter = new AddAddressDeliveryPresenter(new AddAddressDeliveryRouter(addAddressDeliveryFragment),
          AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl), appComponentImpl.localizedStringsProvider.get(), new UserUuidInfoProviderImpl(appComponentImpl.userInfoRepositoryProvider.get()), appComponentImpl.embraceEventsListenerProvider.get(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class MenuComponentImpl implements MenuComponent {
    public final AppComponentImpl appComponentImpl;

    public final MenuFragment menuFragment;

    public MenuComponentImpl(AppComponentImpl appComponentImpl, MenuFragment menuFragment) {
      this.appComponentImpl = appComponentImpl;
      this.menuFragment = menuFragment;
    }

    @Override
    public final void inject(MenuFragment fragment) {
      // Also receives the memoized track event listener, which the in-person, pick-up and menu
      // item presenters do not.
      fragment.presenter = new MenuPresenter(new MenuRouter(menuFragment), AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl), appComponentImpl.embraceEventsListenerProvider.get(),
          appComponentImpl.localizedStringsProvider.get(), appComponentImpl.trackEventListenerProvider.get(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class PickUpComponentImpl implements PickUpComponent {
    public final AppComponentImpl appComponentImpl;

    public final PickUpFragment pickUpFragment;

    public PickUpComponentImpl(AppComponentImpl appComponentImpl, PickUpFragment pickUpFragment) {
      this.appComponentImpl = appComponentImpl;
      this.pickUpFragment = pickUpFragment;
    }

    @Override
    public final void inject(PickUpFragment fragment) {
      // Same inputs as the in-person presenter, in the same order.
      fragment.presenter = new PickUpPresenter(new PickUpRouter(pickUpFragment), appComponentImpl.embraceEventsListenerProvider.get(), AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl),
          appComponentImpl.localizedStringsProvider.get(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class MainMenuComponentImpl implements MainMenuComponent {
    public final AppComponentImpl appComponentImpl;

    public final MainMenuFragment mainMenuFragment;

    public MainMenuComponentImpl(AppComponentImpl appComponentImpl, MainMenuFragment mainMenuFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainMenuFragment = mainMenuFragment;
    }

    @Override
    public final void inject(MainMenuFragment fragment) {
      // Nine arguments, including a new DefaultBuildingProviderImpl over the memoized buildings
      // repository, plus preferences and the track event listener.
      fragment.presenter = new MainMenuPresenter(new MainMenuRouter(mainMenuFragment), AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl),
          appComponentImpl.embraceEventsListenerProvider.get(), appComponentImpl.localizedStringsProvider.get(), new DefaultBuildingProviderImpl(appComponentImpl.buildingsPublicRepositoryProvider.get()), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.trackEventListenerProvider.get(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class DeliveryDetailsComponentImpl implements DeliveryDetailsComponent {
    public final AppComponentImpl appComponentImpl;

    public final DeliveryDetailsFragment deliveryDetailsFragment;

    public DeliveryDetailsComponentImpl(AppComponentImpl appComponentImpl, DeliveryDetailsFragment deliveryDetailsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.deliveryDetailsFragment = deliveryDetailsFragment;
    }

    @Override
    public final void inject(DeliveryDetailsFragment fragment) {
      // Receives both a building provider and a user uuid provider, each new per injection and
      // each wrapping a memoized repository.
      fragment.presenter = new DeliveryDetailsPresenter(new DeliveryDetailsRouter(deliveryDetailsFragment),
          AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl), new DefaultBuildingProviderImpl(appComponentImpl.buildingsPublicRepositoryProvider.get()),
          new UserUuidInfoProviderImpl(appComponentImpl.userInfoRepositoryProvider.get()), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.embraceEventsListenerProvider.get(), appComponentImpl.sharedPreferencesProvider.get(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class DeliveryComponentImpl implements DeliveryComponent {
    public final AppComponentImpl appComponentImpl;

    public final DeliveryFragment deliveryFragment;

    public DeliveryComponentImpl(AppComponentImpl appComponentImpl, DeliveryFragment deliveryFragment) {
      this.appComponentImpl = appComponentImpl;
      this.deliveryFragment = deliveryFragment;
    }

    @Override
    public final void inject(DeliveryFragment fragment) {
      // A building provider but no user uuid provider, unlike the details screen.
      fragment.presenter = new DeliveryPresenter(new DeliveryRouter(deliveryFragment), appComponentImpl.embraceEventsListenerProvider.get(),
          AppComponentImpl.ixleTraRepositoryImpl(appComponentImpl), new DefaultBuildingProviderImpl(appComponentImpl.buildingsPublicRepositoryProvider.get()), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.sharedPreferencesProvider.get(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class IxleTraParentComponentImpl implements IxleTraParentComponent {
    public final AppComponentImpl appComponentImpl;

    public final IxleTraParentFragment ixleTraParentFragment;

    public IxleTraParentComponentImpl(AppComponentImpl appComponentImpl, IxleTraParentFragment ixleTraParentFragment) {
      this.appComponentImpl = appComponentImpl;
      this.ixleTraParentFragment = ixleTraParentFragment;
    }

    @Override
    public final void inject(IxleTraParentFragment fragment) {
      // Takes a uuid provider rather than a building provider, and no scope or dispatchers.
      fragment.presenter = new IxleTraParentPresenter(appComponentImpl.application, new IxleTraParentRouter(ixleTraParentFragment), appComponentImpl.defaultBuildingUuidProviderImpl(),
          appComponentImpl.localizedStringsProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Holds only the graph; the presenter gets no router.
   */
  public static final class EmergencyOptionsComponentImpl implements EmergencyOptionsComponent {
    public final AppComponentImpl appComponentImpl;

    public EmergencyOptionsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(EmergencyOptionsFragment fragment) {
      // Built from the Application, the embrace events listener and strings, all shared.
      fragment.presenter = new EmergencyOptionsPresenter(appComponentImpl.application, appComponentImpl.embraceEventsListenerProvider.get(), appComponentImpl.localizedStringsProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class ReportIncidentComponentImpl implements ReportIncidentComponent {
    public final AppComponentImpl appComponentImpl;

    public final ReportIncidentFragment reportIncidentFragment;

    public ReportIncidentComponentImpl(AppComponentImpl appComponentImpl, ReportIncidentFragment reportIncidentFragment) {
      this.appComponentImpl = appComponentImpl;
      this.reportIncidentFragment = reportIncidentFragment;
    }

    @Override
    public final void inject(ReportIncidentFragment fragment) {
      // Same shared listener and strings as the emergency options presenter, plus a router around
      // the stored fragment.
      fragment.presenter = new ReportIncidentPresenter(appComponentImpl.application, new ReportIncidentRouter(reportIncidentFragment), appComponentImpl.embraceEventsListenerProvider.get(),
          appComponentImpl.localizedStringsProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class ReportsComponentImpl implements ReportsComponent {
    public final AppComponentImpl appComponentImpl;

    public final ReportsFragment reportsFragment;

    public ReportsComponentImpl(AppComponentImpl appComponentImpl, ReportsFragment reportsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.reportsFragment = reportsFragment;
    }

    @Override
    public final void inject(ReportsFragment fragment) {
      // The presenter takes only the router.
      fragment.presenter = new ReportsPresenter(new ReportsRouter(reportsFragment));
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class TakeActionComponentImpl implements TakeActionComponent {
    public final AppComponentImpl appComponentImpl;

    public final TakeActionFragment takeActionFragment;

    public TakeActionComponentImpl(AppComponentImpl appComponentImpl, TakeActionFragment takeActionFragment) {
      this.appComponentImpl = appComponentImpl;
      this.takeActionFragment = takeActionFragment;
    }

    @Override
    public final void inject(TakeActionFragment fragment) {
      // The router, a new customizations provider and the shared strings provider are gathered
      // into locals and then handed to the presenter with the Application.
      TakeActionRouter router = new TakeActionRouter(takeActionFragment);
      DefaultModuleCustomizationsProviderImpl customizationsProvider = appComponentImpl.defaultModuleCustomizationsProviderImpl();
      LocalizedStringsProvider localizedStringsProvider = appComponentImpl.localizedStringsProvider.get();
      fragment.presenter = new TakeActionPresenter(router, customizationsProvider, appComponentImpl.application, localizedStringsProvider);
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Stores the fragment from create for the router.
   */
  public static final class ZensarixParentComponentImpl implements ZensarixParentComponent {
    public final AppComponentImpl appComponentImpl;

    public final ZensarixParentFragment zensarixParentFragment;

    public ZensarixParentComponentImpl(AppComponentImpl appComponentImpl, ZensarixParentFragment zensarixParentFragment) {
      this.appComponentImpl = appComponentImpl;
      this.zensarixParentFragment = zensarixParentFragment;
    }

    @Override
    public final void inject(ZensarixParentFragment fragment) {
      // ZensarixKeysProviderImpl takes no dependencies and is new for each injection. The
      // organization repository is memoized.
      fragment.presenter = new ZensarixParentPresenter(appComponentImpl.application, new ZensarixParentRouter(zensarixParentFragment), appComponentImpl.defaultBuildingUuidProviderImpl(),
          appComponentImpl.organizationRepositoryProvider.get(), appComponentImpl.localizedStringsProvider.get(), new ZensarixKeysProviderImpl(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Holds only the graph; the fragment reaches this component only through inject.
   */
  public static final class MobileAccessParentComponentImpl implements MobileAccessParentComponent {
    public final AppComponentImpl appComponentImpl;

    public MobileAccessParentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(MobileAccessParentFragment fragment) {
      // The local variable is the graph's Application, used for each ContactUsFlowListenerImpl
      // built in this method.
      Application application = appComponentImpl.application;
      // One injection builds many separate objects: mACManager() runs four times (presenter and
      // three managers), so there are four MACManagers; trackRepositoryImpl() yields eight track
      // repositories, four inside those managers and four passed directly; three uuid providers,
      // three contact-us listeners, two mobile access repositories and five cards caches, four of
      // them inside the MACManagers.
      fragment.presenter = new MobileAccessParentPresenter(appComponentImpl.mACManager(), appComponentImpl.defaultBuildingUuidProviderImpl(),
          new ContactUsFlowListenerImpl(application), appComponentImpl.locationManagerProvider.get(), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.application,
          new HidManager(appComponentImpl.mACManager(), appComponentImpl.mobileAccessRepositoryImpl(), appComponentImpl.defaultBuildingUuidProviderImpl(), new ContactUsFlowListenerImpl(application), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localLoggerListenerProvider.get(),
              appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get()),
          new OpenpathManager(appComponentImpl.mACManager(), appComponentImpl.mobileAccessRepositoryImpl(), appComponentImpl.defaultBuildingUuidProviderImpl(), new ContactUsFlowListenerImpl(application), appComponentImpl.sharedPreferencesProvider.get(),
              appComponentImpl.localLoggerListenerProvider.get(), new OpenpathCardsCache(appComponentImpl.sharedPreferencesProvider.get()), appComponentImpl.trackRepositoryImpl(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get()),
          new StidManager(appComponentImpl.mACManager(), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.trackRepositoryImpl(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get()), appComponentImpl.trackRepositoryImpl(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Holds only the graph.
   */
  public static final class MobileAccessSwitchComponentImpl implements MobileAccessSwitchComponent {
    public final AppComponentImpl appComponentImpl;

    public MobileAccessSwitchComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(MobileAccessSwitchFragment fragment) {
      // The presenter needs only the strings provider.
      fragment.presenter = new MobileAccessSwitchPresenter(appComponentImpl.localizedStringsProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
      // Beyond the seven view fields, this fragment also gets the memoized track event listener.
      fragment.trackEventListener = appComponentImpl.trackEventListenerProvider.get();
    }
  }

  /**
   * Holds only the graph.
   */
  public static final class CardComponentImpl implements CardComponent {
    public final AppComponentImpl appComponentImpl;

    public CardComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(CardFragment fragment) {
      // Twelve arguments. Two TrackRepositoryImpl objects result, one inside the new MACManager
      // and one passed directly; the mobile access repository, uuid provider and customizations
      // provider are also new.
      fragment.presenter = new CardPresenter(appComponentImpl.mACManager(), appComponentImpl.application, appComponentImpl.mobileAccessRepositoryImpl(), appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localizedStringsProvider.get(), appComponentImpl.defaultBuildingUuidProviderImpl(),
          appComponentImpl.locationManagerProvider.get(), appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.defaultModuleCustomizationsProviderImpl(), appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
          appComponentImpl.provideCoroutineDispatchersProvider.get());
      fragment.darklyListener = appComponentImpl.forceDarklyListenerProvider.get();
      fragment.brazeListener = appComponentImpl.brazeListenerProvider.get();
      fragment.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      fragment.colorsProvider = appComponentImpl.colorsProvider.get();
      fragment.connectionMonitor = appComponentImpl.connectionMonitorImpl();
    }
  }

  /**
   * Holds only the graph.
   */
  public static final class ConnectivityWarningV2PopupComponentImpl implements ConnectivityWarningV2PopupComponent {
    public final AppComponentImpl appComponentImpl;

    public ConnectivityWarningV2PopupComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(ConnectivityWarningV2Popup popup) {
      // The popup gets no connection monitor or listener fields; it receives the primary color
      // provider and preferences alongside fonts and colors.
      popup.presenter = new ConnectivityWarningV2PopupPresenter(appComponentImpl.localizedStringsProvider.get());
      popup.fontsProvider = appComponentImpl.fontsProvider.get();
      popup.colorsProvider = appComponentImpl.colorsProvider.get();
      popup.primaryColorProvider = appComponentImpl.primaryColorProvider.get();
      popup.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
    }
  }

  /**
   * The only component here that memoizes per instance: its router and presenter are cached for
   * the life of this component, not of the graph.
   */
  public static final class ConnectivityWarningDialogFragmentComponentImpl implements ConnectivityWarningDialogFragmentComponent {
    public final AppComponentImpl appComponentImpl;

    /**
     * Wraps the fragment given to create, so the router factory can read it through a provider.
     */
    public dagger.internal.Factory<ConnectivityWarningDialogFragment> fragmentProvider;

    public Provider<ConnectivityWarningDialogContract.Router> routerProvider;

    public Provider<ConnectivityWarningDialogContract.Presenter> presenterProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ConnectivityWarningDialogFragmentComponentImpl(AppComponentImpl appComponentImpl,
        ConnectivityWarningDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.fragmentProvider = InstanceFactory.create(fragment);
      // Memoized per component: every get() on this component returns the same router around the
      // create fragment.
      this.routerProvider = DoubleCheck.provider((Provider) new ConnectivityWarningDialogRouter_Factory(fragmentProvider));
      // The strings provider is passed as a provider, not a value; the presenter factory reads it.
      // Repeated inject calls on one component receive the same presenter.
      this.presenterProvider = DoubleCheck.provider((Provider) new ConnectivityWarningDialogPresenter_Factory(routerProvider, appComponentImpl.localizedStringsProvider));
    }

    @Override
    public final void inject(ConnectivityWarningDialogFragment fragment) {
      fragment.presenter = presenterProvider.get();
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      // This fragment's field is named colorProvider but receives the primary color provider.
      fragment.colorProvider = appComponentImpl.primaryColorProvider.get();
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
    }
  }

  public static final class NoConnectionDialogComponentImpl implements NoConnectionDialogComponent {
    public final AppComponentImpl appComponentImpl;

    public NoConnectionDialogComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(NoConnectionDialogFragment fragment) {
      fragment.presenter = new NoConnectionDialogPresenter(appComponentImpl.localizedStringsProvider.get());
      fragment.fontsProvider = appComponentImpl.fontsProvider.get();
      // A new customizations provider per injection, along with a presenter on the shared strings
      // provider and the shared fonts.
      fragment.customizationsProvider = appComponentImpl.defaultModuleCustomizationsProviderImpl();
    }
  }

  /**
   * Reached through the class-keyed map installed by inject(HqoApplication); this component holds
   * no graph reference.
   */
  public static final class SaltoBootReceiverSubcomponentImpl implements SaltoModule_ContributeSaltoBootReceiver.SaltoBootReceiverSubcomponent {
    @Override
    public final void inject(SaltoBootReceiver receiver) {
    }
  }

  /**
   * The renew-key entry of the same map, built like the boot receiver's component.
   */
  public static final class SaltoRenewKeyReceiverSubcomponentImpl implements SaltoModule_ContributeSaltoRenewKeyReceiver.SaltoRenewKeyReceiverSubcomponent {
    @Override
    public final void inject(SaltoRenewKeyReceiver receiver) {
    }
  }

  /**
   * checkNotNull throws NullPointerException for a null fragment; the fragment then becomes the
   * component's router target.
   */
  public static final class GeneaComponentFactory implements GeneaComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public GeneaComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final GeneaComponent create(GeneaFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GeneaComponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The fragment is checked for null but not kept; the component is built from the graph alone.
   */
  public static final class MobileQrComponentFactory implements MobileQrComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MobileQrComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final MobileQrComponent create(MobileQrFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MobileQrComponentImpl(appComponentImpl);
    }
  }

  /**
   * Checks the fragment and builds a component from the graph only; the router is made later from
   * the fragment passed to inject.
   */
  public static final class SaltoJustinComponentFactory implements SaltoJustinComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SaltoJustinComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final SaltoJustinComponent create(SaltoJustinFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SaltoJustinComponentImpl(appComponentImpl);
    }
  }

  public static final class LiftoffRegistrationComponentFactory implements LiftoffRegistrationComponent.Factory {
    public LiftoffRegistrationComponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * After the null check, returns a component that holds no graph reference.
     */
    @Override
    public final LiftoffRegistrationComponent create(LiftoffRegistrationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiftoffRegistrationComponentImpl();
    }
  }

  public static final class LiftoffMainComponentFactory implements LiftoffMainComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public LiftoffMainComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment, then returns a component with the graph only.
     */
    @Override
    public final LiftoffMainComponent create(LiftoffMainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiftoffMainComponentImpl(appComponentImpl);
    }
  }

  public static final class CallInProgressComponentFactory implements CallInProgressComponent.Factory {
    public CallInProgressComponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Null check first; the component returned has no fields.
     */
    @Override
    public final CallInProgressComponent create(CallInProgressFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CallInProgressComponentImpl();
    }
  }

  public static final class LiftoffHomeFloorComponentFactory implements LiftoffHomeFloorComponent.Factory {
    public LiftoffHomeFloorComponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Same as the other Liftoff factories: null check, then a component with no graph reference.
     */
    @Override
    public final LiftoffHomeFloorComponent create(LiftoffHomeFloorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiftoffHomeFloorComponentImpl();
    }
  }

  public static final class LiftoffSettingsComponentFactory implements LiftoffSettingsComponent.Factory {
    public LiftoffSettingsComponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Null check, then a field-less component.
     */
    @Override
    public final LiftoffSettingsComponent create(LiftoffSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiftoffSettingsComponentImpl();
    }
  }

  public static final class WarningComponentFactory implements WarningComponent.Factory {
    public WarningComponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Null check, then a field-less component.
     */
    @Override
    public final WarningComponent create(WarningFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WarningComponentImpl();
    }
  }

  public static final class LiftoffFavoritesEditorComponentFactory implements LiftoffFavoritesEditorComponent.Factory {
    public LiftoffFavoritesEditorComponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Checks the editor fragment for null before returning a field-less component.
     */
    @Override
    public final LiftoffFavoritesEditorComponent create(FavoritesEditorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiftoffFavoritesEditorComponentImpl();
    }
  }

  public static final class LiftoffDialogBottomSheetAlertComponentFactory implements LiftoffDialogBottomSheetAlertComponent.Factory {
    public LiftoffDialogBottomSheetAlertComponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Checks the dialog for null before returning a field-less component.
     */
    @Override
    public final LiftoffDialogBottomSheetAlertComponent create(LiftoffBottomSheetAlertDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new LiftoffDialogBottomSheetAlertComponentImpl();
    }
  }

  public static final class CredentialAddedComponentFactory implements CredentialAddedComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public CredentialAddedComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the dialog and then drops it; the component needs only the graph.
     */
    @Override
    public final CredentialAddedComponent create(CredentialAddedDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new CredentialAddedComponentImpl(appComponentImpl);
    }
  }

  public static final class InvitationCodeComponentFactory implements InvitationCodeComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public InvitationCodeComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment and then drops it.
     */
    @Override
    public final InvitationCodeComponent create(InvitationCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InvitationCodeComponentImpl(appComponentImpl);
    }
  }

  public static final class DialogBottomSheetComponentFactory implements DialogBottomSheetComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DialogBottomSheetComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the dialog and then drops it.
     */
    @Override
    public final DialogBottomSheetComponent create(ConfirmationBottomSheetDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new DialogBottomSheetComponentImpl(appComponentImpl);
    }
  }

  public static final class LiftoffLandingPageComponentFactory implements LiftoffLandingPageComponent.Factory {
    public LiftoffLandingPageComponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Null check, then a field-less component.
     */
    @Override
    public final LiftoffLandingPageComponent create(LiftoffLandFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LiftoffLandingPageComponentImpl();
    }
  }

  public static final class SCMobileAccessComponentFactory implements SCMobileAccessComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SCMobileAccessComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * This factory's method is createComponent, not create, as declared by
     * SCMobileAccessComponent.Factory.
     */
    @Override
    public final SCMobileAccessComponent createComponent(ZalmeLiaLandFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SCMobileAccessComponentImpl(appComponentImpl);
    }
  }

  public static final class ZalmeLiaCardComponentFactory implements ZalmeLiaCardComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ZalmeLiaCardComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment and builds a graph-only component.
     */
    @Override
    public final ZalmeLiaCardComponent create(ZalmeLiaCardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZalmeLiaCardComponentImpl(appComponentImpl);
    }
  }

  public static final class DallanexCardComponentFactory implements DallanexCardComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DallanexCardComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment; the SDK is built later, inside inject.
     */
    @Override
    public final DallanexCardComponent create(DallanexCardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DallanexCardComponentImpl(appComponentImpl);
    }
  }

  public static final class DallanexRegisterComponentFactory implements DallanexRegisterComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DallanexRegisterComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment; the component needs only the graph.
     */
    @Override
    public final DallanexRegisterComponent create(DallanexRegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DallanexRegisterComponentImpl(appComponentImpl);
    }
  }

  public static final class DallanexPinComponentFactory implements DallanexPinComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DallanexPinComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment; the component needs only the graph.
     */
    @Override
    public final DallanexPinComponent create(DallanexPinFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DallanexPinComponentImpl(appComponentImpl);
    }
  }

  public static final class RequestAccessComponentFactory implements RequestAccessComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public RequestAccessComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment; the component needs only the graph.
     */
    @Override
    public final RequestAccessComponent create(RequestAccessFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RequestAccessComponentImpl(appComponentImpl);
    }
  }

  public static final class SsoAuthComponentFactory implements SsoAuthComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SsoAuthComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Unlike the access-control factories, this one passes the fragment on so the router can wrap
     * it.
     */
    @Override
    public final SsoAuthComponent create(SsoAuthFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SsoAuthComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class InPersonComponentFactory implements InPersonComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public InPersonComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final InPersonComponent create(InPersonFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InPersonComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class MenuItemComponentFactory implements MenuItemComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MenuItemComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final MenuItemComponent create(MenuItemFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuItemComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class CountryPickerComponentFactory implements CountryPickerComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public CountryPickerComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the sheet and then drops it.
     */
    @Override
    public final CountryPickerComponent create(CountryPickerBottomSheet sheet) {
      Preconditions.checkNotNull(sheet);
      return new CountryPickerComponentImpl(appComponentImpl);
    }
  }

  public static final class AddAddressDeliveryComponentFactory implements AddAddressDeliveryComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public AddAddressDeliveryComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final AddAddressDeliveryComponent create(AddAddressDeliveryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddAddressDeliveryComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class MenuComponentFactory implements MenuComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MenuComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final MenuComponent create(MenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class PickUpComponentFactory implements PickUpComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public PickUpComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final PickUpComponent create(PickUpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PickUpComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class MainMenuComponentFactory implements MainMenuComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MainMenuComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final MainMenuComponent create(MainMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MainMenuComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class DeliveryDetailsComponentFactory implements DeliveryDetailsComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DeliveryDetailsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final DeliveryDetailsComponent create(DeliveryDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeliveryDetailsComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class DeliveryComponentFactory implements DeliveryComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DeliveryComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final DeliveryComponent create(DeliveryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeliveryComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class IxleTraParentComponentFactory implements IxleTraParentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public IxleTraParentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final IxleTraParentComponent create(IxleTraParentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new IxleTraParentComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class EmergencyOptionsComponentFactory implements EmergencyOptionsComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public EmergencyOptionsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment and then drops it; the presenter has no router.
     */
    @Override
    public final EmergencyOptionsComponent create(EmergencyOptionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmergencyOptionsComponentImpl(appComponentImpl);
    }
  }

  public static final class ReportIncidentComponentFactory implements ReportIncidentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ReportIncidentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final ReportIncidentComponent create(ReportIncidentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportIncidentComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class ReportsComponentFactory implements ReportsComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ReportsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final ReportsComponent create(ReportsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportsComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class TakeActionComponentFactory implements TakeActionComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public TakeActionComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final TakeActionComponent create(TakeActionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TakeActionComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class ZensarixParentComponentFactory implements ZensarixParentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ZensarixParentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the checked fragment on for the router.
     */
    @Override
    public final ZensarixParentComponent create(ZensarixParentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZensarixParentComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class MobileAccessParentComponentFactory implements MobileAccessParentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MobileAccessParentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment and then drops it; inject builds everything from the graph.
     */
    @Override
    public final MobileAccessParentComponent create(MobileAccessParentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MobileAccessParentComponentImpl(appComponentImpl);
    }
  }

  public static final class MobileAccessSwitchComponentFactory implements MobileAccessSwitchComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MobileAccessSwitchComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment and then drops it.
     */
    @Override
    public final MobileAccessSwitchComponent create(MobileAccessSwitchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MobileAccessSwitchComponentImpl(appComponentImpl);
    }
  }

  public static final class CardComponentFactory implements CardComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public CardComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment and then drops it.
     */
    @Override
    public final CardComponent create(CardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CardComponentImpl(appComponentImpl);
    }
  }

  public static final class ConnectivityWarningV2PopupComponentFactory implements ConnectivityWarningV2PopupComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ConnectivityWarningV2PopupComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the popup and then drops it.
     */
    @Override
    public final ConnectivityWarningV2PopupComponent create(ConnectivityWarningV2Popup popup) {
      Preconditions.checkNotNull(popup);
      return new ConnectivityWarningV2PopupComponentImpl(appComponentImpl);
    }
  }

  public static final class ConnectivityWarningDialogFragmentComponentFactory implements ConnectivityWarningDialogFragmentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ConnectivityWarningDialogFragmentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each create builds a component with its own memoized router and presenter, so two components
     * never share a presenter.
     */
    @Override
    public final ConnectivityWarningDialogFragmentComponent create(ConnectivityWarningDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConnectivityWarningDialogFragmentComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class NoConnectionDialogComponentFactory implements NoConnectionDialogComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public NoConnectionDialogComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Checks the fragment and then drops it.
     */
    @Override
    public final NoConnectionDialogComponent create(NoConnectionDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NoConnectionDialogComponentImpl(appComponentImpl);
    }
  }

  public static final class SaltoBootReceiverSubcomponentFactory implements SaltoModule_ContributeSaltoBootReceiver.SaltoBootReceiverSubcomponent.Factory {
    public SaltoBootReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Called through the android injector map; null receivers are rejected before a component is
     * returned.
     */
    @Override
    public final AndroidInjector<SaltoBootReceiver> create(SaltoBootReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new SaltoBootReceiverSubcomponentImpl();
    }
  }

  public static final class SaltoRenewKeyReceiverSubcomponentFactory implements SaltoModule_ContributeSaltoRenewKeyReceiver.SaltoRenewKeyReceiverSubcomponent.Factory {
    public SaltoRenewKeyReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
    }

    /**
     * Same as the boot receiver factory: null check, then a new component with no graph reference.
     */
    @Override
    public final AndroidInjector<SaltoRenewKeyReceiver> create(SaltoRenewKeyReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new SaltoRenewKeyReceiverSubcomponentImpl();
    }
  }
}
