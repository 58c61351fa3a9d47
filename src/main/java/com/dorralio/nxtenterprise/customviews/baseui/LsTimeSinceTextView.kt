/*
 * Shows how long ago a timestamp was and rewrites that text once a minute on the main thread while
 * the view is attached. Setting the timestamp or attaching cancels any running loop and starts a
 * fresh one, and detaching cancels it.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zensarix.reactive.Subject
import com.dorralio.nxtenterprise.utils.toTimeSinceSentString
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LsTimeSinceTextView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), CoroutineScope {

  override val coroutineContext: CoroutineContext = Dispatchers.Main

  val timestamp = Subject<Date>()

  var useAgoWhenAbbreviated = false

  var processDateToString: (Date) -> String = {
    it.toTimeSinceSentString(context, useAgoWhenAbbreviated)
  }

  /**
   * Runs after each refresh, once a minute while the loop is going.
   */
  var onTimeUpdated: (Context) -> Unit = {}

  private var job: Job? = null

  init {
    timestamp.subscribeWith {
      job?.cancel()
      // Without a window no loop starts; attaching starts it later.
      job = if (isAttachedToWindow) startJob() else null
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    job?.cancel()
    job = if (timestamp.data != null) startJob() else null
  }

  override fun onDetachedFromWindow() {
    job?.cancel()
    job = null
    super.onDetachedFromWindow()
  }

  private fun displayText() {
    // With no timestamp the text is cleared.
    text = timestamp.data?.let { processDateToString(it) } ?: ""
  }

  // Refreshes the displayed text once a minute
  private fun startJob() = launch {
    while (true) {
      displayText()
      onTimeUpdated(context)

      // 1000 * 60 ms is one minute; the loop ends only when its job is cancelled.
      delay(1000 * 60)
    }
  }

}
