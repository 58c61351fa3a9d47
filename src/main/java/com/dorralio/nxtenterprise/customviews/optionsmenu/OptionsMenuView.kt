/*
 * Builds a vertical panel in code: a title TextView above a RecyclerView whose OptionsMenuAdapter
 * shows the button models. setButtons replaces the adapter's list and redraws it, setTitle sets
 * the title text and its spoken description, and configureTitleStyle styles the title.
 */
package com.dorralio.nxtenterprise.customviews.optionsmenu

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorralio.nxtenterprise.lsstyles.TextStyleSpec
import com.dorralio.nxtenterprise.lsstyles.applyStyle

/**
 * The options menu panel: a title above one button per option.
 */
class OptionsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val recycler = RecyclerView(context)
    private var clickListener: (OptionsMenuButtonModel) -> Unit = {}
    /**
     * The adapter reads the clickListener field at click time, so a listener set later with
     * setClickListener still takes effect. Until one is set, clicks do nothing.
     */
    private val adapter = OptionsMenuAdapter(listOf()) { clickListener(it) }

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        addView(recycler, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setButtons(buttons: List<OptionsMenuButtonModel>) {
        adapter.list = buttons
        adapter.notifyDataSetChanged()
    }

    fun setTitle(@StringRes title: Int, @StringRes overrideContentDescription: Int? = null) {
        titleView.setText(title)
        // With no override given, the spoken description is the same string as the title.
        titleView.contentDescription = context.getString(overrideContentDescription ?: title)
    }

    fun setClickListener(listener: (OptionsMenuButtonModel) -> Unit) {
        clickListener = listener
    }

    fun configureTitleStyle(style: TextStyleSpec) {
        titleView.applyStyle(style)
    }
}
