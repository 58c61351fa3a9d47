/*
 * Progress overlay that stays visible while any registered consumer still needs it. Being
 * clickable and focusable lets it take touches instead of the views beneath it. Callers pass show
 * with an optional consumer key. Keys are kept in a synchronized set, so a keyed hide hides the
 * view only after the last key is removed. A hide without a key clears every key and hides at
 * once.
 */
package com.brilatix.core.modules.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.brilatix.core.R
import com.brilatix.core.utils.extensions.setVisible
import timber.log.Timber
import java.util.Collections
import java.util.HashSet

class DefaultProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set membership means repeated shows with one key need only one hide: show(A), show(A),
     * hide(A) hides the view.
     */
    private val consumersList = Collections.synchronizedSet(HashSet<Any>())

    init {
        inflate(context, R.layout.view_default_progress_view, this)

        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun changeProgressVisibility(show: Boolean, consumer: Any? = null) {
        Timber.d("changeProgressVisibility(show: $show, consumer: $consumer), consumersList: $consumersList")
        if (show) {
            showProgress(consumer)
        } else if (!show) {
            hideProgress(consumer)
        }
    }

    private fun hideProgress(consumer: Any? = null) {
        if (consumer != null) {
            consumersList.remove(consumer)

            if (consumersList.isEmpty()) {
                setVisible(false)
            }
        } else {
            consumersList.clear()
            setVisible(false)
        }
    }

    private fun showProgress(consumer: Any? = null) {
        // A show without a key adds nothing, so any keyed hide that leaves the set empty hides it.
        consumer?.let { consumersList.add(it) }

        setVisible(true)
    }

    fun setTopMargin(margin: Int) {
        with(this.layoutParams as FrameLayout.LayoutParams) {
            topMargin = margin
        }
    }
}
