/*
 * Renders a list of building-name strings as rows in the app's color and solid typeface, letting
 * ArrayAdapter inflate and bind each row first. getView and getDropDownView apply the same styling
 * to the view the superclass returns, so collapsed and drop-down rows match, and isEnabled blocks
 * only position 0.
 */
package com.brilatix.modules.signup.building.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors

class BuildingsAdapter(
    context: Context?,
    resource: Int,
    list: ArrayList<String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : ArrayAdapter<String>(context, resource, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)

        // The cast only holds if the row layout's root is a TextView, which ArrayAdapter also
        // requires when no text field id is given.
        val tvName = (view as TextView)
        setTextViewColors(colorsProvider.getColor(), tvName)

        applyFontToViews(fontsProvider.getSolidTypeface(), tvName)

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)

        val tvName = (view as TextView)
        setTextViewColors(colorsProvider.getColor(), tvName)

        applyFontToViews(fontsProvider.getSolidTypeface(), tvName)

        return view
    }

    // The first row cannot be selected
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
