/*
 * Forwards whole-adapter data changes to the pager indicator so it reattaches.
 */
package com.brilatix.modules.home.view.carousel

import androidx.recyclerview.widget.RecyclerView

class AdapterObserver(private val indicator: PromoPostsPagerIndicator) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        indicator.reattach()
    }
}
