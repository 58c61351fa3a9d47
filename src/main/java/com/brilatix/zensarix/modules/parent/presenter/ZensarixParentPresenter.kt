/*
 * Runs the setup of the ZensaRix safety feature for a parent screen and reports to the view
 * whether the feature can be used. initSdk checks the keys, creates the SDK and starts a session.
 * Once the session starts, loadOrganization runs on the IO dispatcher, resolves the default
 * building's organization and hands it to applyOrganization on the main dispatcher. Any failure
 * along this chain hides loading and shows the unsupported dialog. After the SDK accepts the
 * organization, user registration opens through the router, and the stored organization later
 * backs openIncidentReport.
 */
package com.brilatix.zensarix.modules.parent.presenter

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.zensarix.data.di.ZensarixKeysProvider
import com.brilatix.zensarix.data.organizations.entities.Organization
import com.brilatix.zensarix.modules.parent.contract.ZensarixParentContract
import com.brilatix.zensarix.services.OrganizationRepository
import com.dorralio.livesafesdk.auth.ZensaRixAuth
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class ZensarixParentPresenter @Inject constructor(
    private val context: Context,
    private val router: ZensarixParentContract.Router,
    private val buildingUuidProvider: DefaultBuildingUuidProvider,
    private val organizationRepository: OrganizationRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val zensarixKeysProvider: ZensarixKeysProvider,
    private val scope: CoroutineScope,
    private val dispatchersProvider: DispatchersProvider
) : ZensarixParentContract.Presenter {

    /**
     * Set by applyOrganization and read by openIncidentReport, so incident reports are possible
     * only after a terminal resource with data has been applied.
     */
    private var organization: Organization? = null
    /**
     * Null before bindView and after unbindView; every use is a safe call, so SDK callbacks
     * arriving without a view do nothing.
     */
    internal var view: ZensarixParentContract.View? = null
    /**
     * Parent only of the registration coroutine started in applyOrganization, so onViewDestroyed
     * stops that step without cancelling the shared scope.
     */
    private val supervisorJob = Job()

    override fun <U : BaseView> bindView(view: U) {
        // A view that does not implement the parent contract leaves the presenter with no view.
        this.view = (view as? ZensarixParentContract.View)
    }

    override fun onViewCreated() {
        // Localization is requested before launchForResult, so the view has its keys before it
        // reacts to the registration result.
        loadLocalization(view?.getLocalizationKeys())
        view?.launchForResult()
    }

    override fun onViewDestroyed() {
        supervisorJob.cancel()
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    private suspend fun loadOrganization(launcher: ActivityResultLauncher<Intent>) {
        try {
            // The run branch is taken only when no default building UUID is known, because the let
            // block itself ends in Unit.
            buildingUuidProvider.getDefaultBuildingUuid()?.let { buildingUuid ->
                organizationRepository.fetchOrganization(buildingUuid)
                    .collect { resource ->
                        if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                            withContext(dispatchersProvider.mainDispatcher()) {
                                applyOrganization(resource, launcher)
                            }
                        }
                    }
            } ?: run {
                withContext(dispatchersProvider.mainDispatcher()) {
                    view?.hideLoading()
                    view?.showUnsupportedDialog()
                }
            }
        } catch (exception: Throwable) {
            // Catches failures from the UUID lookup, the repository flow and applyOrganization
            // alike, so each ends in the same unsupported state.
            withContext(dispatchersProvider.mainDispatcher()) {
                Timber.d(exception, "setOrganization failed - not found default building")
                view?.hideLoading()
                view?.showUnsupportedDialog()
            }
        }
    }

    private fun applyOrganization(
        resource: Resource<Organization>,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // On an ERROR resource without data, this clears any organization kept from an earlier
        // emission.
        organization = resource.data
        // The external id must parse as a Long: "42" gives 42 and is sent to the SDK, while "abc"
        // or a missing id falls through to the unsupported dialog.
        organization?.externalId?.toLongOrNull()?.let { externalId ->
            ZensaRixSDK.getInstance().setOrganization(
                externalId,
                {
                    view?.hideLoading()
                    // The child scope combines the shared context with supervisorJob, so
                    // destroying the view cancels a pending registration launch.
                    launchInScope(CoroutineScope(scope.coroutineContext + supervisorJob), dispatchersProvider.mainDispatcher()) {
                        try {
                            registerUser(launcher)
                        } catch (exception: Throwable) {
                            Timber.d(exception, "Unable to run on UI thread")
                        }
                    }
                },
                {
                    view?.hideLoading()
                    view?.showUnsupportedDialog()
                }
            )
        } ?: run {
            view?.hideLoading()
            view?.showUnsupportedDialog()
        }
    }

    fun initSdk(launcher: ActivityResultLauncher<Intent>) {
        view?.showLoading()
        // Organization loading is deferred until the SDK session reports that it has started.
        val onStartedCallback = {
            launchInScope(scope, dispatchersProvider.ioDispatcher()) {
                loadOrganization(launcher)
            }
        }
        val areKeysValid = zensarixKeysProvider.getClientAppKey().isNotBlank() ||
                zensarixKeysProvider.getSecretKey().isNotBlank()

        Timber.i("Are zensarix keys valid: $areKeysValid")
        if (areKeysValid) {
            ZensaRixSDK.create(
                context,
                ZensaRixAuth(zensarixKeysProvider.getClientAppKey(), zensarixKeysProvider.getSecretKey())
            )

            // The session's user is created with this install's push token, so that the safety
            // pushes reach it; without a token (no Firebase) the session starts without one.
            launchInScope(scope, dispatchersProvider.mainDispatcher()) {
                // A failing token fetch becomes null instead of aborting the session start.
                val pushToken = runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull()
                ZensaRixSDK.getInstance().startSession(
                    { onStartedCallback() },
                    {
                        view?.hideLoading()
                        view?.showUnsupportedDialog()
                    },
                    pushToken
                )
            }
        } else {
            // Without usable keys the SDK is never created, so the feature is reported as
            // unsupported at once.
            view?.hideLoading()
            view?.showUnsupportedDialog()
        }
    }

    private fun registerUser(launcher: ActivityResultLauncher<Intent>) {
        router.openUserRegistration(launcher)
    }

    /**
     * The registration screen has returned: a user who is still not registered cannot use the
     * feature.
     */
    fun launchForResult() {
        if (!ZensaRixSDK.isUserRegistered()) {
            view?.showUnsupportedDialog()
        }
    }

    /**
     * Opens the report screen for the organization loaded for the building; nothing before it is
     * loaded.
     */
    fun openIncidentReport() {
        organization?.let { router.openReportIncident(it) }
    }
}
