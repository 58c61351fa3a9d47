package app.sorting

import kotlin.comparisons.compareValues

/**
 * [Comparator] that compares two values by each selector's result in turn, returning the first non-zero comparison.
 */
class SelectorComparator(vararg val selectors: (Any?) -> Comparable<*>?) : Comparator<Any?> {
    /**
     * Nulls sort first, later selectors run only on ties, and no selectors gives 0.
     */
    override fun compare(a: Any?, b: Any?) = selectors.asSequence()
            .map { compareValues(it(a), it(b)) }
            .firstOrNull { it != 0 }
            ?: 0
}
