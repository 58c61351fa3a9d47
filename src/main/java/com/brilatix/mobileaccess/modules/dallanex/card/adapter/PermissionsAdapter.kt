/*
 * Shows a list of permission entries in a RecyclerView. Each row is inflated from the permission
 * item layout and handed to PermissionViewHolder with the shared fonts provider and optional
 * string map. The diff callback matches rows by their permission value, and each bind attaches a
 * click listener that carries that row's entity.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.inappmessage.views.TaggedClickListener
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.mobileaccess.databinding.ItemPermissionBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity

class PermissionsAdapter(
    private val fontsProvider: FontsProvider,
    internal val context: Context,
    private val strings: Map<String, String>?,
    internal val fragment: Fragment
) :
    BaseAdapter<Any>(PERMISSION_DIFF) {
    companion object {
        /**
         * Items are typed Any, but both callbacks cast to PermissionEntity, so submitting any
         * other type throws ClassCastException.
         */
        val PERMISSION_DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                val permissionRow = oldItem as PermissionEntity
                val permissionRowNew = newItem as PermissionEntity

                // Only permission is compared, so an entry whose other fields change is treated as
                // unchanged and its row is not rebound.
                return permissionRow.permission == permissionRowNew.permission
            }

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                val permissionRow = oldItem as PermissionEntity
                val permissionRowNew = newItem as PermissionEntity

                return permissionRow.permission == permissionRowNew.permission
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val view =
            ItemPermissionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PermissionViewHolder(fontsProvider, view, strings)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position) as PermissionEntity

        // Holders are recycled, so the listener is replaced on every bind so that a click refers
        // to the entity now shown, not one from an earlier position.
        holder.itemView.setOnClickListener(TaggedClickListener(7, item, this))
    }
}
