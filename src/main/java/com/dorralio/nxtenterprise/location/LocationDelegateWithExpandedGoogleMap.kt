/*
 * Animates a map frame from an optional starting rectangle to an expanded rectangle when the
 * screen is entered, and back to the starting rectangle before navigating back. Subclasses supply
 * the center card, the address card wrapper, the expanded rectangle and how address text is shown.
 * Both animations report their start and finish to vm as actions, and the back-navigation callback
 * is held until compression ends. After enterScreen, address text and card visibility follow
 * vm.model streams.
 */
package com.dorralio.nxtenterprise.location

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.zensarix.reactive.invokeIfBothPresent
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.accessibility.ViewAccessibilityData
import com.dorralio.nxtenterprise.accessibility.applyAccessibilityData
import com.dorralio.nxtenterprise.customviews.LsViewUtils
import com.dorralio.nxtenterprise.customviews.fadeInOrOut
import com.dorralio.nxtenterprise.customviews.fadeOut
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.showInRect
import com.dorralio.nxtenterprise.customviews.showOrHide
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import kotlinx.coroutines.delay

/**
 * startingRect is where the map frame is placed before expanding and where it shrinks back to;
 * when null, neither step runs.
 */
abstract class LocationDelegateWithExpandedGoogleMap(vm: LsLocationVM,
                                                     activity: Activity,
                                                     private val startingRect: Rect? = null) : LocationDelegateWithGoogleMap(vm, activity) {

    companion object {
        /**
         * Milliseconds used for both expand and compress, so the 200 ms address fade ends before
         * the frame finishes moving.
         */
        const val ANIMATION_DURATION = 300L
        const val ADDRESS_CARD_FADE_DURATION: Long = 200
    }

    abstract val centerCardView: View?
    abstract val addressCardViewWrapper: View?

    override var locationDisabledText: String = activity.getString(R.string.location_is_disabled_enable_location_services_to_set_your_location_on_the_map)

    /**
     * A new AnimatorSet is built on each read, so listeners added in compressMap belong to that
     * one run only.
     */
    private val compressMapAnimation: AnimatorSet?
        get() {
            return (mapFrame to startingRect).invokeIfBothPresent() { mapFrame, startingRect ->
                LsViewUtils.animateViewBoundsToRect(mapFrame, startingRect).setDuration(ANIMATION_DURATION)
            }
        }

    /**
     * Also rebuilt on every read, and null unless both mapFrame and expandedMapRect exist.
     * Cancelling it calls neither hook, so a cancelled expansion never reaches onMapExpanded.
     */
    internal val expandMapAnimation: AnimatorSet?
        get() {
            return (mapFrame to expandedMapRect).invokeIfBothPresent() { mapFrame, rect ->
                LsViewUtils.animateViewBoundsToRect(mapFrame, rect)
                        .setDuration(ANIMATION_DURATION)
                        .apply { addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                onMapExpanded()
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit

                            override fun onAnimationStart(animation: Animator) {
                                onMapStartedExpanding()
                            }

                        })
                        }
            }
        }

    /**
     * Back navigation is held until compressMap calls cb.
     */
    override fun beforeNavigatingBack(cb: () -> Unit) {
        compressMap(cb)
    }

    fun compressMap(onAnimationEnd: () -> Unit) {
        // Both cards are taken away first so they are not shown over a shrinking map.
        centerCardView?.hide()
        addressCardViewWrapper?.fadeOut(ADDRESS_CARD_FADE_DURATION)

        // If mapFrame or startingRect is missing there is no animation, and onAnimationEnd is
        // called at once.
        compressMapAnimation?.apply {
            addListener(object : Animator.AnimatorListener {
                // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps the
                // action and the callback from running twice.
                private var finished = false

                override fun onAnimationRepeat(animation: Animator) {}

                // Cancel reports the same completion as end, so the caller is released once either way.
                override fun onAnimationCancel(animation: Animator) {
                    if (finished) return
                    finished = true
                    vm.handleActions(LsLocationVM.Actions.MapFinishedCompressing)
                    onAnimationEnd()
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (finished) return
                    finished = true
                    vm.handleActions(LsLocationVM.Actions.MapFinishedCompressing)
                    onAnimationEnd()
                }
                override fun onAnimationStart(animation: Animator) {
                    // The same AnimationStarted action is sent for expand, through
                    // onMapStartedExpanding.
                    vm.handleActions(LsLocationVM.Actions.AnimationStarted)
                }
            })

            start()
        } ?: onAnimationEnd()
    }

    /**
     * When the map is neither expanded nor enabled, the state is ignored entirely, including the
     * parent's handling; subclasses extend through displayMapStateExpanded.
     */
    final override fun displayMapState(mapState: LsLocationModel.MapState) {
        if (vm.model.mapExpanded.data == true || mapIsEnabled()) {
            super.displayMapState(mapState)

            displayMapStateExpanded(mapState)
        }
    }

    open fun displayMapStateExpanded(mapState: LsLocationModel.MapState) {
        // The frame is visible only for MapStateEnabled and hidden for every other state.
        mapFrame?.showOrHide(mapState == LsLocationModel.MapState.MapStateEnabled)
    }

    abstract val expandedMapRect: Rect?

    override fun enterScreen() {
        super.enterScreen()

        if (vm.model.mapShouldAnimate) {
            // The frame is placed at the starting rectangle first, so the expansion begins from
            // there.
            startingRect?.apply { mapFrame?.showInRect(this) }

            root?.apply {
                val observer: ViewTreeObserver = viewTreeObserver
                // The pre-draw listener puts the start of the expansion after layout, just before
                // the first frame is drawn.
                observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        expandMapAnimation?.start()

                        // Remove the listener before proceeding
                        if (observer.isAlive) {
                            observer.removeOnPreDrawListener(this)
                        } else {
                            // A captured observer can be dead by now, so the root's current
                            // observer is used to remove the listener.
                            viewTreeObserver.removeOnPreDrawListener(this)
                        }

                        // Returning `true` ensures that the current layout pass isn't canceled
                        return true
                    }
                })
            }

        } else {
            // Without animation, the map is marked expanded at once.
            onMapExpanded()
        }

        vm.model.address.subscribeWith { addressText ->
            launchCoroutineOnMain {
                // A blank address is set only after the card fade duration.
                if (addressText.isBlank()) {
                    delay(ADDRESS_CARD_FADE_DURATION)
                }
                setAddressText(addressText)
                // The content description is rebuilt from the same text, so a blank address also
                // sets it only after the delay.
                addressCardViewWrapper?.contentDescription = activity.getString(R.string.acc_address, addressText)
            }
        }
        // Each emission fades the address card in or out over 200 ms.
        vm.model.addressCardShown.subscribeWith { addressCardViewWrapper?.fadeInOrOut(it, ADDRESS_CARD_FADE_DURATION) }
        vm.model.centerCardShown.subscribeWith { centerCardView?.showOrHide(it) }

        addressCardViewWrapper?.apply { applyAccessibilityData(ViewAccessibilityData.important) }

        centerCardView?.apply {
            setOnClickListener { mapView?.centerViewOnUser() }
            contentDescription = activity.getString(R.string.acc_center_on_user)
        }
        // centerOnUser is set on entry; the expanded flag is set later by onMapExpanded.
        mapView?.alterConfig { config ->
            config.copy(centerOnUser = true)
        }
    }

    abstract fun setAddressText(text: String)

    /**
     * Reached from the end of the expand animation or directly from enterScreen. If
     * mapShouldAnimate is true but expandMapAnimation is null, this class never calls it.
     */
    open fun onMapExpanded() {
        centerCardView?.visibility = View.VISIBLE
        mapView?.alterConfig { config ->
            config.copy(expanded = true)
        }
        vm.handleActions(LsLocationVM.Actions.MapFinishedExpanding)

    }

    /**
     * Open hook that runs when the expand animation starts.
     */
    open fun onMapStartedExpanding() {
        vm.handleActions(LsLocationVM.Actions.AnimationStarted)
    }
}
