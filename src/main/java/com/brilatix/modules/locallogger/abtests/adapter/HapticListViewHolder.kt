/*
 * Fills one flag row with the key, the value's string form, and the value's type name.
 */
package com.brilatix.modules.locallogger.abtests.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.databinding.ItemAbTestsVariationBinding
import com.launchdarkly.sdk.LDValue
import java.util.Locale

class HapticListViewHolder(private val binding: ItemAbTestsVariationBinding) : BaseViewHolder<Pair<String, LDValue>>(binding.root) {

    override fun bind(item: Pair<String, LDValue>) {
        binding.run {
            val (key, value) = item
            abVariationKey.text = key
            abVariationValue.text = value.toString()
            // The type name is lowercased and its first character is title-cased, so the type
            // BOOLEAN is shown as "Boolean :".
            abVariationValueType.text = "${value.type.name.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }} :"
        }
    }
}
