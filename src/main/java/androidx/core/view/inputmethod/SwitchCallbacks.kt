/*
 * Routes callbacks from many unrelated libraries to one target object and one branch number. Each
 * interface method casts target to the type its branch expects and forwards the event there. The
 * same class can act as a Branch link or init listener, a Tasks continuation or completion
 * listener, a tab configurator or a Retrofit converter, among others. Which branch runs depends
 * solely on strategy, so target must have the type that branch casts to, or the cast throws
 * ClassCastException. No state is kept beyond the two constructor values.
 */
package androidx.core.view.inputmethod

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import bo.app.q1_2

import com.sydalio.android.SydalioCallback
import com.sydalio.android.`$InternalALPlugin`
import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.internal.DoOpenNetworkAction
import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.chuckerteam.chucker.internal.support.CacheDirectoryProvider
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.brilatix.R
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.zensarix.modules.emergencyoptions.presenter.EmergencyOptionsPresenter
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import com.brilatix.zensarix.modules.reportincident.presenter.ReportIncidentPresenter
import com.brilatix.zensarix.modules.reports.presenter.ReportsPresenter
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.modules.main.router.MainRouter
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.modules.profile.v2.router.ProfileV2Router
import com.brilatix.modules.shuttle.paths.view.PathsFragment
import com.brilatix.modules.splash.v1.presenter.SplashV1Presenter
import com.brilatix.modules.splash.v2.presenter.SplashV2Presenter
import com.brilatix.ixletra.modules.parent.view.IxleTraParentFragment
import com.brilatix.zensarix.R as ZensarixR
import com.dorralio.livesafesdk.common.Result

import io.branch.referral.Branch
import io.branch.referral.BranchError

import java.lang.reflect.Type

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.ResponseBody

import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.FailableCallable
import org.apache.commons.lang3.function.FailableSupplier
import org.apache.commons.lang3.reflect.Typed
import org.json.JSONObject

import retrofit2.Converter

import timber.log.Timber

/**
 * Strategy numbers mean different things in different methods. For example, 0 selects MainActivity
 * in onInitFinished but EmergencyOptionsPresenter in call. Each instance must therefore be built
 * for the one callback it is registered with.
 */
class SwitchCallbacks(
    val target: Any,
    val strategy: Int
) : InputConnectionCompat.OnCommitContentListener, DoOpenNetworkAction, ICardListener, CacheDirectoryProvider,
    SynchronizationGuard.CriticalSection<Any?>, SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>,
    TabLayoutMediator.TabConfigurationStrategy, Converter<ResponseBody, Any?>,
    Branch.BranchLinkCreateListener, SydalioCallback, EventListener.Factory,
    Functions.FailableSupplier<Any?, Throwable>, FailableSupplier<Any?, Throwable>,
    Typed<Any?>, OnCompleteListener<Any?>,
    Branch.BranchReferralInitListener, Result<Any?> {

    /**
     * On success, the created url is shared through a system chooser titled with the
     * share_link_subject string. On failure, only the error message is logged. Strategy 9 takes
     * the fragment from a MainRouter, and any other value takes it from a ProfileV2Router.
     */
    override fun onLinkCreate(url: String?, error: BranchError?) {
        when (strategy) {
            9 -> {
                val view = target as MainRouter
                if (error == null) {
                    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                    // requireActivity and requireContext throw IllegalStateException if the
                    // router's fragment is not attached when the link arrives.
                    val activity = view.fragment.requireActivity()
                    val context = view.fragment.requireContext()
                    activity.startActivity(Intent.createChooser(intent, `$InternalALPlugin`.getFormattedString(R.string.share_link_subject, context)))
                } else {
                    Timber.e(error.message)
                }
            }
            else -> {
                val view = target as ProfileV2Router
                if (error == null) {
                    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                    val activity = view.fragment.requireActivity()
                    val context = view.fragment.requireContext()
                    activity.startActivity(Intent.createChooser(intent, `$InternalALPlugin`.getFormattedString(R.string.share_link_subject, context)))
                } else {
                    Timber.e(error.message)
                }
            }
        }
    }

    /**
     * Strategy 0 forwards Branch session data to the activity's deep-link handler. Any other value
     * lets MainFragment decide through its presenter.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        when (strategy) {
            0 -> {
                val view = target as MainActivity
                // Logs either the parameters or the error message. The handler is optional, and
                // null parameters are logged as the text "null" without reaching onDeepLinkData.
                Timber.d(if (error == null) {
                    val handler = view.deepLinkHandler
                    if (handler != null) {
                        referringParams?.let { handler.onDeepLinkData(it) }
                    }
                    referringParams.toString()
                } else {
                    val handler = view.deepLinkHandler
                    if (handler != null) {
                        handler.onDeepLinkError(error)
                    }
                    error.message
                })
            }
            else -> {
                val view = target as MainFragment
                // Nothing is handled when the fragment already handled a deep link or the manual
                // building switch is on.
                if (!view.deepLinkHandled && !view.manualBuildingSwitch) {
                    if (error == null) {
                        val presenter = (view.presenter as MainPresenter)
                        presenter.handleBranchDeepLink(referringParams, view)
                    } else {
                        val intent = view.requireActivity().getIntent()
                        // After an error, the CONNECTION_ERROR missing-credentials dialog is shown
                        // only when the activity was opened by an ACTION_VIEW intent whose host
                        // contains one of two link domains or whose scheme contains the app
                        // scheme. Other launches end without any message.
                        val isBranchDeeplinkFlow = intent != null && (
                                Intent.ACTION_VIEW == intent.getAction()
                                        && intent.getData()?.getHost()?.contains("links.example") == true
                                        || Intent.ACTION_VIEW == intent.getAction()
                                        && intent.getData()?.getHost()?.contains("test-links.example") == true
                                        || Intent.ACTION_VIEW == intent.getAction()
                                        && intent.getData()?.getScheme()?.contains("exampleapp") == true
                                        ) == true
                        if (isBranchDeeplinkFlow) {
                            (view.presenter as MainPresenter).view
                                ?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.CONNECTION_ERROR)
                        }
                    }
                }

                // Reset after every callback, whether handled or not, so the next init result is
                // processed again.
                view.deepLinkHandled = false
            }
        }
    }

    /**
     * A true result sends update_localization through the local broadcast manager of the
     * presenter's context, and false does nothing. Strategy 12 takes a SplashV1Presenter, and
     * other values take a SplashV2Presenter.
     */
    override fun onResult(result: Boolean) {
        when (strategy) {
            12 -> {
                val presenter = target as SplashV1Presenter
                if (result) {
                    LocalBroadcastManager.getInstance(presenter.context).sendBroadcast(Intent("update_localization"))
                }
            }
            else -> {
                val presenter = target as SplashV2Presenter
                if (result) {
                    LocalBroadcastManager.getInstance(presenter.context).sendBroadcast(Intent("update_localization"))
                }
            }
        }
    }

    /**
     * Shared by several single-argument callbacks. obj is an Exception for strategies 0 and 2, is
     * ignored for 1, and is a list of tips otherwise.
     */
    override fun  call(obj: Any?) {
        when (strategy) {
            0 -> {
                val presenter = target as EmergencyOptionsPresenter
                val exception = obj as Exception
                presenter.embraceEventsListener.logException(presenter.context.getString(
                    ZensarixR.string.embrace_emergency_call_failure),
                    exception)
            }
            1 -> {
                // Here target is a no-argument function, which is invoked after the debug log.
                val success = target as () -> Unit
                Timber.d("Session has been started")
                success.invoke()
            }
            2 -> {
                val presenter = target as ReportIncidentPresenter
                val exception = obj as Exception
                // Unlike strategy 0, this failure is also written to Timber before it is reported.
                Timber.e(exception)
                presenter.embraceEventsListener.logException(presenter.context.getString(
                    ZensarixR.string.call_security_failure),
                    exception)
            }
            else -> {
                val presenter = target as ReportsPresenter
                // An empty list shows the empty state, and a list of three tips goes to showTips.
                // When no view is attached, nothing is shown.
                val tips = obj as List<Nothing>
                if (tips.isEmpty()) {
                    val view = presenter.view
                    if (view != null) {
                        view.showEmptyState()
                    }
                } else {
                    val view = presenter.view
                    if (view != null) {
                        view.showTips(tips)
                    }
                }
            }
        }
    }

    /**
     * Wraps another converter. A body with content length 0 yields null instead of being parsed,
     * while an unknown length (-1) still reaches the delegate.
     */
    override fun convert(value: ResponseBody): Any? {
        val converter = target as Converter<ResponseBody, Any?>
        return if (value.contentLength() != 0L) converter.convert(value) else null
    }

    override fun create(call: Call): EventListener {
        // OkHttp's asFactory: every call gets the one listener held in target.
        return target as EventListener
    }

    /**
     * Runs as a synchronization guard's critical section. Strategy 4 returns whatever cleanUp
     * returns. Otherwise the loop below walks the iterator once and the result is null.
     */
    override fun execute(): Any? {
        return when (strategy) {
            4 -> (target as EventStore).cleanUp()
            else -> {
                val initializer = target as WorkInitializer
                val iterator = initializer.b.i().iterator()
                while (iterator.hasNext()) {
                    initializer.c.a(iterator.next(), 1)
                }
                null
            }
        }
    }

    /**
     * Adapts a failable callable to a failable supplier. Strategy 16 uses the older Functions
     * interface, and other values use the function package one. Exceptions thrown by call
     * propagate unchanged.
     */
    override fun  get(): Any? {
        return when (strategy) {
            16 -> {
                val callable = target as Functions.FailableCallable<*, *>
                callable.call()
            }
            else -> {
                val callable = target as FailableCallable<*, *>
                callable.call()
            }
        }
    }

    override fun  getType(): Type {
        // TypeUtils.wrap: the Typed value is the wrapped type itself.
        return target as Type
    }

    override fun onCardUpdate() {
        // BaseFeedCardView's card listener: the viewed indicator follows the card.
        val cardView = target as BaseFeedCardView<*>
        cardView.setCardViewedIndicator(cardView.imageSwitcher, cardView.card)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Hands target, as the View receiving the committed content, to InputConnectionCompat's
        // static helper and returns its answer.
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * Strategy 0 passes target and task to a static method on q1_2. Other values bridge the Task
     * into a CompletableDeferred.
     */
    override fun onComplete(task: Task<Any?>) {
        when (strategy) {
            0 -> q1_2.b(target as q1_2, task)
            else -> {
                val completableDeferred = target as CompletableDeferred<Any?>
                val exception = task.getException()
                // Failure is checked before cancellation, so a cancelled task that also carries an
                // exception completes the deferred exceptionally. Only a successful task reaches
                // getResult, which would otherwise throw.
                if (exception != null) {
                    completableDeferred.completeExceptionally(exception)
                } else if (task.isCanceled) {
                    completableDeferred.cancel(null)
                } else {
                    val result = task.getResult()
                    completableDeferred.complete(result)
                }
            }
        }
    }

    /**
     * When the regular typeface is available, each branch builds a centred TextView title and uses
     * it as the tab's custom view. With no typeface, the tab gets plain text instead.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (strategy) {
            7 -> {
                val view = target as ZensarixParentFragment
                val typeface = view.fontsProvider.getRegularTypeface()
                // resultFlag1 is null only when no typeface was found, and that selects the
                // plain-text fallback.
                val resultFlag1 = if (typeface != null) {
                    val textView = TextView(view.requireContext())
                    textView.setText(view.viewPagerAdapter.getTabTitle(position))
                    textView.setGravity(Gravity.CENTER)
                    textView.applyFont(typeface)
                    tab.setCustomView(textView)
                    Unit
                } else {
                    null
                }
                if (resultFlag1 == null) {
                    tab.setText(view.viewPagerAdapter.getTabTitle(position))
                }
            }
            11 -> {
                val view = target as PathsFragment
                val typeface = view.fontsProvider.getRegularTypeface()
                val resultFlag1 = if (typeface != null) {
                    val textView = TextView(view.requireContext())
                    textView.setText(view.viewPagerAdapter.getPageTitle(position))
                    textView.setGravity(Gravity.CENTER)
                    // This branch sets the typeface directly, while the other two branches use
                    // applyFont.
                    textView.setTypeface(typeface)
                    tab.setCustomView(textView)
                    Unit
                } else {
                    null
                }
                if (resultFlag1 == null) {
                    tab.setText(view.viewPagerAdapter.getPageTitle(position))
                }
            }
            else -> {
                val view = target as IxleTraParentFragment
                val tabTitles = view.tabTitles
                // A null list, or a position past the end of tabTitles, leaves the tab untouched.
                // With two titles, position 2 gets neither a custom view nor text.
                if (tabTitles != null && tabTitles.size > position) {
                    val typeface = view.fontsProvider.getRegularTypeface()
                    val resultFlag1 = if (typeface != null) {
                        val textView = TextView(view.requireContext())
                        textView.setText(view.tabTitles!![position])
                        textView.setGravity(Gravity.CENTER)
                        textView.applyFont(typeface)
                        tab.setCustomView(textView)
                        Unit
                    } else {
                        null
                    }
                    if (resultFlag1 == null) {
                        tab.setText(view.tabTitles!![position])
                    }
                }
            }
        }
    }

    /**
     * Forwards the open-network request unchanged to the BleScanner held in target.
     */
    override fun run(
        reader: Reader,
        openingType: OpeningType,
        acknowledgeDfuMode: Boolean
    ) {
        (target as BleScanner).openNetwork(reader, openingType, acknowledgeDfuMode)
    }

    /**
     * Ignores the fetched ConfigContainer and completes at once with the FetchResponse held in
     * target.
     */
    override fun then(result: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
        val fetchResponse = target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult(fetchResponse)
    }
}
