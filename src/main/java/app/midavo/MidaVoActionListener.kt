/*
 * Toggles a content item's RSVP through the bottom sheet's presenter when clicked. An id of 0 uses
 * the plain rsvp and cancelRsvp calls, and any other id uses their banner variants.
 */
package app.midavo

import android.view.View
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.modules.midavo.view.MidaVoBottomSheet

class MidaVoActionListener(val content: UniversalContentEntity, val midaVoBottomSheet: MidaVoBottomSheet, val id: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val entityId = content.id
                // An item already RSVPed is cancelled. Otherwise it is RSVPed only when isRsvpable
                // is true, so null flags do nothing, and a null content id is sent as an empty
                // string.
                if (content.isRsvped == true) {
                    midaVoBottomSheet.presenter.cancelRsvp(entityId ?: "")
                } else if (content.isRsvpable == true) {
                    midaVoBottomSheet.presenter.rsvp(entityId ?: "")
                }
            }
            else -> {
                val entityId = content.id
                if (content.isRsvped == true) {
                    midaVoBottomSheet.presenter.cancelRsvpFromBanner(entityId ?: "")
                } else if (content.isRsvpable == true) {
                    midaVoBottomSheet.presenter.rsvpFromBanner(entityId ?: "")
                }
            }
        }
    }
}
