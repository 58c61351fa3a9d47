package com.brilatix.zensarix

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.modules.brazelistener.BrazeListener
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.connectivity.ConnectionMonitorImpl
import com.brilatix.stub.backend.BackendStub
import com.brilatix.zensarix.data.di.ZensarixKeysProvider
import com.brilatix.zensarix.data.organizations.di.OrganizationApiServiceInfoProvider
import com.brilatix.zensarix.data.organizations.di.OrganizationModule
import com.brilatix.zensarix.data.organizations.repositories.OrganizationRepositoryImpl
import com.brilatix.zensarix.modules.action.di.TakeActionComponent
import com.brilatix.zensarix.modules.action.di.TakeActionComponentProvider
import com.brilatix.zensarix.modules.action.presenter.TakeActionPresenter
import com.brilatix.zensarix.modules.action.router.TakeActionRouter
import com.brilatix.zensarix.modules.action.view.TakeActionFragment
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsComponent
import com.brilatix.zensarix.modules.emergencyoptions.di.EmergencyOptionsComponentProvider
import com.brilatix.zensarix.modules.emergencyoptions.presenter.EmergencyOptionsPresenter
import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment
import com.brilatix.zensarix.modules.parent.di.ZensarixParentComponent
import com.brilatix.zensarix.modules.parent.di.ZensarixParentComponentProvider
import com.brilatix.zensarix.modules.parent.presenter.ZensarixParentPresenter
import com.brilatix.zensarix.modules.parent.router.ZensarixParentRouter
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import com.brilatix.zensarix.modules.reportincident.di.ReportIncidentComponent
import com.brilatix.zensarix.modules.reportincident.di.ReportIncidentComponentProvider
import com.brilatix.zensarix.modules.reportincident.presenter.ReportIncidentPresenter
import com.brilatix.zensarix.modules.reportincident.router.ReportIncidentRouter
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment
import com.brilatix.zensarix.modules.reports.di.ReportsComponent
import com.brilatix.zensarix.modules.reports.di.ReportsComponentProvider
import com.brilatix.zensarix.modules.reports.presenter.ReportsPresenter
import com.brilatix.zensarix.modules.reports.router.ReportsRouter
import com.brilatix.zensarix.modules.reports.view.ReportsFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * Test host: stands where the app component injects the safety screens (what DaggerAppComponent's
 * Zensarix, TakeAction, Reports, EmergencyOptions and ReportIncident components hand them), with the organization
 * repository pointed at the backend stand-in and texts in English.
 */
class ZensarixTestApplication : Application(), ZensarixParentComponentProvider, TakeActionComponentProvider,
    ReportsComponentProvider, EmergencyOptionsComponentProvider, ReportIncidentComponentProvider {

    lateinit var backend: BackendStub

    /** The user's default building, as the app's provider answers it. */
    var building: String? = "bld-north-0001"

    val texts = mapOf(
        "safety_screen_safety" to "Safety",
        "safety_screen_take_action" to "Take action",
        "safety_screen_my_reports" to "My reports",
        "notifications_page_pop_up_header_warning" to "Warning",
        "Dont_support_feature" to "This building does not support this feature",
        "OK" to "OK",
        "safety_screen_emergency_options" to "Emergency options",
        "safety_screen_get_help" to "Get help",
        "safety_screen_call_911" to "Call 911",
        "Permission_denied_title" to "Permission denied",
        "Permisiion_denied_call_description" to "Location is needed to share where you are",
        "safety_screen_report_incident" to "Report an incident",
        "safety_screen_call_911_warning" to "In an emergency, call 911",
        "safety_screen_call_security_operations_center" to "Call security",
    )

    private val strings = object : LocalizedStringsProvider {
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(texts[key].orEmpty())
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.filter { it in texts }.associateWith { texts.getValue(it) })
    }

    private val fonts = object : FontsProvider {
        override fun reset() {}
        override fun getItalicTypeface(): Typeface = Typeface.DEFAULT
        override fun getRegularTypeface(): Typeface = Typeface.DEFAULT
        override fun getLightTypeface(): Typeface = Typeface.DEFAULT
        override fun getBoldTypeface(): Typeface = Typeface.DEFAULT
        override fun getSolidTypeface(): Typeface = Typeface.DEFAULT
        override fun getBrandsTypeface(): Typeface = Typeface.DEFAULT
        override fun getDuotoneTypeface(): Typeface = Typeface.DEFAULT
    }

    private val dispatchers = object : DispatchersProvider {
        override fun mainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    }

    private val repository by lazy {
        OrganizationRepositoryImpl(OrganizationModule.provideApiService(object : OrganizationApiServiceInfoProvider {
            override val baseUrl = backend.baseUrl()
            override val isDebug = false
            override val moshiAdapters: List<Any> = emptyList()
            // the app's base URL interceptor points the requests at the configured server
            override val interceptors: List<Interceptor> = listOf(Interceptor { chain ->
                val base = backend.baseUrl().toHttpUrl()
                val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            })
        }))
    }

    /** A listener that does nothing and answers null (no LaunchDarkly client, no Braze). */
    private fun <T> inert(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        })

    private fun injectBase(fragment: BaseFragment<*, *, *>) {
        fragment.darklyListener = inert(ForceDarklyListener::class.java)
        fragment.brazeListener = inert(BrazeListener::class.java)
        fragment.primaryColorProvider = object : PrimaryColorProvider {
            override fun getPrimaryColor(context: Context, sharedPreferences: SharedPreferences) = Color.BLUE
        }
        fragment.sharedPreferences = getSharedPreferences("zensarix-test", MODE_PRIVATE)
        fragment.fontsProvider = fonts
        fragment.colorsProvider = object : ColorsProvider {
            override fun getColor() = Color.BLACK
        }
        fragment.connectionMonitor = ConnectionMonitorImpl(this)
    }

    override fun provideZensarixParentComponent(fragment: ZensarixParentFragment) = object : ZensarixParentComponent {
        override fun inject(fragment: ZensarixParentFragment) {
            fragment.presenter = ZensarixParentPresenter(
                this@ZensarixTestApplication, ZensarixParentRouter(fragment),
                object : DefaultBuildingUuidProvider {
                    override suspend fun getDefaultBuildingUuid() = building
                },
                repository, strings, object : ZensarixKeysProvider {}, CoroutineScope(SupervisorJob()), dispatchers
            )
            injectBase(fragment)
        }
    }

    override fun provideTakeActionComponent(fragment: TakeActionFragment) = object : TakeActionComponent {
        override fun inject(fragment: TakeActionFragment) {
            fragment.presenter = TakeActionPresenter(TakeActionRouter(fragment), inert(com.brilatix.core.di.DefaultModuleCustomizationsProvider::class.java),
                this@ZensarixTestApplication, strings)
            injectBase(fragment)
        }
    }

    override fun provideReportsComponent(fragment: ReportsFragment) = object : ReportsComponent {
        override fun inject(fragment: ReportsFragment) {
            fragment.presenter = ReportsPresenter(ReportsRouter(fragment))
            injectBase(fragment)
        }
    }

    override fun provideReportIncidentComponent(fragment: ReportIncidentFragment) = object : ReportIncidentComponent {
        override fun inject(fragment: ReportIncidentFragment) {
            fragment.presenter = ReportIncidentPresenter(this@ZensarixTestApplication, ReportIncidentRouter(fragment),
                inert(com.brilatix.core.di.EmbraceEventsListener::class.java), strings)
            injectBase(fragment)
        }
    }

    override fun provideEmergencyOptionsComponent(fragment: EmergencyOptionsFragment) = object : EmergencyOptionsComponent {
        override fun inject(fragment: EmergencyOptionsFragment) {
            fragment.presenter = EmergencyOptionsPresenter(this@ZensarixTestApplication,
                inert(com.brilatix.core.di.EmbraceEventsListener::class.java), strings)
            injectBase(fragment)
        }
    }
}
