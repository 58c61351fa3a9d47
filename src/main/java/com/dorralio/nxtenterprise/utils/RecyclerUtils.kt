/*
 * Builds RecyclerView ListAdapters from lambdas. DiffUtil uses the two comparison lambdas, each
 * item's view type is mapped to a layout that is inflated into a bare ViewHolder, and binding is
 * handed to display. The single-layout overload gives every item view type 0 and that one layout.
 */
package com.dorralio.nxtenterprise.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

fun <Data : Any> listAdapter(
        areItemsTheSame: (Data, Data) -> Boolean = {a, b -> a == b },
        areContentsTheSame: (Data, Data) -> Boolean = { a, b -> a == b },
        dataToViewType: (Data) -> Int,
        viewTypeToLayout: (Int) -> Int,
        display: (View, Data, Int, Boolean) -> Unit) = object: ListAdapter<Data, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Data>() {
    override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean = areItemsTheSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean = areContentsTheSame(oldItem, newItem)
}) {
    override fun getItemViewType(position: Int): Int = dataToViewType(getItem(position))
    // The last argument is true only for the final item, e.g. position 4 when there are 5 items.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = display(holder.itemView, getItem(position), position, position == itemCount - 1)
    // The holder has no fields, so display gets itemView and must find its own child views.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object: RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewTypeToLayout(viewType), parent, false)){ }
}

fun <Data : Any> listAdapter(
        areItemsTheSame: (Data, Data) -> Boolean = { a, b -> a == b },
        areContentsTheSame: (Data, Data) -> Boolean = { a, b -> a == b },
        @LayoutRes layout: Int,
        display: (View, Data, Int, Boolean) -> Unit) = listAdapter(areItemsTheSame, areContentsTheSame, { 0 }, { layout }, display)
