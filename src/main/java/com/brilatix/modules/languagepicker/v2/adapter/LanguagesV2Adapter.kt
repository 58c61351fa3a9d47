/*
 * Styles a string list adapter's rows: the closed view and each drop-down row reuse the view that
 * ArrayAdapter inflates, then get the color from ColorsProvider and the bold typeface from
 * FontsProvider.
 */
package com.brilatix.modules.languagepicker.v2.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors

class LanguagesV2Adapter(
    context: Context,
    resource: Int,
    items: ArrayList<String>,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : ArrayAdapter<String>(context, resource, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs the row layout passed as resource to be a TextView, or it throws
        // ClassCastException.
        val view = super.getDropDownView(position, convertView, parent) as TextView

        setTextViewColors(colorsProvider.getColor(), view)
        applyFontToViews(fontsProvider.getBoldTypeface(), view)

        return view
    }

    /**
     * Every row can be selected, whatever its position.
     */
    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Same styling as the drop-down rows, so the closed view matches the open list.
        val view = super.getView(position, convertView, parent) as TextView

        setTextViewColors(colorsProvider.getColor(), view)
        applyFontToViews(fontsProvider.getBoldTypeface(), view)

        return view
    }
}
