package app.adapters

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.dorralio.livesafesdk.common.Result
import com.dorralio.livesafesdk.tip.Tip
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.function.FailableDoubleFunction
import org.apache.commons.lang3.function.FailableDoubleToIntFunction
import org.apache.commons.lang3.function.FailableDoubleToLongFunction
import org.apache.commons.lang3.function.FailableIntFunction
import org.apache.commons.lang3.function.FailableIntToDoubleFunction
import org.apache.commons.lang3.function.FailableIntToLongFunction
import org.apache.commons.lang3.function.FailableLongFunction
import org.apache.commons.lang3.function.FailableLongToDoubleFunction
import org.apache.commons.lang3.function.FailableLongToIntFunction
import org.apache.commons.lang3.function.FailableObjDoubleConsumer
import org.apache.commons.lang3.function.FailableObjIntConsumer
import org.apache.commons.lang3.function.FailableObjLongConsumer
import org.apache.commons.lang3.function.FailableToDoubleBiFunction
import org.apache.commons.lang3.function.FailableToDoubleFunction
import org.apache.commons.lang3.function.FailableToIntBiFunction
import org.apache.commons.lang3.function.FailableToIntFunction
import org.apache.commons.lang3.function.FailableToLongBiFunction
import org.apache.commons.lang3.function.ToBooleanBiFunction
import timber.log.Timber

class MultiFunctionAdapter(
    val kind: Int
) : ExtractorsFactory,
    Id3Decoder.FramePredicate,
    LibraryVersionComponent.VersionExtractor<Any?>,
    SuccessContinuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    Functions.FailableConsumer<Any, Throwable>,
    FailableDoubleFunction<Any?, Throwable>,
    FailableDoubleToIntFunction<Throwable>,
    FailableDoubleToLongFunction<Throwable>,
    FailableIntFunction<Any?, Throwable>,
    FailableIntToDoubleFunction<Throwable>,
    FailableIntToLongFunction<Throwable>,
    FailableLongFunction<Any?, Throwable>,
    FailableLongToDoubleFunction<Throwable>,
    FailableLongToIntFunction<Throwable>,
    FailableObjDoubleConsumer<Any, Throwable>,
    FailableObjIntConsumer<Any, Throwable>,
    FailableObjLongConsumer<Any, Throwable>,
    FailableToDoubleBiFunction<Any?, Any?, Throwable>,
    FailableToDoubleFunction<Any?, Throwable>,
    FailableToIntBiFunction<Any?, Any?, Throwable>,
    FailableToIntFunction<Any?, Throwable>,
    FailableToLongBiFunction<Any?, Any?, Throwable>,
    ToBooleanBiFunction<Any?, Any?>,
    Result {

    override fun then(result: Any?): Task<Any?> {
        val response = result as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult(null)
    }

    override fun apply(d: Double) = FailableDoubleFunction.o(d)

    override fun applyAsInt(d: Double) =
        FailableDoubleToIntFunction.n(d)

    override fun applyAsLong(d: Double) =
        FailableDoubleToLongFunction.m(d)

    override fun apply(i: Int) =
        FailableIntFunction.r(i)

    override fun applyAsDouble(i: Int) =
        FailableIntToDoubleFunction.j(i)

    override fun applyAsLong(i: Int) =
        FailableIntToLongFunction.b(i)

    override fun accept(e: Any?, d: Double) =
        FailableObjDoubleConsumer.p(e, d)

    override fun accept(e: Any?, i: Int) =
        FailableObjIntConsumer.a(i, e)

    override fun apply(l: Long) =
        FailableLongFunction.s(l)

    override fun applyAsDouble(l: Long) =
        FailableLongToDoubleFunction.d(l)

    override fun applyAsInt(l: Long) =
        FailableLongToIntFunction.f(l)

    override fun accept(e: Any?, l: Long) =
        FailableObjLongConsumer.h(l, e)

    override fun applyAsDouble(u: Any?, t: Any?) =
        FailableToDoubleBiFunction.k(u, t)

    override fun applyAsDouble(t: Any?) =
        FailableToDoubleFunction.g(t)

    override fun applyAsInt(u: Any?, t: Any?) =
        FailableToIntBiFunction.l(u, t)

    override fun applyAsInt(t: Any?) =
        FailableToIntFunction.c(t)

    override fun applyAsLong(u: Any?, t: Any?) =
        FailableToLongBiFunction.q(u, t)

    override fun evaluate(
        version: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        Id3Decoder.b
        return false
    }

    override fun createExtractors() = arrayOf<Extractor>(WavExtractor())

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs are left as created; only the fragment's companion is touched
        MobileAccessSwitchFragment.Companion
    }

    override fun accept(e: Any?) {
        Functions.rethrow(e as Throwable?)
    }

    override fun applyAsBoolean(u: Any?, t: Any?) =
        if (kind == 11) {
            StringUtils.containsIgnoreCase(u as CharSequence?, t as CharSequence?)
        } else {
            StringUtils.contains(u as CharSequence?, t as CharSequence?)
        }

    override fun call(result: Any?) {
        if (kind == 0) {
            val tip = result as Tip?
            Timber.f("Called success")
        } else {
            val tip = result as Tip?
            Timber.f("Called success")
        }
    }
}
