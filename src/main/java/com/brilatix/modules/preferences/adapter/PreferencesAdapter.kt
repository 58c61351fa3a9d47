/*
 * Feeds preference entities into a RecyclerView: the diff callback decides which rows changed,
 * onCreateViewHolder inflates each row with the font and color providers, and onBindViewHolder
 * runs the base binding before attaching a check listener built from this adapter and the row's
 * entity.
 */
package com.brilatix.modules.preferences.adapter

import preferencecheck.PreferenceCheckListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemPreferencesBinding
import com.brilatix.entities.preferences.PreferencesEntity

class PreferencesAdapter(val onCheckedChanged: (Long, Boolean) -> Unit,
                         private val fontsProvider: FontsProvider,
                         private val colorsProvider: ColorsProvider)
    : BaseAdapter<PreferencesEntity>(PREFERENCES_DIFF) {

    companion object {
        /**
         * Rows match by id; a row that keeps its id but changes a field, such as isActive, is
         * rebound in place rather than removed and reinserted.
         */
        private val PREFERENCES_DIFF = object: DiffUtil.ItemCallback<PreferencesEntity>() {
            override fun areItemsTheSame(oldItem: PreferencesEntity, newItem: PreferencesEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PreferencesEntity, newItem: PreferencesEntity) =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PreferencesEntity>, position: Int) = holder.run {
        super.onBindViewHolder(holder, position)
        // The cast below holds because onCreateViewHolder only builds PreferencesViewHolder, and
        // the listener is replaced on every bind so a recycled row never reports for its previous
        // entity.
        val entity = getItem(position) as PreferencesEntity
        // Reports the toggled state together with the preference id
        (holder as PreferencesViewHolder).binding.selector.setOnCheckedChangeListener(
            PreferenceCheckListener(this@PreferencesAdapter, entity)
        )
    }

    override fun getItemId(position: Int): Long =
        getItem(position).id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PreferencesEntity> =
        PreferencesViewHolder(ItemPreferencesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                fontsProvider, colorsProvider)
}
