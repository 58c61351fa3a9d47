/*
 * Adapts a Kotlin function to java.util.function.Predicate; all index values run the same code,
 * and a non-Boolean result throws ClassCastException.
 */
package forum

import java.util.function.Predicate

class FunctionPredicate(
    val function: (Any?) -> Any,
    val index: Int
) : Predicate<Any?> {
    override fun test(row: Any?): Boolean {
        when (index) {
            0 -> return function.invoke(row) as Boolean
            1 -> return function.invoke(row) as Boolean
            else -> return function.invoke(row) as Boolean
        }
    }
}
