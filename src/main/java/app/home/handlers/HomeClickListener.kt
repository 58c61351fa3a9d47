package app.home.handlers

import android.view.View
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.home.view.HomeFragmentViewHolder
import com.brilatix.modules.main.ParentFragmentCallback

/**
 * Click listener for home screen actions.
 * kind=0: calls showEmptyState() on HomeFragment (callback = HomeFragment).
 * Otherwise: invokes onTopAction of HomeFragmentViewHolder (callback = HomeFragmentViewHolder).
 */
class HomeClickListener(
    val callback: ParentFragmentCallback,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The callback type must match kind: kind 0 needs a HomeFragment and any other kind a
            // HomeFragmentViewHolder, or the click throws ClassCastException.
            0 -> (callback as HomeFragment).showEmptyState()
            else -> (callback as HomeFragmentViewHolder).onTopAction.invoke()
        }
    }
}
