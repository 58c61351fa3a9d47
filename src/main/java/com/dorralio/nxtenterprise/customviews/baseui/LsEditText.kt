package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.SoftKeyboardManager
import com.dorralio.nxtenterprise.customviews.addTextWatcherIdempotent
import com.dorralio.nxtenterprise.customviews.showOrHide

/**
 * EditText variant that allows user to provide another function to be invoked after keyboard closes
 */
class LsEditText : AppCompatEditText {

    /**
     * A single lazy instance, so that idempotent add and remove match it by identity.
     */
    private val startedTypingTextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires only when the replaced length differs from the inserted length, so a
                // same-length replacement does not count as starting to type.
                if (before != count) {
                    onStartedTyping()
                    val view = this@LsEditText
                    /* Remove this watcher on the next pre-draw, after the other listeners
                    have been called. */
                    val observer = view.viewTreeObserver
                    // Removing inside onTextChanged would alter the listener list while it is
                    // being dispatched, so removal waits for the pre-draw.
                    observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            removeStartedTypingTextWatcher()
                            // The captured observer can die once the view is detached or
                            // reattached; the view's current observer then holds the listener.
                            if (observer.isAlive) observer.removeOnPreDrawListener(this)
                            else view.viewTreeObserver.removeOnPreDrawListener(this)
                            // Returning true lets the pending draw go ahead.
                            return true
                        }
                    })
                }
            }
        }
    }

    // Re-attaches the started-typing watcher if it is not attached yet.
    fun ensureStartedTypingTextWatcherAttached() {
        addTextWatcherIdempotent(startedTypingTextWatcher)
    }

    fun removeStartedTypingTextWatcher() {
        removeTextChangedListener(startedTypingTextWatcher)
    }

    private var counterTextWatcher: TextWatcher? = null

    var onKeyboardClose: () -> Unit = { clearFocus() }
    var onTextPasted: () -> Unit = {}
    var onTextChanged: (String) -> Unit = {}
    var onStartedTyping: () -> Unit = {}

    /**
     * Invoked when enter is pressed outside of touch mode. If it returns true, the event is
     * consumed; if it is unset or returns false or null, the event is not consumed.
     */
    var onEnterPressedInKeyboardMode: (() -> Boolean?)? = null

    constructor(context: Context) : super(context) {
        // Attach the started-typing and text-changed watchers on the next UI loop.
        post {
            addTextWatcherIdempotent(startedTypingTextWatcher)
            addTextWatcherIdempotent(textWatcherWith { onTextChanged(it) })
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attach the started-typing and text-changed watchers on the next UI loop.
        post {
            addTextWatcherIdempotent(startedTypingTextWatcher)
            addTextWatcherIdempotent(textWatcherWith { onTextChanged(it) })
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attach the started-typing and text-changed watchers on the next UI loop.
        post {
            addTextWatcherIdempotent(startedTypingTextWatcher)
            addTextWatcherIdempotent(textWatcherWith { onTextChanged(it) })
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Each new focus re-arms the watcher, so onStartedTyping can fire once per focus session.
        if (focused) ensureStartedTypingTextWatcherAttached()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            event.keyCode == KeyEvent.KEYCODE_BACK -> {
                // Back is always consumed here, so the default onKeyboardClose clears focus
                // instead of letting the activity handle back.
                if (event.action == KeyEvent.ACTION_UP) {
                    SoftKeyboardManager.forceHideKeyboard(this)
                    onKeyboardClose()
                }
                true
            }
            // Enter is only handled here when not in touch mode.
            event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN && !isInTouchMode -> onEnterPressedInKeyboardMode?.invoke()
            else -> super.onKeyPreIme(keyCode, event)
        } ?: false
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Runs before the paste is applied, so the callback still sees the old text.
        if (id == android.R.id.paste) onTextPasted()
        return super.onTextContextMenuItem(id)
    }

    fun setCharacterCounter(textView: TextView?, maxLength: Int) {
        // Drops the previous counter so repeated calls do not stack counters.
        counterTextWatcher?.let { removeTextChangedListener(it) }
        // Only one LengthFilter is kept; the new maxLength replaces any earlier one.
        filters = filters
            .filter { it !is InputFilter.LengthFilter }
            .toTypedArray()
        truncateText(maxLength)
        counterTextWatcher = textWatcherWith {
            textView?.apply {
                // The counter is hidden while the text is empty.
                showOrHide(it.isNotEmpty())
                text = context.getString(R.string.text_counter_string, it.length, maxLength)
                contentDescription = context.getString(R.string.acc_char_counter_desc, it.length, maxLength)
            }
        }.also {
            addTextWatcherIdempotent(it)
        }
        filters += InputFilter.LengthFilter(maxLength)
    }

    private fun truncateText(maxLength: Int) {
        // With maxLength 5, "abcdefg" becomes "abcde". toString drops spans, and a negative
        // maxLength makes take throw.
        text = SpannableStringBuilder(text.toString().take(maxLength))
    }
}
