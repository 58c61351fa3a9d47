/*
 * Runs one screen's lifecycle on top of a view-model whose model the screen subscribes to.
 * enterScreen reports analytics, reapplies the bottom bar theme, restores cached accessibility
 * data, subscribes views and may play a one-time entry transition. leaveScreen hides every
 * descendant from accessibility, caches its previous data and unsubscribes the model.
 * showExitTransition animates views out and records them so the next enterScreen makes them
 * visible again. activityWrapper is lateinit and must be assigned before leaveScreen or anything
 * that reads activity.
 */
package com.dorralio.nxtenterprise.displayui

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarix.androidannotations.OpenForTesting
import com.dorralio.nxtenterprise.accessibility.KeyNavigator
import com.dorralio.nxtenterprise.accessibility.ViewAccessibilityData
import com.dorralio.nxtenterprise.accessibility.applyAccessibilityData
import com.dorralio.nxtenterprise.accessibility.accessibilityData
import com.dorralio.nxtenterprise.analytics.AnalyticsManager
import com.dorralio.nxtenterprise.animation.AnimationHierarchy
import com.dorralio.nxtenterprise.animation.animateDownAndIn
import com.dorralio.nxtenterprise.animation.animateUpAndOut
import com.dorralio.nxtenterprise.animation.slideInFromLeft
import com.dorralio.nxtenterprise.animation.slideInFromRight
import com.dorralio.nxtenterprise.animation.slideOutToLeft
import com.dorralio.nxtenterprise.animation.slideOutToRight
import com.dorralio.nxtenterprise.animation.slideUpFromBottom
import com.dorralio.nxtenterprise.animation.EntryTransition
import com.dorralio.nxtenterprise.animation.ExitTransition
import com.dorralio.nxtenterprise.customviews.descendants
import com.dorralio.nxtenterprise.customviews.setBottomBarTheme
import com.dorralio.nxtenterprise.customviews.setVisibilities
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsstyles.AndroidBottomBarTheme
import com.dorralio.nxtenterprise.lsstyles.LsTheme
import com.dorralio.nxtenterprise.media.LsImageLoader
import com.dorralio.nxtenterprise.utils.LsActivityWrapper
import com.dorralio.nxtenterprise.utils.launchCoroutineOnIO
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Base class for a screen.
 * Subclasses provide the layout and override subscribeToModel, which subscribes all views to the model.
 */
@OpenForTesting
abstract class Screen<ACTION, MODEL : Model>(open val vm: VM<ACTION, MODEL>, open val url: String) {

    /**
     * Defaults to url and is computed on first read, which is the analytics coroutine started by
     * enterScreen.
     */
    open val analyticsName by lazy { url }
    /**
     * Called again on every enterScreen inside an IO coroutine, so overrides may suspend; the
     * default reports an empty map.
     */
    open val analyticsExtras: suspend () -> Map<String, Any> = { mapOf() }

    abstract val layout: Int

    lateinit var activityWrapper: LsActivityWrapper<*>

    /**
     * Set by showExitTransition and cleared only after its delay, so exit transitions cannot
     * overlap.
     */
    private var exitTransitionInProgress: Boolean = false

    open val defaultAnimationHierarchy: AnimationHierarchy? = null

    abstract fun subscribeToModel(model: MODEL)

    /**
     * Has effect only on models that implement EntryTransitionModel; the flag makes the next
     * enterScreen play entryTransition once.
     */
    fun Model.getReadyToAnimateIn() {
        (this as? EntryTransitionModel)?.shouldShowEntryTransition = true
    }

    @CallSuper
    open fun leaveScreen() {
        Timber.d("Leave Screen $url")
        activityWrapper.overrideOnBackPressed = null
        // Each descendant's current data is cached before it is hidden, so enterScreen can restore
        // it; with a null root nothing is cached or hidden.
        root?.descendants?.forEach { view ->
            cachedAccessibilityData[view] = view.accessibilityData
            view.applyAccessibilityData(ViewAccessibilityData.invisible)
        }
        // Views stop receiving model updates here; enterScreen subscribes them again through
        // subscribeToModel.
        vm.model.unsubscribeAll()
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    @CallSuper
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only Tab is handled, by KeyNavigator; every other key returns false so the caller can
        // handle it.
        return when (keyCode) {
            KeyEvent.KEYCODE_TAB -> KeyNavigator.onTabPressed(this)
            else -> false
        }
    }

    open fun onBack() {}

    /**
     * The default navigates at once; an override can delay navigation by calling cb later or drop
     * it by never calling it.
     */
    open fun beforeNavigatingBack(cb: () -> Unit) {
        cb()
    }

    open fun onEnterFromNotification(intent: Intent) {}

    /**
     * Keyed by View instance; leaveScreen overwrites entries and nothing removes them.
     */
    private val cachedAccessibilityData: MutableMap<View, ViewAccessibilityData> = mutableMapOf()

    open fun onActivityCreated() {}

    @CallSuper
    open fun enterScreen() {
        Timber.d("Enter Screen $url")
        launchCoroutineOnIO {
            AnalyticsManager.reportScreen(analyticsName, analyticsExtras())
        }
        setBottomBarTheme()
        // Only views that have a cached entry are changed, so on a first entry every view keeps
        // its own settings.
        root?.descendants?.forEach { view ->
            cachedAccessibilityData[view]?.let { data -> view.applyAccessibilityData(data) }
        }
        subscribeToModel(vm.model)
        // Views hidden by the last exit transition are shown again, and the list is cleared so the
        // next exit starts empty.
        viewsToSetVisibleOnEnterScreen.setVisibilities(View.VISIBLE)
        viewsToSetVisibleOnEnterScreen.clear()

        val model = vm.model

        if (model is EntryTransitionModel && model.shouldShowEntryTransition) {
            // The flag is cleared before the transition starts, so a later enterScreen, such as
            // the one in changeThemeTo, does not play it again.
            model.shouldShowEntryTransition = false

            showEntryTransition(entryTransition)
        }
    }

    val imageLoader: LsImageLoader by lazy { AppSession.appDependencies.imageLoader }

    open val getBottomBarTheme: (() -> AndroidBottomBarTheme)? = null

    fun setBottomBarTheme() {
        // Does nothing when no theme supplier is set.
        getBottomBarTheme?.let { setBottomBarTheme(it()) }
    }

    fun setBottomBarTheme(bottomBarTheme: AndroidBottomBarTheme) {
        // While root is null no bottom bar theme is applied.
        root?.let { root ->
            activity.setBottomBarTheme(root, bottomBarTheme)
        }
    }

    val activity: FragmentActivity get() = activityWrapper.activity
    val fragmentManager: FragmentManager get() = activity.supportFragmentManager
    val fragments: List<Fragment> get() = fragmentManager.fragments
    open val lsUrl: String get() = url

    var root: View? = null

    var entryTransition: EntryTransition = EntryTransition.None

    /**
     * Stores the theme app-wide, makes every RecyclerView under root rebind its items, then runs
     * leaveScreen and enterScreen so the subscriptions are rebuilt under the new theme.
     */
    fun changeThemeTo(theme: LsTheme) {
        AppSession.appDependencies.currentTheme = theme
        root?.descendants?.filterIsInstance<RecyclerView>()?.forEach {
            it.adapter?.notifyDataSetChanged()
        }
        leaveScreen()
        enterScreen()
    }

    val theme: LsTheme
        get() = AppSession.appDependencies.currentTheme

    val vmHashCode get() = vm.hashCode()

    private val viewsToSetVisibleOnEnterScreen = mutableListOf<View>()

    open fun showEntryTransition(entryTransition: EntryTransition) {
        getEntryTransition(entryTransition)?.apply { start() }
    }

    /**
     * A Single uses its own hierarchy or else defaultAnimationHierarchy, and returns null if both
     * are null. A Multiple resolves its parts recursively, drops the null ones and plays the rest
     * together; two Singles where one has no hierarchy give a set with one animator.
     */
    private fun getEntryTransition(entryTransition: EntryTransition): Animator? = when (entryTransition) {
        is EntryTransition.Single -> {
            (entryTransition.hierarchy ?: defaultAnimationHierarchy)
                ?.let { entryTransition.hierarchyTransform(it) }
                ?.animate(entryTransition.duration, entryTransition.delay, entryTransition.staggerParameter, getViewAnimation(entryTransition))
        }
        is EntryTransition.Multiple -> AnimatorSet().apply { entryTransition.transitions.mapNotNull { getEntryTransition(it) }.toTypedArray().let { playTogether(*it) } }
        EntryTransition.None -> null
    }

    open fun showExitTransition(transition: ExitTransition, duration: Long, onAnimationFinished: () -> Unit) {
        // A call made during a running exit is ignored, and its onAnimationFinished never runs.
        if (exitTransitionInProgress) return

        exitTransitionInProgress = true
        // The exit animations pass each view to this callback, and enterScreen makes those views
        // visible later.
        val addToEnterAnimationList: (View) -> Unit = { viewsToSetVisibleOnEnterScreen.add(it) }

        val animation: Animator? = when (transition) {
            is ExitTransition.AnimateUpAndOut -> {
                // With no default hierarchy the animation is null, but the completion below is
                // still scheduled.
                defaultAnimationHierarchy
                    ?.visibleOnly()
                    ?.animate(duration, 0, ANIMATION_STAGGER_PARAMETER, { view -> view.animateUpAndOut(0, root, addToEnterAnimationList) })
            }
            is ExitTransition.SlideOutToLeft -> {
                defaultAnimationHierarchy
                    ?.visibleOnly()
                    ?.allAtOnce()
                    ?.animate(duration, 0, ANIMATION_STAGGER_PARAMETER, { view -> view.slideOutToLeft(0, addToEnterAnimationList) })
            }
            is ExitTransition.SlideOutToRight -> {
                defaultAnimationHierarchy
                    ?.visibleOnly()
                    ?.allAtOnce()
                    ?.animate(duration, 0, ANIMATION_STAGGER_PARAMETER, { view -> view.slideOutToRight(0, addToEnterAnimationList) })
            }
        }

        animation?.start()
        // Completion is timed by delay rather than by the animator: with duration 400 the flag
        // clears and onAnimationFinished runs after about 400 ms, even when no animation ran.
        launchCoroutineOnMain {
            delay(duration)
            exitTransitionInProgress = false
            onAnimationFinished()
        }
    }

    /**
     * Maps each Single subtype to a factory that builds the animator for one view; the when must
     * cover every subtype.
     */
    private fun getViewAnimation(entryTransition: EntryTransition.Single): (View) -> Animator {
        return when (entryTransition) {
            is EntryTransition.Single.AnimateDownAndIn -> { view -> view.animateDownAndIn(0, root) }
            is EntryTransition.Single.SlideInFromRight -> { view -> view.slideInFromRight() }
            is EntryTransition.Single.SlideInFromLeft -> { view -> view.slideInFromLeft() }
            is EntryTransition.Single.SlideUpFromBottom -> { view -> view.slideUpFromBottom(0, root, useOriginalYTranslation = entryTransition.useOriginalYTranslation) }
        }
    }

    /**
     * Durations are in milliseconds wherever they reach showExitTransition, which waits using
     * delay(duration).
     */
    companion object {
        const val TRANSITION_ANIMATION_DURATION_LONG = 400L
        const val TRANSITION_ANIMATION_DURATION_SHORT = 150L
        const val ANIMATION_STAGGER_PARAMETER = .3f
    }
}
