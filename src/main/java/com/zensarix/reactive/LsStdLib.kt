package com.zensarix.reactive

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The scope is not kept, so stop the block through the returned Job or a Job in context.
 */
fun launchCoroutine(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context).launch { this.block() }


/**
 * Invoke the given function if and only if both the
 * first and second term are present (not null).
 */
fun <T : Any, U : Any, V> Pair<T?, U?>.invokeIfBothPresent(block: (T, U) -> V): V? {
    return if (this.first != null && this.second != null) {
        block(this.first!!, this.second!!)
    } else {
        null
    }
}

/**
 * Absolute value of the hash code truncated to a short.
 */
fun Any.shortHash(): Int {
    // The hash is cut to 16 bits first, e.g. 65535 becomes -1 and yields 1, so results lie in
    // 0..32768.
    return Math.abs(this.hashCode().toShort().toInt())
}

/**
 * Flattens the tree below this node depth-first, children before their parent, ending with this node.
 */
fun <T> T.flattenTree(nextLevel: (T) -> List<T>): List<T> {
    // Example: a root with children a (which has child b) and c yields [b, a, c, root].
    return nextLevel(this).flatMap { higherTerm ->
        val lowerTerms = nextLevel(higherTerm)
        if (lowerTerms.isEmpty()) {
            listOf(higherTerm)
        } else {
            val allLower = lowerTerms.flatMap { lowerTerm ->
                lowerTerm.flattenTree(nextLevel)
            }
            allLower + higherTerm
        }
    } + this
}
