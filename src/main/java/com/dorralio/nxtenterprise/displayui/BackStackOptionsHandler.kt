/*
 * Turns a BackStackOptions value into the matching call on the shared BackStack object.
 * handleBackStackOptions routes each option case to a one-line wrapper. The wrappers are marked
 * VisibleForTesting, so tests can call each BackStack operation on its own, apart from the
 * dispatch.
 */
package com.dorralio.nxtenterprise.displayui

import androidx.annotation.VisibleForTesting

import com.dorralio.nxtenterprise.routing.backstack.BackStack
import com.dorralio.nxtenterprise.routing.backstack.BackStackOptions

import kotlin.reflect.KClass

object BackStackOptionsHandler {

    @VisibleForTesting
    fun backstackClear() {
        BackStack.clear()
    }

    @VisibleForTesting
    fun backstackClearUntil(tag: String) {
        BackStack.clearUntil(tag)
    }

    @VisibleForTesting
    fun backstackClearThrough(through: String) {
        BackStack.clearThrough(through)
    }

    @VisibleForTesting
    fun backstackRemoveType(screenClass: KClass<*>) {
        BackStack.removeType(screenClass)
    }

    fun handleBackStackOptions(option: BackStackOptions) {
        // None leaves the stack as it is. Every other case passes its own field (stopOn, through
        // or screenClass) straight to the wrapper.
        when (option) {
            is BackStackOptions.None -> {
                // do nothing
            }
            is BackStackOptions.Clear -> {
                backstackClear()
            }
            is BackStackOptions.ClearUntil -> {
                backstackClearUntil(option.stopOn)
            }
            is BackStackOptions.ClearThrough -> {
                backstackClearThrough(option.through)
            }
            is BackStackOptions.SingleInstance -> {
                // SingleInstance passes the option's screen class to BackStack.removeType.
                backstackRemoveType(option.screenClass)
            }
        }
    }
}
