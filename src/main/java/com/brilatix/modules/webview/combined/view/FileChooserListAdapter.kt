/*
 * Fills item_app_option rows from title and icon pairs. Each title gets the colour from
 * ColorsProvider and, when one exists, the solid typeface from FontsProvider.
 */
package com.brilatix.modules.webview.combined.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.brilatix.R
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.core.utils.extensions.setTextViewColors

class FileChooserListAdapter(private val context: Context,
                             private val items: ArrayList<Pair<String, Drawable>>,
                             private val fontsProvider: FontsProvider,
                             private val colorsProvider: ColorsProvider) : ArrayAdapter<Pair<String, Drawable>>(context, R.layout.item_app_option, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows are reused as they are, so every styling step below must run on each bind
        // to overwrite what the previous item set.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_app_option, parent, false)

        // A null item leaves the row untouched, so a recycled view would keep showing the previous
        // item's title and icon.
        getItem(position)?.let { item ->
            val title = view.findViewById<TextView>(R.id.app_option_title)
            setTextViewColors(colorsProvider.getColor(), title)
            // When there is no solid typeface, the title keeps the font from the layout or from
            // the recycled row.
            fontsProvider.getSolidTypeface()?.let { title.applyFont(it) }
            title.text = item.first
            view.findViewById<ImageView>(R.id.app_option_icon).setImageDrawable(item.second)
        }

        return view
    }
}
