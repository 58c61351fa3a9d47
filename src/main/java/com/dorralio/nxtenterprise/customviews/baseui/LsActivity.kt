package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.zensarix.androidannotations.OpenForTesting
import com.dorralio.nxtenterprise.analytics.AnalyticsManager
import com.dorralio.nxtenterprise.displayui.UiManager
import com.dorralio.nxtenterprise.routing.Route
import com.dorralio.nxtenterprise.routing.RouteManager
import com.dorralio.nxtenterprise.routing.backstack.BackStack
import com.dorralio.nxtenterprise.utils.LsActivityWrapper
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import timber.log.Timber
import java.util.Objects

/**
 * Base Activity. Passes the lifecycle events to an [LsActivityWrapper] and the screen events
 * to the foreground screen of the back stack.
 */
@OpenForTesting
abstract class LsActivity<ActivityType : LsActivity<ActivityType>> : FragmentActivity() {
  /**
   * Content frame holds the current view.
   */
  @get:IdRes abstract val contentId: Int

  /**
   * Backstack frame holds the back stack.
   */
  @get:IdRes abstract val backstackContentId: Int

  /**
   * Activity layout that contains two frame layouts one for current view and one for the
   * backstack.
   */
  @get:LayoutRes abstract val layout: Int

  /** The deeplink that this activity was created from. Can be null, can be empty. */
  var deeplink: String? = null

  /**
   * Wraps the lifecycle methods in the LsActivityWrapper.
   */
  lateinit var wrapper: LsActivityWrapper<ActivityType>

  /**
   * Pass activity results to the current foreground screen
   */
  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?) {
    // The result is offered to the foreground screen only after the framework handles it. With an
    // empty back stack nothing is forwarded.
    super.onActivityResult(requestCode, resultCode, data)
    BackStack.foregroundScreen?.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Record the back button event and then pass it along
   */
  override fun onBackPressed() {
    // Reported on every back press, before the wrapper acts on it.
    AnalyticsManager.reportEvent("Navigating back")
    wrapper.onBackPressed()
  }

  /**
   * Set the content view and wrap the new activity.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    Objects.toString(intent)

    super.onCreate(savedInstanceState)
    // Both contentId and backstackContentId must be views in this layout. They are looked up right
    // after it is inflated.
    setContentView(layout)

    val currentFrame = findViewById<FrameLayout>(contentId)
    val backstackFrame = findViewById<FrameLayout>(backstackContentId)
    // The wrapper is assigned here, so the lifecycle overrides that use it rely on onCreate having
    // run. The cast is unchecked: ActivityType must be the concrete subclass itself.
    wrapper = object : LsActivityWrapper<ActivityType>() {
      override val activity: ActivityType = this@LsActivity as ActivityType
      override val uiManager = UiManager(currentFrame, backstackFrame, this)
    }

    // handle the launching intent the same way as a new one
    onNewIntent(intent)
  }

  /**
   * Cleanup for the activity.
   */
  override fun onDestroy() {
    // The wrapper is cleaned up before the framework destroys the activity.
    wrapper.onActivityDestroyed()
    super.onDestroy()
  }

  /**
   * Pass key events to the current foreground screen.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // A screen returning true consumes the key. False, or no foreground screen, falls back to
    // default handling.
    return BackStack.foregroundScreen?.onKeyDown(keyCode, event) == true ||
        super.onKeyDown(keyCode, event)
  }

  /**
   * Pass the low memory signal along
   */
  override fun onLowMemory() {
    super.onLowMemory()
    wrapper.onLowMemory()
  }

  /**
   * Reads the deeplink of the new intent and, if there is a route for it, adds the route's
   * screen to the back stack.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    // A null intent or missing extra yields "", so deeplink is non-null from here on. Empty skips
    // the route lookup.
    deeplink = intent?.getStringExtra(deeplinkRoute) ?: ""
    Objects.toString(intent)

    if (deeplink?.isNotEmpty() == true) {
      // The lookup runs asynchronously, so the screen is added after onNewIntent returns.
      this.launchCoroutineOnMain {
        // check if there is a route for that deeplink, and if so, add its screen to the back stack
        RouteManager.getFeatureRouteFor(Route(deeplink!!))?.let {
          it.getScreen()?.let {
            BackStack.addToBackStack(it)
          }
        }
      }
    }
  }

  /**
   * Propagate request permissions result.
   */
  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray) {
    wrapper.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  /**
   * Let the wrapper save its state to the bundle.
   */
  override fun onSaveInstanceState(
      outState: Bundle,
      outPersistentState: PersistableBundle) {
    super.onSaveInstanceState(outState, outPersistentState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    wrapper.onSaveInstanceState(outState)
  }

  /**
   * Tell the wrapper that onStart() has been called.
   */
  override fun onStart() {
    Timber.d("onStart")
    // The wrapper starts before the framework's onStart and stops before its onStop.
    wrapper.start()

    super.onStart()
  }

  /**
   * Tell the wrapper that the activity has stopped.
   */
  override fun onStop() {
    wrapper.stop()
    super.onStop()
  }

  companion object {
    /**
     * Intent extra key read by onNewIntent. Senders must use it for the deeplink.
     */
    val deeplinkRoute = "deepLinkRouteKey"
  }
}
