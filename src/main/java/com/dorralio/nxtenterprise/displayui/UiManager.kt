package com.dorralio.nxtenterprise.displayui

import android.content.Context
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.VisibleForTesting
import com.zensarix.androidannotations.OpenForTesting
import com.dorralio.nxtenterprise.routing.backstack.BackStack
import com.dorralio.nxtenterprise.routing.backstack.BackStackOptions
import com.dorralio.nxtenterprise.utils.LsActivityWrapper
import timber.log.Timber

/**
 * Manages displaying the UI based on the state of the BackStack singleton
 */
@OpenForTesting
class UiManager(
    private val foregroundFrame: ViewGroup,
    private val backgroundFrame: ViewGroup,
    val activityWrapper: LsActivityWrapper<*>
) {
    @VisibleForTesting
    var foreground: ScreenAndView? = null

    @VisibleForTesting
    var background: ScreenAndView? = null

    /**
     * Holds at most three views and evicts the least recently used one.
     */
    @VisibleForTesting
    var cache = LruCache<Int, View>(3)

    var activityState: UiManagerState = UiManagerState.ActivityStopped

    /**
     * Displays the appropriate views for the current back stack
     */
    fun displayBackStack() {
        // Leaves the old foreground and empties both frames first. detachViews nulls foreground,
        // so an earlier call in addScreen never makes a screen leave twice.
        leaveScreenAndDetachViews()

        val stack = BackStack
        Timber.d("DisplayBackstack() with stack of ${stack.stack}")

        stack.foregroundScreen?.apply {
            activityWrapper = this@UiManager.activityWrapper
            foreground = ScreenAndView(this, activityWrapper.activity)
        }

        stack.backgroundScreen?.apply {
            activityWrapper = this@UiManager.activityWrapper
            background = ScreenAndView(this, activityWrapper.activity)
        }

        foreground.safeDisplayIn(foregroundFrame)
        background.safeDisplayIn(backgroundFrame)

        // enterScreen runs only after both views are attached to their frames.
        notifyForegroundOfStatus()
    }

    private fun leaveScreenAndDetachViews() {
        foreground?.screen?.leaveScreen()
        detachViews()
    }

    private fun notifyForegroundOfStatus() {
        foreground?.screen?.enterScreen()
    }

    fun handleBackStackOption(backStackOption: BackStackOptions) {
        BackStackOptionsHandler.handleBackStackOptions(backStackOption)
    }

    /**
     * If the receiver is null or yields no view, nothing is added and root stays unset.
     */
    fun ScreenAndView?.safeDisplayIn(viewGroup: ViewGroup) {
        this?.getView(cache)?.let {
            viewGroup.addView(it)

            this.screen.root = viewGroup
        }
    }

     fun notifyOfForegroundStart() {
        displayBackStack()

        activityState = UiManagerState.ActivityStarted
    }

    fun notifyForegroundOfLeave() {
        leaveScreenAndDetachViews()
        activityState = UiManagerState.ActivityStopped
    }

    /**
     * Adds a screen to the backstack and displays the screen
     */
    fun addScreen(screen: Screen<*, *>) {
        Timber.d("Adding screen $screen")

        // Must run before detaching, which nulls foreground and so loses its window token.
        hideKeyboard()
        leaveScreenAndDetachViews()

        val url = screen.url

        // A screen with the same url as the current foreground is not pushed again, but the stack
        // is still redisplayed.
        if (url != BackStack.foregroundScreen?.url) BackStack.addToBackStack(screen)

        displayBackStack()
    }


    /**
     * If we are able to, tell the input method manager that the keyboard should be hidden
     */
    fun hideKeyboard() {
        try {
            val imm = activityWrapper.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(foreground?.getView(cache)?.windowToken, 0)
        } catch (e: Exception) {
            //couldnt hide
        }
    }

    /**
     * Lets the foreground screen act before navigating back, then pops the backstack and finishes the activity
     * if the backstack is empty
     */
    fun handleOnBackPressed() {
        // With no foreground screen, finishHandleOnBackPressed runs directly. Otherwise the
        // screen's callback triggers it.
        foreground?.screen?.beforeNavigatingBack {
            finishHandleOnBackPressed()
        } ?: finishHandleOnBackPressed()
    }

    private fun finishHandleOnBackPressed() {
        leaveScreenAndDetachViews()
        BackStack.popBackStack()

        // Popping the last screen finishes the activity instead of redisplaying.
        if (BackStack.stack.isEmpty()) {
            activityWrapper.activity.finish()
        } else {
            displayBackStack()
        }
    }

    private fun detachViews() {
        foregroundFrame.removeAllViews()
        backgroundFrame.removeAllViews()

        foreground = null
        background = null
    }


    /**
     * Clear the backstack and views. Should only be called when you are about to insert new views and therefore will
     * not call a lifecycle method on foreground view
     */
    fun clearBackStackAndViews() {
        // No leaveScreen call reaches the current foreground here.
        BackStack.clear()
        detachViews()
    }
}
