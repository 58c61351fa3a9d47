/*
 * Shows a list of languages in a RecyclerView where one row, the selected one, shows its icon.
 * Rows are diffed by language code, and the selection is stored as a position. The selection can
 * be seeded from pendingLanguageCode when a row with that code is bound. A tap moves the
 * selection, rebinds every row and passes the language to the optional callback. Each row's holder
 * is a LanguagesViewHolder built with the fonts, colors and strings given here.
 */
package com.brilatix.modules.languagepicker.v1.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemLanguageBinding

class LanguagesAdapter(
    private val onLanguageClick: ((Language) -> Unit)?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val localizedStrings: Map<String, String>?,
) : BaseAdapter<Language>(LANGUAGE_DIFF) {
     companion object {
        private val LANGUAGE_DIFF = object : DiffUtil.ItemCallback<Language>() {
            override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
                return oldItem.languageCode == newItem.languageCode
            }

            override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
                // Contents match only for the very same instance, so an equal but newly created
                // Language object counts as changed and its row is rebound.
                return oldItem === newItem
            }
        }
    }

    /**
     * -1 means no row is selected. It holds an adapter position, so it does not follow a language
     * if the list is reordered.
     */
    private var selectedPosition: Int = -1
    var pendingLanguageCode: String? = null

    override fun onBindViewHolder(holder: BaseViewHolder<Language>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder as LanguagesViewHolder
        // The pending code is used once, the first time a row with that code is bound, then
        // cleared so later rebinds don't undo a tap. For example, with "en" pending, the row for
        // "en" becomes selected.
        if (pendingLanguageCode != null && item.languageCode == pendingLanguageCode) {
            selectedPosition = position
            pendingLanguageCode = null
        }
        val isSelected = (selectedPosition == position)
        holder.binding.iconImage.setVisible(isSelected)
        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            // All rows are rebound so the previously selected row hides its icon.
            notifyDataSetChanged()
            onLanguageClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Language> {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguagesViewHolder(binding, fontsProvider, colorsProvider, localizedStrings)
    }

}
