/*
 * Presents route entities as RecyclerView rows. onCreateViewHolder inflates an ItemRouteBinding
 * and wraps it in a RoutesViewHolder along with the adapter's colour, localization and providers.
 * onBindViewHolder attaches a tap handler that passes the bound route to onRouteClick. BaseAdapter
 * receives ROUTE_DIFF, which matches rows by id and treats a row as changed when the entities are
 * not equal.
 */
package com.brilatix.modules.shuttle.routes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemRouteBinding
import com.brilatix.entities.shuttle.RouteEntity

class RoutesAdapter(
    private val onRouteClick: (RouteEntity) -> Unit,
    private val onAction: () -> Unit,
    private val backgroundColor: Int,
    private val localization: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<RouteEntity>(ROUTE_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<RouteEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        val route = getItem(position) as RouteEntity

        (holder as RoutesViewHolder).itemView.setOnClickListener {
            onRouteClick.invoke(route)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RouteEntity> {
        val binding = ItemRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RoutesViewHolder(binding, backgroundColor, localization, fontsProvider, colorsProvider)
    }

    companion object {
        val ROUTE_DIFF = object : DiffUtil.ItemCallback<RouteEntity>() {
            override fun areItemsTheSame(oldItem: RouteEntity, newItem: RouteEntity): Boolean {
                return oldItem.id == newItem.id
            }

            // When two routes share an id but differ in any compared field, the row is rebound in
            // place instead of being removed and reinserted.
            override fun areContentsTheSame(oldItem: RouteEntity, newItem: RouteEntity): Boolean {
                return oldItem == newItem
            }
        }
    }
}
