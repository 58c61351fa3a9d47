/*
 * A mutable holder for the adapter and pager, plus the callback and observer registered on them;
 * each is null until set.
 */
package com.brilatix.modules.home.view.carousel

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPagerIndicatorListener {
    var adapter: RecyclerView.Adapter<*>? = null
    var viewPager: ViewPager2? = null
    var pageChangeCallback: PageChangeCallback? = null
    var adapterObserver: AdapterObserver? = null
}
