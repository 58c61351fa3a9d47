package invitationcode

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment

// Stretches the bottom sheet to full height and expands it once shown.
class InvitationCodeShowListener(val fragment: InvitationCodeFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The cast throws if the dialog is not a BottomSheetDialog.
        val view: FrameLayout? =
            (di as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        // The !! throws if the fragment's dialog is null when shown.
        val behavior: BottomSheetBehavior<FrameLayout> =
            (fragment.dialog as BottomSheetDialog?)!!.behavior
        val layoutParams = view?.layoutParams
        if (layoutParams != null) {
            // The sheet fills its parent's height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (view != null) {
            // Reassigning layoutParams requests a layout so the new height applies.
            view.layoutParams = layoutParams
        }
        // Expanded after the height change.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
