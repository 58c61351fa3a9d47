/*
 * Holder for a placeholder row; it keeps only the inflated view.
 */
package com.brilatix.modules.home.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HqoCircleUtilityButtonSkeletonRecyclerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
