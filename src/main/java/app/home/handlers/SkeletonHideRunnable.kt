package app.home.handlers

import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.modules.home.view.HomeFragmentViewHolder

/**
 * Hides skeleton placeholders and reveals the original content.
 * Hides the loading view once content is loaded.
 */
class SkeletonHideRunnable(
    val holder: HomeFragmentViewHolder
) : Runnable {
    override fun run() {
        holder.activeSkeletons.forEach { it.showOriginal() }
        // The list is cleared after restoring, so a later run doesn't restore the same skeletons
        // again. Without loaded content, the loading view stays visible.
        holder.activeSkeletons.clear()
        if (holder.hasLoadedContent()) {
            holder.loadingView.setVisible(false)
        }
    }
}
