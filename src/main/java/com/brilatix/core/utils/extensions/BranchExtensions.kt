package com.brilatix.core.utils.extensions

/**
 * Runs [ifTrue] when [evaluatedCondition] holds, else [ifFalse], and returns what the chosen block
 * gives. Only the chosen block runs.
 */
suspend fun <T> chooseSuspending(
    evaluatedCondition: Boolean,
    ifTrue: suspend () -> T,
    ifFalse: suspend () -> T,
): T = if (evaluatedCondition) ifTrue() else ifFalse()

/**
 * The value of [showTrue] when [condition] holds, else the value of [showFalse]; only the chosen
 * block runs.
 */
inline fun <T> resolveBranch(showTrue: () -> T, showFalse: () -> T, condition: Boolean): T =
    if (condition) showTrue() else showFalse()
