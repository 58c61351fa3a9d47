package app.zensarix.parent2

import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment

// Shows (action 0) or hides (any other action) the activity progress of the fragment.
class ZensarixParentProgressRunnable(val fragment: ZensarixParentFragment, val action: Int) : Runnable {

    override fun run() {
        // Only 0 shows progress; every other value, including negatives, hides it.
        when (action) {
            0 -> fragment.showActivityProgress(true, null)
            else -> fragment.showActivityProgress(false, null)
        }
    }

}
