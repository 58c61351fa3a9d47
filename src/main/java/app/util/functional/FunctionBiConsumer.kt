/*
 * Adapts one of four callback kinds to a java.util.function.BiConsumer, choosing the kind by mode
 * and casting target to it on every accept call. Both arguments are passed through unchanged, and
 * a target of the wrong type for its mode fails with ClassCastException only when accept runs.
 */
package app.util.functional

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.trace.Span
import java.util.function.BiConsumer
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBiConsumer

class FunctionBiConsumer(
    val target: Any,
    val mode: Int // 0=localization callback, 1=span attribute, 2=Functions consumer, else Failable consumer
) : BiConsumer<Any?, Any?> {
    override fun accept(t: Any?, u: Any?) {
        when (mode) {
            0 -> {
                val fn = target as Function2<Any?, Any?, Any?>
                fn.invoke(t, u)
            }
            1 -> {
                (target as Span).setAttribute(t as AttributeKey<Any?>?, u)
            }
            2 -> {
                // The commons-lang helpers let the consumer throw checked exceptions and rethrow
                // them as unchecked ones.
                Functions.accept(target as Functions.FailableBiConsumer<Any?, Any?, Throwable>, t, u)
            }
            else -> {
                Failable.accept(target as FailableBiConsumer<Any?, Any?, Throwable>, t, u)
            }
        }
    }
}
