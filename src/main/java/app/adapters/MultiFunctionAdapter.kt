/*
 * Bundles many library callback interfaces into one class whose behaviour is fixed or chosen by
 * the kind value. Most numeric and consumer callbacks hand their arguments to the commons-lang3
 * nop instance of the same interface. The Task continuation, ID3 frame filter, extractor factory
 * and tab strategy each return a constant result or do nothing. Only the string-containment test
 * and the Tip result callback read kind. The class keeps no state besides kind, so calls need no
 * order.
 */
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
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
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

/**
 * kind is read only by applyAsBoolean, where 11 selects case-insensitive matching, and by call.
 */
class MultiFunctionAdapter(
    val kind: Int
) : ExtractorsFactory,
    Id3Decoder.FramePredicate,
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
    Result<Any?> {

    /**
     * The result is cast to a nullable FetchResponse, so a non-null value of another type throws
     * ClassCastException. The returned Task is already complete with null, so any continuation
     * chained after it gets null at once.
     */
    override fun then(result: Any?): Task<Any?> {
        val response = result as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult(null)
    }

    /**
     * Like the other nop-backed methods below, this ignores its argument. Object-returning nops
     * give null, numeric ones give zero and consumers do nothing. For example, applyAsLong(3.5)
     * returns 0.
     */
    override fun apply(d: Double) = FailableDoubleFunction.nop<Any?, Throwable>().apply(d)

    override fun applyAsInt(d: Double) =
        FailableDoubleToIntFunction.nop<Throwable>().applyAsInt(d)

    override fun applyAsLong(d: Double) =
        FailableDoubleToLongFunction.nop<Throwable>().applyAsLong(d)

    override fun apply(i: Int) =
        FailableIntFunction.nop<Any?, Throwable>().apply(i)

    override fun applyAsDouble(i: Int) =
        FailableIntToDoubleFunction.nop<Throwable>().applyAsDouble(i)

    override fun applyAsLong(i: Int) =
        FailableIntToLongFunction.nop<Throwable>().applyAsLong(i)

    /**
     * The three Obj*Consumer accepts discard both the object and the primitive.
     */
    override fun accept(e: Any?, d: Double) =
        FailableObjDoubleConsumer.nop<Any?, Throwable>().accept(e, d)

    override fun accept(e: Any?, i: Int) =
        FailableObjIntConsumer.nop<Any?, Throwable>().accept(e, i)

    override fun apply(l: Long) =
        FailableLongFunction.nop<Any?, Throwable>().apply(l)

    override fun applyAsDouble(l: Long) =
        FailableLongToDoubleFunction.nop<Throwable>().applyAsDouble(l)

    override fun applyAsInt(l: Long) =
        FailableLongToIntFunction.nop<Throwable>().applyAsInt(l)

    override fun accept(e: Any?, l: Long) =
        FailableObjLongConsumer.nop<Any?, Throwable>().accept(e, l)

    override fun applyAsDouble(u: Any?, t: Any?) =
        FailableToDoubleBiFunction.nop<Any?, Any?, Throwable>().applyAsDouble(u, t)

    override fun applyAsDouble(t: Any?) =
        FailableToDoubleFunction.nop<Any?, Throwable>().applyAsDouble(t)

    override fun applyAsInt(u: Any?, t: Any?) =
        FailableToIntBiFunction.nop<Any?, Any?, Throwable>().applyAsInt(u, t)

    override fun applyAsInt(t: Any?) =
        FailableToIntFunction.nop<Any?, Throwable>().applyAsInt(t)

    override fun applyAsLong(u: Any?, t: Any?) =
        FailableToLongBiFunction.nop<Any?, Any?, Throwable>().applyAsLong(u, t)

    override fun evaluate(
        version: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        // Id3Decoder's NO_FRAMES_PREDICATE: no frame is decoded.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(version, id0, id1, id2, id3)
    }

    /**
     * A new array holding one WavExtractor is built on every call, so callers never share
     * extractor instances.
     */
    override fun createExtractors() = arrayOf<Extractor>(WavExtractor())

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs are left as created
    }

    /**
     * A non-null argument that is not a Throwable fails the cast with ClassCastException before
     * anything is rethrown. A Throwable is passed to Functions.rethrow, so checked exceptions
     * escape without being declared.
     */
    override fun accept(e: Any?) {
        Functions.rethrow(e as Throwable?)
    }

    /**
     * Both arguments must be CharSequence or null, or the cast throws. StringUtils returns false
     * when either side is null.
     */
    override fun applyAsBoolean(u: Any?, t: Any?) =
        if (kind == 11) {
            // Example: u = "Hello", t = "ELL" gives true here but false in the exact-case branch
            // below.
            StringUtils.containsIgnoreCase(u as CharSequence?, t as CharSequence?)
        } else {
            StringUtils.contains(u as CharSequence?, t as CharSequence?)
        }

    /**
     * Both branches cast the result to Tip? and log the same message. A non-null result that is
     * not a Tip throws ClassCastException.
     */
    override fun call(result: Any?) {
        if (kind == 0) {
            val tip = result as Tip?
            Timber.d("Called success")
        } else {
            val tip = result as Tip?
            Timber.d("Called success")
        }
    }
}
