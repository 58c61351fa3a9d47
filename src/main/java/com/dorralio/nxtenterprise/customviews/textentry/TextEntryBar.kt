/*
 * Implements the text entry bar behind the shared text entry logic, exposing its edit text, focus
 * holder, send button and attachment list as views that are looked up on first use. It widens the
 * send button's touch target by routing touches in a larger area to the button. The button starts
 * disabled until setSendButtonEnabled(true) is called.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.accessibility.ViewAccessibilityData
import com.dorralio.nxtenterprise.accessibility.applyAccessibilityData
import com.dorralio.nxtenterprise.customviews.isInsideView
import com.dorralio.nxtenterprise.customviews.baseui.LsButton
import com.dorralio.nxtenterprise.customviews.baseui.LsEditText
import com.dorralio.nxtenterprise.customviews.baseui.ViewWithLayout

class TextEntryBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewWithLayout(R.layout.text_entry_bar, context, attrs, defStyleAttr), TextEntryViewProvider {

    override val editText: LsEditText by lazy { findViewById(R.id.text_entry_bar_edit_text) }
    override val focusHolder: View by lazy { findViewById<FrameLayout>(R.id.focus_holder) }
    override val sendButton: View by lazy { findViewById<LsButton>(R.id.send_button) }
    override val attachmentRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.attachment_recycler) }

    /**
     * Only an assignment forwards the callback to editText; the initial empty lambda is never
     * passed on.
     */
    var onTextChanged: (String) -> Unit = { }
        set(value) {
            field = value
            editText.onTextChanged = field
        }

    /**
     * Touches inside send_button_clickable_area go straight to the send button, so taps near but
     * outside the button still press it, and the button's result is returned.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (
            event.isInsideView(
                findViewById(R.id.send_button_clickable_area)
            )
        ) {
            findViewById<LsButton>(R.id.send_button).onTouchEvent(event)
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun setSendButtonEnabled(enabled: Boolean) {
        findViewById<LsButton>(R.id.send_button).apply {
            when (enabled) {
                true -> {
                    state = LsButton.State.Enabled
                    theme = LsButton.Theme.Primary
                }
                false -> setThemeAndStateDisabled()
            }
        }
    }

    init {
        findViewById<LsButton>(R.id.send_button).setThemeAndStateDisabled()
        // The empty listener makes the parent clickable, so taps on the bar's background are
        // consumed and don't reach views underneath. The container itself is hidden from
        // accessibility.
        findViewById<ConstraintLayout>(R.id.text_entry_bar_parent).apply {
            applyAccessibilityData(ViewAccessibilityData.invisible)
            setOnClickListener { }
        }
    }
}
