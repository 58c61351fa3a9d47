/*
 * Closes the MidaVo bottom sheet when clicked. Every id value, including 0 and 1, leads to the
 * same dismiss call.
 */
package app.midavo

import android.view.View
import com.brilatix.modules.midavo.view.MidaVoBottomSheet

class MidaVoDismissListener(val midaVoBottomSheet: MidaVoBottomSheet, val id: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> midaVoBottomSheet.dismiss()
            1 -> midaVoBottomSheet.dismiss()
            else -> midaVoBottomSheet.dismiss()
        }
    }
}
