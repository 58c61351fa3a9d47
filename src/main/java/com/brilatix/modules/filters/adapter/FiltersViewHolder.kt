/*
 * Binds one category row by putting the category name in a CheckedTextView and choosing its font
 * from the checked state; the adapter calls applyTypeface again once it knows whether the row is
 * selected.
 */
package com.brilatix.modules.filters.adapter

import android.widget.CheckedTextView
import androidx.core.content.res.ResourcesCompat
import com.brilatix.core.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.databinding.ItemFilterBinding
import com.brilatix.entities.homecontent.CategoryDataEntity

class FiltersViewHolder(
    val binding: ItemFilterBinding,
    private val fontsProvider: FontsProvider
) : BaseViewHolder<CategoryDataEntity>(binding.root) {

    override fun bind(item: CategoryDataEntity) {
        val category = item as CategoryDataEntity
        binding.title.text = category.name
        applyTypeface(binding.title, binding.title.isChecked)
    }

    /**
     * Checked rows get the duotone typeface and unchecked rows the solid one from FontsProvider.
     * When the provider returns null, roboto_medium or roboto_regular is used instead. The font is
     * applied to view, while the context comes from binding.title.
     */
    fun applyTypeface(view: CheckedTextView, isChecked: Boolean) {
        val typeface = ResourcesCompat.getFont(
            binding.title.context,
            R.font.roboto_medium
        )
        binding.title.run {
            if (isChecked) {
                applyFontToViews(
                    fontsProvider.getDuotoneTypeface() ?: typeface,
                    view
                )
            } else {
                applyFontToViews(
                    fontsProvider.getSolidTypeface() ?: ResourcesCompat.getFont(context, R.font.roboto_regular),
                    view
                )
            }
        }
    }
}
