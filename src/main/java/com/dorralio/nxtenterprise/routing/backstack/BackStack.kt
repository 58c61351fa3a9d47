package com.dorralio.nxtenterprise.routing.backstack

import com.dorralio.nxtenterprise.displayui.Screen
import java.util.Stack
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Object responsible for our backstack
 * This class should only be manipulated on the Android UI thread.
 */
object BackStack {
    // Because we have state, it is important that this only be used on the main thread //
    var stack: Stack<Screen<*, *>> = Stack()

    /** Add the provided Screen to the backstack */
    fun addToBackStack(screen: Screen<*, *>) {
        Timber.tag("BackStack").d("Adding $screen to $stack")
        stack.push(screen)
    }

    /** Remove all instances of a given type of [Screen] from the stack
     * For example, removeType(LoginScreen::class) would remove any that had been added to the stack*/
    fun removeType(type: KClass<*>) {
        // Builds a fresh stack instead of removing during iteration; forEach walks bottom to top,
        // so kept screens keep their order. Only exact class matches are dropped, not subclasses.
        val newStack = Stack<Screen<*, *>>()
        stack.forEach { screen ->
            if (screen::class != type) {
                newStack.push(screen)
            }
        }
        // This replaces the stack object, so anyone holding the old Stack reference still sees the
        // unfiltered screens.
        stack = newStack
    }

    /** Get the screen that is displayed currently as the foreground screen */
    val foregroundScreen: Screen<*, *>?
        get() = if (stack.isNotEmpty()) stack.peek() else null

    /** Pop the current screen and get the screen beneath it as the foreground screen */
    fun popBackStack(): Screen<*, *>? =
        if (stack.isNotEmpty()) stack.pop() else null

    /** This returns the background screen essentially without modifying the stack in any way */
    val backgroundScreen: Screen<*, *>? get() {
        val tempStack = stack.clone() as Stack<Screen<*, *>> // Copy it so we don't change the top
        if (tempStack.isNotEmpty()) {
            tempStack.pop() // Pop the top off
            if (tempStack.isNotEmpty()) {
                // This is the second screen from the top; with fewer than two screens the result
                // is null.
                return tempStack.peek()
            }
        }

        return null
    }

    /**
     * Clear all routes in the stack until the deep link destination is clear. In other words, if
     * [goTo] has a stack of Nav b > Edit a > Home, stopOn = "zensarix://edit/a"
     * will result in a new stack of Nav b > Edit a
     */
    fun clearUntil(stopOn: String) {
        // If no screen has the stopOn url, this empties the whole stack.
        while (stack.isNotEmpty() && stack.peek().lsUrl != stopOn) {
            popBackStack()
        }
    }

    /**
     * Similar to [clearUntil], except the same scenario would result in a new stack of Nav b
     */
    fun clearThrough(through: String) {
        // The matching screen is popped too; if none matches, the stack ends up empty.
        while (stack.isNotEmpty()) {
            if (stack.peek().lsUrl == through) {
                popBackStack()
                break
            }
            else {
                stack.pop()
            }
        }
    }

    /** Clear the backstack */
    fun clear() = stack.clear()
}
