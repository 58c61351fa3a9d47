/*
 * Maps clicks on the profile screen to actions by index: 0 asks whether to take a photo or pick
 * one, 1 to 5 open router screens, and any other index logs out. with(fragment) makes context,
 * localization and presenter the fragment's own, and the presenter must be a ProfileV1Presenter.
 */
package profile

import android.app.AlertDialog
import android.view.View
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import com.brilatix.modules.profile.v1.view.ProfilePhotoClickListener
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment

class ProfileV1ClickListener(
    val fragment: ProfileV1Fragment,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            when (index) {
                0 -> {
                    // The camera choice is the positive button (listener index 0) and the gallery
                    // choice is the negative button (index 1); if localization is null, the
                    // message and both labels are null.
                    AlertDialog.Builder(context)
                        .setMessage(localization?.get("profile_choose_image"))
                        .setPositiveButton(
                            localization?.get("profile_camera"),
                            ProfilePhotoClickListener(this, 0)
                        )
                        .setNegativeButton(
                            localization?.get("profile_gallery"),
                            ProfilePhotoClickListener(this, 1)
                        )
                        .create()
                        .show()
                }
                1 -> (presenter as ProfileV1Presenter).router.openThemeSettings()
                2 -> (presenter as ProfileV1Presenter).router.openUserInfo()
                3 -> (presenter as ProfileV1Presenter).router.openPaymentCards()
                4 -> (presenter as ProfileV1Presenter).router.openProfileSettings()
                5 -> (presenter as ProfileV1Presenter).router.openBuildingDetails()
                else -> (presenter as ProfileV1Presenter).handleLogoutClick()
            }
        }
    }
}
