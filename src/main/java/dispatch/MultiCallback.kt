/*
 * Routes callbacks from several unrelated libraries through one class that holds an int kind plus
 * a target and an argument, both typed Any. Each interface method casts target and argument to the
 * types that callback needs, so an instance only works for the interface matching what it was
 * built with; any other call fails with ClassCastException. kind matters only in get, run and
 * getAsBoolean, where one value picks the Functions helpers and every other value picks the
 * Failable ones. The other methods ignore kind and act on their casts alone.
 */
package dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aigestudio.wheelpicker.WheelPicker
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.brilatix.R
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.modules.articleview.universal.router.UniversalArticleViewRouter
import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.entities.category.DisplayInfoEntity
import com.brilatix.ixletra.entities.country.CountryEntity
import com.brilatix.ixletra.modules.countrypicker.view.CountryPickerBottomSheet
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.FailableRunnable
import org.apache.commons.lang3.function.FailableSupplier
import org.apache.commons.lang3.function.TriFunction
import timber.log.Timber
import java.util.Date
import java.util.function.Function

/**
 * target and argument are stored untyped and cast on each call, so their real types must match the
 * interface the caller uses.
 */
class MultiCallback(
    val kind: Int,
    val target: Any,
    val argument: Any
) : SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Task<Any?>>, Branch.BranchLinkCreateListener,
    WheelPicker.OnItemSelectedListener, TabLayoutMediator.TabConfigurationStrategy,
    Functions.FailableSupplier<Any?, Throwable>, Functions.FailableRunnable<Throwable>, FailableBooleanSupplier<Throwable>,
    FailableRunnable<Throwable>, FailableSupplier<Any?, Throwable>, TriFunction<Any?, Any?, Any?, Any?> {


    /**
     * Expects target to be an Uploader and argument a TransportContext; the result is whatever c.C
     * returns.
     */
    override fun execute(): Any? {
        return (target as Uploader).c.C(argument as TransportContext)
    }

    /**
     * Records the fetch outcome through handler.h and then returns task unchanged, so later
     * continuations see the same result or failure.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        val handler = target as ConfigFetchHandler
        val fetchTime = argument as Date
        // Fetch status values: -1 success, 2 throttled, 1 failure
        if (task.isSuccessful) {
            // Each write holds metadataClient.b as a lock so that concurrent fetch results do not
            // interleave their edits.
            val metadataClient: ConfigMetadataClient = handler.h
            synchronized(metadataClient.b) {
                // Only a successful fetch stores the fetch time; failures leave the previous time
                // in place.
                metadataClient.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            // A failed task with a null exception matches neither branch and writes nothing.
            val exception = task.exception
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadataClient: ConfigMetadataClient = handler.h
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadataClient: ConfigMetadataClient = handler.h
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        return task
    }

    /**
     * Both branches call finishCallback exactly once, so the caller's cleanup runs whether or not
     * the link was created.
     */
    override fun onLinkCreate(url: String?, error: BranchError?) {
        val router = target as UniversalArticleViewRouter
        val finishCallback = argument as () -> Unit
        if (error == null) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url)
            val fragment: Fragment = router.fragment
            // The chooser starts from the activity and the subject string is read with the
            // fragment context; both throw if the fragment is not attached.
            val context: Context = fragment.requireActivity()
            val subjectContext: Context = fragment.requireContext()
            context.startActivity(
                Intent.createChooser(
                    intent,
                    `$InternalALPlugin`.getFormattedString(R.string.share_link_subject, subjectContext)
                )
            )
            finishCallback.invoke()
        } else {
            Timber.Forest.b(error.a)
            finishCallback.invoke()
        }
    }

    /**
     * kind 5 needs target to be a Functions.FailableFunction; every other kind needs the
     * function-package FailableFunction.
     */
    override fun get(): Any? {
        when (kind) {
            5 -> return Functions.l(target as Functions.FailableFunction<Any?, Any?, Throwable>, argument)
            else -> return Failable.o(target as FailableFunction<Any?, Any?, Throwable>, argument)
        }
    }

    /**
     * kind 6 needs a Functions.FailableConsumer; every other kind needs the function-package
     * FailableConsumer.
     */
    override fun run() {
        when (kind) {
            6 -> return Functions.a(target as Functions.FailableConsumer<Any?, Throwable>, argument)
            else -> return Failable.b(target as FailableConsumer<Any?, Throwable>, argument)
        }
    }

    /**
     * kind 7 needs a Functions.FailablePredicate; every other kind needs the function-package
     * FailablePredicate.
     */
    override fun getAsBoolean(): Boolean {
        when (kind) {
            7 -> return Functions.d(target as Functions.FailablePredicate<Any?, Throwable>, argument)
            else -> return Failable.q(target as FailablePredicate<Any?, Throwable>, argument)
        }
    }

    /**
     * argument must be a java.util.function.Function, and the three inputs are passed on in order.
     */
    override fun apply(t: Any?, u: Any?, v: Any?): Any? {
        return TriFunction.b(
            target as TriFunction<Any?, Any?, Any?, Any?>,
            argument as Function<Any?, Any?>,
            t,
            u,
            v
        )
    }

    /**
     * Looks up the country by position in argument and ignores data; a position past the list end
     * throws. With no listener set, nothing happens.
     */
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        val bottomSheet = target as CountryPickerBottomSheet
        val countries = argument as List<*>
        bottomSheet.listener?.onCountrySelected(countries[position] as CountryEntity)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as MainMenuFragment
        val categories = argument as List<*>
        // With a tab typeface, the label is a centred custom TextView in that font; without one,
        // the tab's own text is used.
        val typeface: Typeface? = fragment.fontsProvider.getTabTypeface()
        if (typeface != null) {
            val view = TextView(fragment.requireContext())
            val displayInfo: DisplayInfoEntity? = (categories[position] as CategoryEntity).displayInfo
            // A category with no displayInfo gives a null name, which leaves the tab label empty.
            view.text = displayInfo?.name
            view.gravity = Gravity.CENTER
            view.applyFont(typeface)
            tab.customView = view
        } else {
            val displayInfo: DisplayInfoEntity? = (categories[position] as CategoryEntity).displayInfo
            tab.text = displayInfo?.name
        }
    }
}
