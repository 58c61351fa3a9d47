package ixletra

import com.brilatix.ixletra.modules.parent.view.IxleTraParentFragment

// 0 hides the activity progress, any other mode shows it.
class ProgressRunnable(
    val fragment: IxleTraParentFragment, val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // Only exactly 0 hides the progress; negatives also show it.
            0 -> fragment.showActivityProgress(false, null)
            else -> fragment.showActivityProgress(true, null)
        }
    }
}
