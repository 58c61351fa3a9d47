package app.home.handlers

import android.view.View
import com.brilatix.modules.home.view.HomeFragmentViewHolder

/**
 * Button click listener for FragmentHomeViewHolderV4.
 * kind=0: invokes onPrimaryAction.
 * Otherwise: invokes onSecondaryAction.
 */
class HomeButtonClickListener(
    val holder: HomeFragmentViewHolder.FragmentHomeViewHolderV4,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any kind other than 0, not only 1, triggers the secondary action.
        when (kind) {
            0 -> holder.onPrimaryAction.invoke()
            else -> holder.onSecondaryAction.invoke()
        }
    }
}
