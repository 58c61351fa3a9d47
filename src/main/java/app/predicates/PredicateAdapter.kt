/*
 * Wraps a Kotlin boolean function as a Java Predicate, forwarding each test call unchanged.
 */
package app.predicates

import java.util.function.Predicate

class PredicateAdapter(@JvmField val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(o: Any?): Boolean {
        return function(o)
    }
}
