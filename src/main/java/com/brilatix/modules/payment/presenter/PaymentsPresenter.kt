/*
 * Presents a payment-card screen: it loads cards with a default id, deletes cards, sets the
 * default card, and opens a web page for adding a card with a script that carries the user's
 * details. The view is held in a nullable field that bindView sets and unbindView clears. Every UI
 * update goes through a safe call, so results that arrive after unbinding are dropped. Each action
 * runs in launchCoroutine and does repository work off the main thread, often as two parallel
 * asyncInScope jobs, then switches with withMainContext to touch the view or router. Failures are
 * caught per action and only logged.
 */
package com.brilatix.modules.payment.presenter

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.brilatix.R
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import java.util.Locale
import javax.inject.Inject
import app.lorrerix.ProviderApiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class PaymentsPresenter @Inject constructor(
    private val router: PaymentsContract.Router,
    private val paymentsRepository: PaymentsRepository,
    private val context: Context,
    private val userInfoRepository: UserInfoRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), PaymentsContract.Presenter {
    private companion object

    private var view: PaymentsContract.View? = null
    private val coroutineScope = defaultCoroutinesScope
    private val dispatchersProvider = defaultDispatchersProvider

    /** Starts [block] at once in this scope on the IO dispatcher; await gives its result. */
    private fun <T> CoroutineScope.asyncInScope(block: suspend CoroutineScope.() -> T) =
        com.brilatix.core.utils.extensions.asyncInScope(dispatchersProvider.ioDispatcher(), block, this)

    /**
     * Requires a PaymentsContract.View; any other BaseView makes the cast throw
     * ClassCastException.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as PaymentsContract.View
    }

    /**
     * A null key list loads nothing; the callback writes to whichever view is bound when it fires,
     * or to none.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { map -> view?.setLocalization(map) }
        }
    }

    /**
     * Localization keys come from the view, so bindView must run first or nothing is loaded.
     */
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.PAYMENT)
    }

    override fun onViewDestroyed() {
        // No-op
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private fun escapeJs(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("'", "\\'")

    /**
     * Fetches building details and user info in parallel, builds a script that sets
     * window.addCardWebViewProps, picks a production or staging add-card page from the stored
     * environment, and asks the router to open it.
     */
    fun addNewPayment() {
        launchCoroutine {
            try {
                val defaultBuildingDeferred = asyncInScope {
                    buildingsPublicRepository.loadBuildingDetails()
                }

                val userInfoDeferred = asyncInScope {
                    // Takes the first emission that has data and is not loading; if the flow ends
                    // first, the result is null and the user fields below are built from null.
                    userInfoRepository.observeUserInfo().firstOrNull { it.data != null && it.status != Status.LOADING }
                }

                val defaultBuilding = defaultBuildingDeferred.await()
                val userInfoResource = userInfoDeferred.await()
                val userInfo = userInfoResource?.data

                // Only the names pass through escapeJs; the other values go in as they are. A null
                // argument prints as null under both %s and %d, so with no user info userId
                // becomes a bare JavaScript null. The locale is the saved language code, or else
                // the device default tag such as en-US.
                val args: String = String.format(
                    "(function() { window.addCardWebViewProps={'firstName': '%s','lastName': '%s','accessToken': '%s','country': 'United States','buildingUUID': '%s','appBrand': '%s','userId': %d,'locale': '%s'}; })();",
                    escapeJs(userInfo?.firstName),
                    escapeJs(userInfo?.lastName),
                    tokenProvider.getToken(),
                    defaultBuilding.uuid,
                    "examplebrand",
                    userInfo?.id,
                    sharedPreferences.getSavedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()
                )

                withMainContext {
                    // Stored JSON is parsed into entities; a missing key skips parsing and yields
                    // null.
                    val selectedEnvironment = sharedPreferences.getString("selected_environment", null)
                        ?.let {
                            ProviderApiHelper.parseJson<EnvironmentEntity>(
                                it,
                                EnvironmentEntity::class.java
                            )
                        }
                    val selectedFarm =
                        sharedPreferences.getString("selected_farm", null)?.let {
                            ProviderApiHelper.parseJson<FarmEntity>(
                                it,
                                FarmEntity::class.java
                            )
                        }
                    val farmUrl = sharedPreferences.getString("whitelabelBaseUrl", null)
                    val parsedHqoUrl = (Uri.parse("https://www.workplace.example").host
                        ?: "https://www.workplace.example").replace("WWW.", "", true)
                    val ffmUrl = (Uri.parse("https://www.ffm.workplace.example").host
                        ?: "https://www.ffm.workplace.example").replace("WWW.", "", true)
                    // The priority is the selected environment, then the selected farm, then the
                    // white-label base URL, then the fixed default.
                    val envUrl = selectedEnvironment?.url ?: selectedFarm?.url ?: farmUrl ?: "https://www.workplace.example"
                    // A URL with no host gives null here and so selects the staging page; endsWith
                    // lets any subdomain of either production host count as production.
                    val envBranchUrl =
                        Uri.parse(envUrl).host?.replace("WWW.", "", true)

                    // Production add-card page for production hosts, staging page otherwise
                    val addCardUrl = if (envBranchUrl != null &&
                        (envBranchUrl.endsWith(parsedHqoUrl) ||
                                envBranchUrl.endsWith(ffmUrl))
                    ) {
                        "https://portal.example/webview/add-card"
                    } else {
                        "https://staging.portal.example/webview/add-card"
                    }

                    val webViewTitle = context.getString(R.string.add_card_screen_add_new_card)
                    router.openWebView(addCardUrl, webViewTitle, args)
                }
            } catch (t: Throwable) {
                // Any failure, including a failed await, is only logged, so no web view opens.
                Timber.d(t, "Unable to add new payment")
            }
        }
    }


    fun deletePayment(id: Long) {
        // Loading is shown before the launch and hidden on both the success and failure paths.
        view?.showLoading()
        launchCoroutine {
            try {
                paymentsRepository.deletePaymentCard(id)

                withMainContext {
                    view?.hideLoading()
                    // The card leaves the view only after the repository call returns without
                    // throwing.
                    view?.removeCard(id)
                }
            } catch (t: Throwable) {
                Timber.d(t, "Unable to delete payment with id = $id")
                withMainContext { view?.hideLoading() }
            }
        }
    }

    /**
     * Runs the balance call and the card lookup in parallel, then shows the cards with the balance
     * result passed as the default id.
     */
    fun loadPayments() {
        launchCoroutine {
            try {
                val defaultPaymentIdDeferred =
                    asyncInScope {
                        paymentsRepository.loadPaymentBalance()
                    }

                val paymentCardsDeferred =
                    asyncInScope {
                        // first throws NoSuchElementException if the flow ends with no loaded
                        // data; the catch below logs it and no cards are shown.
                        paymentsRepository.getPaymentCards().first { it.data != null && it.status != Status.LOADING }
                    }

                val defaultPaymentId = defaultPaymentIdDeferred.await()
                val paymentCards = paymentCardsDeferred.await()

                withMainContext {
                    view?.showCards(paymentCards.data, defaultPaymentId)
                }
            } catch (t: Throwable) {
                Timber.d(t, "Unable to load payments")
            }
        }
    }

    /**
     * The view marks the card only after the repository call succeeds; on failure the previous
     * selection stays.
     */
    fun setDefaultPayment(id: Long) {
        launchCoroutine {
            try {
                paymentsRepository.setDefaultPaymentCard(id)

                withMainContext { view?.setSelectedCard(id) }
            } catch (t: Throwable) {
                Timber.d(t, "Unable to set default payment to id = $id")
            }
        }
    }

    /**
     * Clearing the view makes pending coroutine results skip their view calls; running jobs are
     * not cancelled here.
     */
    override fun unbindView() {
        view = null
    }
}
