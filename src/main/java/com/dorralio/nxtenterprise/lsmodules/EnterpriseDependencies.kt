/*
 * Builds and holds the shared collaborators the library reads: constructing it registers
 * lifecycleManager with the application and installs a Glide-backed image loader. Network services
 * are created lazily on first access, while storage, theme, dispatchers and alert display are
 * plain properties that can be replaced after construction. Each call of enterpriseRequests reads
 * storage and secureStorage at that moment, so secureStorage must be assigned before the first
 * call.
 */
package com.dorralio.nxtenterprise.lsmodules

import android.app.Application
import android.content.Context
import com.dorralio.nxtenterprise.LsBackoffPolicy
import com.dorralio.nxtenterprise.LsMoshiAdapter
import com.dorralio.nxtenterprise.db.EnterpriseRepository
import com.dorralio.nxtenterprise.displayui.AlertDisplayer
import com.dorralio.nxtenterprise.displayui.RealAlertDisplayer
import com.dorralio.nxtenterprise.lsstyles.LsTheme
import com.dorralio.nxtenterprise.media.GlideImageLoader
import com.dorralio.nxtenterprise.media.LsImageLoader
import com.dorralio.nxtenterprise.network.ActualEnterpriseRequests
import com.dorralio.nxtenterprise.network.EnterpriseRequests
import com.dorralio.nxtenterprise.network.LsRestAdapterNxt
import com.dorralio.nxtenterprise.network.PermissionsService
import com.dorralio.nxtenterprise.notifications.AccountService
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class EnterpriseDependencies(
    val application: Application
) {
    val lifecycleManager = LsActivityLifeCycleCallback()
    var imageLoader: LsImageLoader

    /**
     * lifecycleManager is declared above this block, so it is already constructed when it is
     * registered here.
     */
    init {
        application.registerActivityLifecycleCallbacks(lifecycleManager)
        imageLoader = GlideImageLoader()
    }

    /**
     * Unlike permissionsService, this builds a separate Retrofit with its own client from
     * baseClientBuilder; by lazy runs this once, on first access.
     */
    val accountService: AccountService by lazy {
        with(LsRestAdapterNxt) {
            baseRetrofitBuilder(baseUrl)
                .client(baseClientBuilder().build())
                .build()
                .create(AccountService::class.java)
        }
    }

    val permissionsService: PermissionsService by lazy {
        LsRestAdapterNxt.baseRetrofit.create(PermissionsService::class.java)
    }
    val moshiAdapter: LsMoshiAdapter = LsMoshiAdapter()
    /**
     * Each invocation creates a new ActualEnterpriseRequests from the current property values, so
     * a later replacement of storage is picked up; invoking it before secureStorage is set throws
     * UninitializedPropertyAccessException.
     */
    var enterpriseRequests: () -> EnterpriseRequests = {
        ActualEnterpriseRequests(storage, secureStorage, permissionsService, moshiAdapter)
    }
    lateinit var enterpriseRepository: EnterpriseRepository

    var storage: LsStorage = SharedPrefsStorage(application.getSharedPreferences("LS_SHARED_PREFERENCES", Context.MODE_PRIVATE))
    lateinit var secureStorage: LsSecuredStorage
    var dateHelper: TimeAndDate = TimeAndDateImp(application)
    var defaultBackoffPolicy: LsBackoffPolicy = LsBackoffPolicy.standard
    var defaultCoroutineContext: CoroutineContext = Dispatchers.Main
    var ioDispatcher: CoroutineContext = Dispatchers.IO
    var currentTheme: LsTheme = LsTheme.default
    var alertDisplayer: AlertDisplayer = RealAlertDisplayer

    companion object {
        const val USER_ID = "USER_ID"
    }
}
