/*
 * Fills one list row from a HapticFeedbackEffects entry, putting its type label in the name view
 * and its description in the description view.
 */
package com.brilatix.modules.locallogger.haptic.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.databinding.ItemHapticFeedbackSampleBinding

class HapticListViewHolder(val binding: ItemHapticFeedbackSampleBinding) :
    BaseViewHolder<HapticFeedbackEffects>(binding.root) {

    override fun bind(item: HapticFeedbackEffects) {
        val effect = item as HapticFeedbackEffects
        binding.name.text = effect.type
        binding.description.text = effect.description
    }
}
