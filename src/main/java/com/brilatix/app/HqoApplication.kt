/*
 * Acts as the Android application class: it builds one Dagger AppComponent, returns it to
 * dagger.android as the injector, and implements many ComponentProvider interfaces. Each provider
 * method takes a factory from that component and creates a component bound to the fragment or
 * dialog that asks for it. At startup it isolates WebView data for non-main processes, starts the
 * Embrace, Branch and Sydalio SDKs, and reports an app-launch event each time the process comes to
 * the foreground. The companion object has LaunchDarkly helpers that fetch the client and build an
 * evaluation context, and storeFlagValues copies the client's flags into the injected
 * SharedPreferences. The injected fields can only be used after super.onCreate() has run the
 * injection.
 */
package com.brilatix.app

import android.content.SharedPreferences
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.sydalio.android.Sydalio
import com.brilatix.app.di.AppComponent
import com.brilatix.app.di.DaggerAppComponent
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackSessionInitiatorV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponent
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponentProvider
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.connectivity.warning.v1.di.ConnectivityWarningDialogComponentProvider
import com.brilatix.core.modules.connectivity.warning.v1.di.ConnectivityWarningDialogFragmentComponent
import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment
import com.brilatix.core.modules.connectivity.warning.v2.di.ConnectivityWarningV2PopupComponent
import com.brilatix.core.modules.connectivity.warning.v2.di.ConnectivityWarningV2PopupComponentProvider
import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup
import com.brilatix.liftoff.modules.alertbottomsheetdialog.di.LiftoffDialogBottomSheetAlertComponent
import com.brilatix.liftoff.modules.alertbottomsheetdialog.di.LiftoffDialogBottomSheetAlertComponentProvider
import com.brilatix.liftoff.modules.alertbottomsheetdialog.view.LiftoffBottomSheetAlertDialog
import com.brilatix.liftoff.modules.callinprogress.di.CallInProgressComponent
import com.brilatix.liftoff.modules.callinprogress.di.CallInProgressComponentProvider
import com.brilatix.liftoff.modules.callinprogress.view.CallInProgressFragment
import com.brilatix.liftoff.modules.favoriteseditor.di.LiftoffFavoritesEditorComponent
import com.brilatix.liftoff.modules.favoriteseditor.di.LiftoffFavoritesEditorComponentProvider
import com.brilatix.liftoff.modules.favoriteseditor.view.FavoritesEditorFragment
import com.brilatix.liftoff.modules.homefloor.di.LiftoffHomeFloorComponent
import com.brilatix.liftoff.modules.homefloor.di.LiftoffHomeFloorComponentProvider
import com.brilatix.liftoff.modules.homefloor.view.LiftoffHomeFloorFragment
import com.brilatix.liftoff.modules.landingpage.di.LiftoffLandingPageComponent
import com.brilatix.liftoff.modules.landingpage.di.LiftoffLandingPageComponentProvider
import com.brilatix.liftoff.modules.landingpage.view.LiftoffLandFragment
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainComponent
import com.brilatix.liftoff.modules.liftoffmain.di.LiftoffMainComponentProvider
import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment
import com.brilatix.liftoff.modules.registration.di.LiftoffRegistrationComponent
import com.brilatix.liftoff.modules.registration.di.LiftoffRegistrationComponentProvider
import com.brilatix.liftoff.modules.registration.view.LiftoffRegistrationFragment
import com.brilatix.liftoff.modules.settings.di.LiftoffSettingsComponent
import com.brilatix.liftoff.modules.settings.di.LiftoffSettingsComponentProvider
import com.brilatix.liftoff.modules.settings.view.LiftoffSettingsFragment
import com.brilatix.liftoff.modules.warning.di.WarningComponent
import com.brilatix.liftoff.modules.warning.di.WarningComponentProvider
import com.brilatix.liftoff.modules.warning.view.WarningFragment
import com.brilatix.zensarix.modules.action.di.TakeActionComponent
import com.brilatix.zensarix.modules.action.di.TakeActionComponentProvider
import com.brilatix.zensarix.modules.action.view.TakeActionFragment
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsComponent
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsComponentProvider
import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment
import com.brilatix.zensarix.modules.parent.di.ZensarixParentComponent
import com.brilatix.zensarix.modules.parent.di.ZensarixParentComponentProvider
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import com.brilatix.zensarix.modules.reportincident.di.ReportIncidentComponent
import com.brilatix.zensarix.modules.reportincident.di.ReportIncidentComponentProvider
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment
import com.brilatix.zensarix.modules.reports.di.ReportsComponent
import com.brilatix.zensarix.modules.reports.di.ReportsComponentProvider
import com.brilatix.zensarix.modules.reports.view.ReportsFragment
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponent
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponentProvider
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponent
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponentProvider
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponent
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponentProvider
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import com.brilatix.mobileaccess.modules.card.di.CardComponent
import com.brilatix.mobileaccess.modules.card.di.MobileAccessCardComponentProvider
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponent
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponentProvider
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import com.brilatix.mobileaccess.modules.genea.di.GeneaComponent
import com.brilatix.mobileaccess.modules.genea.di.GeneaComponentProvider
import com.brilatix.mobileaccess.modules.genea.view.GeneaFragment
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponent
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponentProvider
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardComponent
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponent
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponent
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import com.brilatix.mobileaccess.modules.mobileqr.di.MobileQrComponent
import com.brilatix.mobileaccess.modules.mobileqr.di.MobileQrComponentProvider
import com.brilatix.mobileaccess.modules.mobileqr.view.MobileQrFragment
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponent
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponentProvider
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.mobileaccess.modules.requestaccess.di.MobileRequestAccessComponentProvider
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponent
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import com.brilatix.mobileaccess.modules.salto.di.SaltoJustinComponent
import com.brilatix.mobileaccess.modules.salto.di.SaltoJustinComponentProvider
import com.brilatix.mobileaccess.modules.salto.view.SaltoJustinFragment
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponent
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponentProvider
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCAccessComponentProvider
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCMobileAccessComponent
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import com.brilatix.ixletra.modules.addaddressdelivery.di.AddAddressDeliveryComponent
import com.brilatix.ixletra.modules.addaddressdelivery.di.AddAddressDeliveryComponentProvider
import com.brilatix.ixletra.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.ixletra.modules.countrypicker.di.CountryPickerComponent
import com.brilatix.ixletra.modules.countrypicker.di.CountryPickerComponentProvider
import com.brilatix.ixletra.modules.countrypicker.view.CountryPickerBottomSheet
import com.brilatix.ixletra.modules.delivery.di.DeliveryComponent
import com.brilatix.ixletra.modules.delivery.di.DeliveryComponentProvider
import com.brilatix.ixletra.modules.delivery.view.DeliveryFragment
import com.brilatix.ixletra.modules.deliverydetails.di.DeliveryDetailsComponent
import com.brilatix.ixletra.modules.deliverydetails.di.DeliveryDetailsComponentProvider
import com.brilatix.ixletra.modules.deliverydetails.view.DeliveryDetailsFragment
import com.brilatix.ixletra.modules.inperson.di.InPersonComponent
import com.brilatix.ixletra.modules.inperson.di.InPersonComponentProvider
import com.brilatix.ixletra.modules.inperson.view.InPersonFragment
import com.brilatix.ixletra.modules.mainmenu.di.MainMenuComponent
import com.brilatix.ixletra.modules.mainmenu.di.MainMenuComponentProvider
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment
import com.brilatix.ixletra.modules.menu.di.MenuComponent
import com.brilatix.ixletra.modules.menu.di.MenuComponentProvider
import com.brilatix.ixletra.modules.menu.view.MenuFragment
import com.brilatix.ixletra.modules.menuitem.di.MenuItemComponent
import com.brilatix.ixletra.modules.menuitem.di.MenuItemComponentProvider
import com.brilatix.ixletra.modules.menuitem.view.MenuItemFragment
import com.brilatix.ixletra.modules.parent.di.IxleTraParentComponent
import com.brilatix.ixletra.modules.parent.di.IxleTraParentComponentProvider
import com.brilatix.ixletra.modules.parent.view.IxleTraParentFragment
import com.brilatix.ixletra.modules.pickup.di.PickUpComponent
import com.brilatix.ixletra.modules.pickup.di.PickUpComponentProvider
import com.brilatix.ixletra.modules.pickup.view.PickUpFragment
import com.brilatix.ixletra.modules.ssoauth.di.SsoAuthComponent
import com.brilatix.ixletra.modules.ssoauth.di.SsoAuthComponentProvider
import com.brilatix.ixletra.modules.ssoauth.view.SsoAuthFragment
import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import io.branch.referral.Branch
import io.embrace.android.embracesdk.Embrace

import javax.inject.Inject

import timber.log.Timber

/**
 * Feature fragments reach this class through their provider interfaces to get their components.
 * Because of that, every interface listed here must be implemented below, and each implementation
 * must return a component built from the same app component.
 */
class HqoApplication : DaggerApplication(),
    NoConnectionDialogComponentProvider,
    ConnectivityWarningDialogComponentProvider,
    ConnectivityWarningV2PopupComponentProvider,
    MobileAccessSwitchComponentProvider,
    MobileAccessCardComponentProvider,
    MobileAccessParentComponentProvider,
    ZensarixParentComponentProvider,
    TakeActionComponentProvider,
    ReportsComponentProvider,
    ReportIncidentComponentProvider,
    EmergencyOptionsComponentProvider,
    IxleTraParentComponentProvider,
    DeliveryComponentProvider,
    DeliveryDetailsComponentProvider,
    MainMenuComponentProvider,
    PickUpComponentProvider,
    MenuComponentProvider,
    AddAddressDeliveryComponentProvider,
    CountryPickerComponentProvider,
    MenuItemComponentProvider,
    InPersonComponentProvider,
    SsoAuthComponentProvider,
    MobileRequestAccessComponentProvider,
    DallanexPinComponentProvider,
    DallanexRegisterComponentProvider,
    DallanexCardComponentProvider,
    ZalmeLiaCardComponentProvider,
    DialogBottomSheetComponentProvider,
    InvitationCodeComponentProvider,
    CredentialAddedComponentProvider,
    SCAccessComponentProvider,
    LiftoffLandingPageComponentProvider,
    LiftoffDialogBottomSheetAlertComponentProvider,
    LiftoffFavoritesEditorComponentProvider,
    WarningComponentProvider,
    LiftoffSettingsComponentProvider,
    LiftoffHomeFloorComponentProvider,
    CallInProgressComponentProvider,
    LiftoffMainComponentProvider,
    LiftoffRegistrationComponentProvider,
    SaltoJustinComponentProvider,
    MobileQrComponentProvider,
    GeneaComponentProvider,
    PaymentMethodComponentProvider {

    // Field injection fills this during super.onCreate(), so reading it earlier throws
    // UninitializedPropertyAccessException. In the code shown, only storeFlagValues reads it.
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    // This field is only read inside the foreground observer. That callback runs after injection,
    // so the lateinit value is set by the time it is used.
    @Inject
    lateinit var trackEventListener: TrackEventListener

    // lazy uses synchronized initialisation by default, so the graph is built once even if several
    // threads ask for it. After that, every caller shares the same instance. applicationInjector()
    // asks for it during super.onCreate(), so the graph is normally built at that point, with this
    // application bound into it.
    private val component by lazy {
        DaggerAppComponent.builder()
            .bindApplication(this)
            .build()
    }

    // This function and the appComponent property below return the same lazily built instance. The
    // JvmName on the property keeps its JVM getter from clashing with this function's
    // getAppComponent signature.
    fun getAppComponent(): AppComponent = component

    // Kotlin callers read it as a property.
    @get:JvmName("appComponent")
    val appComponent: AppComponent get() = component

    // Every provider method from here on follows one pattern. It gets a factory or builder from
    // the app component and creates a component with the given fragment bound into it. Nothing is
    // cached in this class, so each call goes back to the factory.
    override fun getComponent(fragment: NoConnectionDialogFragment):
            NoConnectionDialogComponent = getAppComponent().noConnectionDialogComponentFactory().create(fragment)

    override fun createFragmentComponent(fragment: ConnectivityWarningDialogFragment): ConnectivityWarningDialogFragmentComponent =
        getAppComponent().connectivityWarningDialogFragmentComponentFactory().create(fragment)

    override fun createComponent(fragment: ConnectivityWarningV2Popup): ConnectivityWarningV2PopupComponent =
        getAppComponent().connectivityWarningV2PopupComponentFactory().create(fragment)

    override fun createComponent(fragment: MobileAccessSwitchFragment):
            MobileAccessSwitchComponent = getAppComponent().mobileAccessSwitchComponentFactory().create(fragment)

    override fun createCardComponent(fragment: CardFragment):
            CardComponent = getAppComponent().cardComponentFactory().create(fragment)

    override fun createComponent(fragment: MobileAccessParentFragment):
        MobileAccessParentComponent = getAppComponent().mobileAccessParentComponentFactory().create(fragment)

    override fun provideZensarixParentComponent(fragment: ZensarixParentFragment): ZensarixParentComponent =
        getAppComponent().zensarixParentComponentFactory().create(fragment)

    override fun provideTakeActionComponent(fragment: TakeActionFragment):
            TakeActionComponent = getAppComponent().takeActionComponentFactory().create(fragment)

    override fun provideReportsComponent(fragment: ReportsFragment): ReportsComponent =
        getAppComponent().reportsComponentFactory().create(fragment)


    override fun provideReportIncidentComponent(fragment: ReportIncidentFragment):
            ReportIncidentComponent = getAppComponent().reportIncidentComponentFactory().create(fragment)

    override fun provideEmergencyOptionsComponent(fragment: EmergencyOptionsFragment):
            EmergencyOptionsComponent = getAppComponent().emergencyOptionsComponentFactory().create(fragment)

    override fun provideComponent(fragment: IxleTraParentFragment): IxleTraParentComponent =
        getAppComponent().ixleTraParentComponentFactory().create(fragment)

    override fun provideComponent(fragment: DeliveryFragment): DeliveryComponent =
        getAppComponent().deliveryComponentFactory().create(fragment)

    override fun createComponent(fragment: DeliveryDetailsFragment): DeliveryDetailsComponent =
        getAppComponent().deliveryDetailsComponentFactory().create(fragment)

    override fun provideComponent(fragment: MainMenuFragment): MainMenuComponent =
        getAppComponent().mainMenuComponentFactory().create(fragment)

    override fun createComponent(fragment: PickUpFragment): PickUpComponent =
        getAppComponent().pickUpComponentFactory().create(fragment)

    override fun createComponent(fragment: MenuFragment): MenuComponent =
        getAppComponent().menuComponentFactory().create(fragment)

    override fun createComponent(fragment: AddAddressDeliveryFragment): AddAddressDeliveryComponent =
        getAppComponent().addAddressDeliveryComponentFactory().create(fragment)

    override fun provideComponent(fragment: CountryPickerBottomSheet): CountryPickerComponent =
        getAppComponent().countryPickerComponentFactory().create(fragment)

    override fun createComponent(fragment: MenuItemFragment): MenuItemComponent =
        getAppComponent().menuItemComponentFactory().create(fragment)

    override fun provideComponent(fragment: InPersonFragment): InPersonComponent =
        getAppComponent().inPersonComponentFactory().create(fragment)

    override fun getComponent(fragment: SsoAuthFragment): SsoAuthComponent =
        getAppComponent().ssoAuthComponentFactory().create(fragment)

    override fun createComponent(fragment: RequestAccessFragment): RequestAccessComponent =
        getAppComponent().requestAccessComponentFactory().create(fragment)

    override fun createComponent(fragment: DallanexPinFragment): DallanexPinComponent =
        getAppComponent().dallanexPinComponentFactory().create(fragment)

    override fun provideComponent(fragment: DallanexRegisterFragment): DallanexRegisterComponent =
        getAppComponent().dallanexRegisterComponentFactory().create(fragment)

    override fun createComponent(fragment: DallanexCardFragment): DallanexCardComponent =
        getAppComponent().dallanexCardComponentFactory().create(fragment)

    override fun createComponent(fragment: ZalmeLiaCardFragment): ZalmeLiaCardComponent =
        getAppComponent().zalmeLiaCardComponentFactory().create(fragment)

    override fun createComponent(fragment: ConfirmationBottomSheetDialog): DialogBottomSheetComponent =
        getAppComponent().dialogBottomSheetComponentFactory().create(fragment)

    override fun provideComponent(fragment: InvitationCodeFragment): InvitationCodeComponent =
        getAppComponent().invitationCodeComponentFactory().create(fragment)

    override fun provideComponent(fragment: CredentialAddedDialog): CredentialAddedComponent =
        getAppComponent().credentialAddedComponentFactory().create(fragment)

    // Unlike its neighbours, this factory is called through createComponent rather than create.
    // Its result type is SCMobileAccessComponent, not a type named after the fragment.
    override fun provideComponent(fragment: ZalmeLiaLandFragment): SCMobileAccessComponent =
        getAppComponent().scMobileAccessComponentFactory().createComponent(fragment)

    // The Liftoff providers get their factories through request… and other accessor names on
    // AppComponent, not the …ComponentFactory names. The call shape is still the same: fetch the
    // factory, then create with the fragment.
    override fun provideLiftoffLandingPageComponent(fragment: LiftoffLandFragment): LiftoffLandingPageComponent =
        getAppComponent().requestLiftoffLandingPageComponent().create(fragment)

    override fun provideLiftoffDialogBottomSheetAlertComponent(fragment: LiftoffBottomSheetAlertDialog):
        LiftoffDialogBottomSheetAlertComponent =
            getAppComponent().liftoffDialogBottomSheetAlertComponent().create(fragment)

    override fun provideLiftoffFavoritesEditorComponent(fragment: FavoritesEditorFragment):
        LiftoffFavoritesEditorComponent = getAppComponent().favoritesEditorComponent().create(fragment)

    override fun provideWarningComponent(fragment: WarningFragment):
            WarningComponent = getAppComponent().requestWarningComponent().create(fragment)

    override fun provideLiftoffSettingsComponent(fragment: LiftoffSettingsFragment):
        LiftoffSettingsComponent = getAppComponent().requestLiftoffSettingsComponent().create(fragment)

    override fun provideLiftoffHomeFloorComponent(fragment: LiftoffHomeFloorFragment):
        LiftoffHomeFloorComponent = getAppComponent().requestLiftoffHomeFloorComponent().create(fragment)

    override fun provideCallInProgressComponent(fragment: CallInProgressFragment): CallInProgressComponent =
        getAppComponent().requestCallInProgressComponent().create(fragment)

    override fun provideLiftoffMainComponent(fragment: LiftoffMainFragment):
        LiftoffMainComponent = getAppComponent().requestLiftoffMainComponent().create(fragment)

    override fun provideLiftoffRegistrationComponent(fragment: LiftoffRegistrationFragment): LiftoffRegistrationComponent =
        getAppComponent().requestLiftoffRegistrationComponent().create(fragment)

    override fun provideComponent(fragment: SaltoJustinFragment): SaltoJustinComponent =
        getAppComponent().saltoJustinComponentFactory().create(fragment)

    override fun createComponent(fragment: MobileQrFragment): MobileQrComponent =
        getAppComponent().mobileQrComponent().create(fragment)
    override fun provideComponent(fragment: GeneaFragment): GeneaComponent =
        getAppComponent().geneaComponentFactory().create(fragment)

    // Only this provider takes no fragment. It returns whatever
    // AppComponent.paymentMethodComponent() gives back, with no fragment bound. Whether that is a
    // new or a shared instance depends on that accessor.
    override fun getComponent(): PaymentMethodComponent = getAppComponent().paymentMethodComponent()

    override fun onCreate() {
        // super.onCreate() on DaggerApplication performs the member injection. It must run before
        // anything below that reads sharedPreferences or trackEventListener.
        super.onCreate()

        // Application.getProcessName() returns the current process name. The main process is named
        // after the package, while a process declared with its own android:process name differs.
        // For example, "com.example:worker" would give "com.example:worker" as its suffix, and the
        // main process keeps the default WebView directory.
        if (packageName != getProcessName()) {
            // Android does not let two processes share one WebView data directory. This suffix has
            // to be set before that process creates any WebView, which is why it comes straight
            // after injection.
            WebView.setDataDirectorySuffix(getProcessName())
        }

        // These SDK starts sit outside the process check above, so they run in every process of
        // the app, not only the main one.
        Embrace.getInstance().start(this)
        // Branch initialisation
        Branch.getAutoInstance(this)
        Sydalio.init(this)

        // ProcessLifecycleOwner sends onResume whenever the app as a whole comes to the
        // foreground, not only on a cold start. Returning from the background therefore reports
        // another APP_LAUNCH event. The observer is never removed, which matches the lifetime of
        // the process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Each report is marked USER_INITIATED. The code does not check what actually
                // brought the app to the foreground.
                trackEventListener.onTrackEventV2(
                    TrackEntityV2(
                        type = TrackTypeEntityV2.TYPE_ACTION,
                        eventType = TrackEventTypeEntityV2.APP_LAUNCH,
                        properties = TrackEntityPropertiesV2(
                            sessionInitiator = TrackSessionInitiatorV2.USER_INITIATED
                        )
                    )
                )
            }
        })
    }

    // DaggerApplication calls this during super.onCreate() to get the injector for this
    // application. Returning the shared component means the injection uses the same graph as every
    // provider method above.
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return getAppComponent()
    }

    // Copies the client's flag values into shared preferences
    fun storeFlagValues(client: LDClient) {
        // allFlags() is handled as nullable. A null map, and an empty one in the next check, both
        // skip the editor completely, so the stored preferences are left untouched.
        client.allFlags()?.let { flags: MutableMap<String, LDValue> ->
            if (flags.isNotEmpty()) {
                // A single editor collects every write, so all flag values are applied together in
                // one apply() call at the end.
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                // Only keys present in the current map are written. A flag that has disappeared
                // keeps whatever value it last had in preferences, because nothing here removes
                // keys.
                for ((key, value) in flags) {
                    // Only boolean, number and string values are stored. JSON null, arrays and
                    // objects fall into the empty else branch and are skipped.
                    when (value.type) {
                        LDValueType.BOOLEAN -> {
                            // These three boolean keys are never written by this method. Any value
                            // they already have in preferences is left as it was. Every other
                            // boolean flag is stored under its own key.
                            if (key != "MAINTENANCE_MODE" &&
                                key != "UPDATE-BLOCKER" &&
                                key != "sso_feature") {
                                editor.putBoolean(key, value.booleanValue())
                            }
                        }
                        LDValueType.NUMBER -> {
                            // isInt() is true for any number with no fractional part. For example,
                            // 5 is stored with putInt as 5, while 2.5 goes to putFloat as 2.5f.
                            // Non-integer numbers are narrowed to float, so precision beyond float
                            // range is lost.
                            if (value.isInt()) {
                                editor.putInt(key, value.intValue())
                            } else {
                                // If a flag switches between whole and fractional values, the same
                                // key is stored as an Int on one run and as a Float on another. A
                                // reader using the other getter will then fail with a
                                // ClassCastException.
                                editor.putFloat(key, value.floatValue())
                            }
                        }
                        // String values are stored as they are, including empty strings.
                        LDValueType.STRING -> editor.putString(key, value.stringValue())
                        else -> {}
                    }
                }
                // apply() updates the in-memory preferences straight away and writes to disk in
                // the background, so the method returns without waiting for the disk write.
                editor.apply()
            }
        }
    }

    // The companion's init block runs when the class is first initialised, before any application
    // instance exists. Settings made there are therefore in place before any view is inflated.
    companion object {
        init {
            // This lets AppCompat load vector drawables from resources in places where older
            // platform versions would not. It has to be enabled before those resources are
            // inflated, which is why it runs at class initialisation.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        @JvmStatic
        fun getLaunchDarklyClient(): LDClient? {
            return try {
                // LDClient.get() throws LaunchDarklyException when no client has been initialised.
                // That exception is the only one caught here, so any other failure still
                // propagates.
                LDClient.get()
            } catch (e: LaunchDarklyException) {
                // This only logs at debug level and returns null, so a missing client does not
                // crash callers.
                Timber.d(e, "LaunchDarkly#build() has not been called")
                null
            }
        }

        @JvmStatic
        fun buildLaunchContext(key: String, email: String): ContextBuilder {
            // A blank key such as "" or "   " becomes null. A key like " u1 " is not blank, so it
            // is kept exactly, spaces included, without trimming.
            val userKey: String? = key.takeIf { it.isNotBlank() }
            // Every blank key shares the single context key "anonymous". So "" and "  " both give
            // key "anonymous", while "u-42" gives key "u-42".
            val contextKey: String = userKey ?: "anonymous"

            // The context uses ContextKind.DEFAULT, so it is the standard user kind, not a custom
            // kind.
            return LDContext.builder(ContextKind.DEFAULT, contextKey).apply {
                // The anonymous flag is set from the same blank test as the key. A fallback key is
                // therefore always marked anonymous, and a real key never is. The email attribute
                // is set in both cases, even when it is empty.
                anonymous(key.isBlank())
                set("email", email)
            }
        }
    }
}
