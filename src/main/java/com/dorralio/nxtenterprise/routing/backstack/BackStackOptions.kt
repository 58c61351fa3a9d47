package com.dorralio.nxtenterprise.routing.backstack

import kotlin.reflect.KClass

/**
 * A set of options that can be passed to the [NxtRouter] to dictate more nuanced backstack behavior
 * than just Android Lifecycle defaults.
 *
 * @property None No special behavior, if we end up pushing a new screen then it will be pushed to the end of the backstack.
 * Since this is the default behavior there aren't any options that should be passed in under it.
 *
 * @property Clear Clears the backstack.
 *
 * @property ClearUntil Clears all [Screen] instances until it reaches a Screen with the [stopOn] url.
 * The target screen remains as the top one in the backstack.
 *
 * @property ClearThrough This operation achieves something similar to [ClearUntil]. [ClearThrough] declares that
 * we should clear everything up to and including a [Screen] with the url [through].
 *
 * @property SingleInstance Declares that we should only ever have one screen of a given type in the backstack.
 */
sealed class BackStackOptions {
    /**
     * These are objects because they carry no data; the other options are classes because each
     * holds its own target.
     */
    object Clear : BackStackOptions()
    class ClearUntil(val stopOn: String) : BackStackOptions()
    class ClearThrough(val through: String) : BackStackOptions()
    /**
     * Matching by exact KClass, as BackStack.removeType does, leaves subclasses of screenClass in
     * place.
     */
    class SingleInstance(val screenClass: KClass<*>) : BackStackOptions()
    object None : BackStackOptions()
}
