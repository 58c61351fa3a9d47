package app.home.handlers

import com.google.android.material.appbar.AppBarLayout
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.modules.home.view.HomeFragmentViewHolder
import kotlin.math.abs

/**
 * Reacts to app bar scroll offset changes.
 * kind=0: passes the offset to HomeFragmentViewHolder.applyParallax for the header image.
 * Otherwise: salutation/placeholder visibility in FragmentHomeViewHolderV4, shown while the app bar is not fully collapsed.
 */
class AppBarOffsetListener(
    val holder: HomeFragmentViewHolder,
    val kind: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (kind) {
            // Kind 0 delegates. Other kinds require a FragmentHomeViewHolderV4 holder, or the cast
            // throws.
            0 -> HomeFragmentViewHolder.applyParallax(holder.headerImage, verticalOffset)
            else -> (holder as HomeFragmentViewHolder.FragmentHomeViewHolderV4).let { v4 ->
                val abl = v4.appBarLayout
                // The offset is negative while collapsing. For example, totalScrollRange 300 and
                // offset -300 give 0, so the views hide only when fully collapsed.
                v4.salutationText?.setVisible(abs(verticalOffset) - abl.totalScrollRange != 0)
                v4.placeholderView?.setVisible(abs(verticalOffset) - abl.totalScrollRange != 0)
            }
        }
    }
}
