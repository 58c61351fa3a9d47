package com.brilatix.core.utils.extensions

/**
 * The pending half of `condition resolveBranch { a } fallback { b }`.
 */
class ResolvedBranch<T>(private val condition: Boolean, private val onTrue: () -> T) {
    /**
     * [onTrue]'s value when the condition held, else [onFalse]'s.
     */
    infix fun fallback(onFalse: () -> T?): T? = if (condition) onTrue() else onFalse()
}

infix fun <T> Boolean.resolveBranch(onTrue: () -> T): ResolvedBranch<T> = ResolvedBranch(this, onTrue)
