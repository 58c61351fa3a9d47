/*
 * Handles the two actions of the building-selection sign-up step. Type 0 builds a SignUpEntity
 * from the fragment's arguments, its user info and its stored sign-up entity, preferring user info
 * for names, and passes it with the SSO flag and transaction id to the presenter's
 * handleNextClick. Any other type composes a support e-mail and hands it to the presenter's view
 * to launch.
 */
package app.signup.building

import android.content.Intent
import android.net.Uri
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter
import com.brilatix.modules.signup.building.view.SelectBuildingFragment

class SelectBuildingClickListener(val fragment: SelectBuildingFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Continue sign-up with the selected building
            0 -> {
                // The arguments may be null. The email then comes from the stored sign-up entity,
                // userTypeId becomes 1 (2 only when "guest" is true), and the SSO flag and
                // transaction id default to false and an empty string.
                val args = fragment.arguments
                (fragment.presenter as SelectBuildingPresenter)
                        .handleNextClick(SignUpEntity(email = args?.getString("email") ?: fragment.getSignUpEntity()?.email,
                                firstName = fragment.getUserInfoEntity()?.firstName ?: fragment.getSignUpEntity()?.firstName, lastName = fragment.getUserInfoEntity()?.lastName
                                ?: fragment.getSignUpEntity()?.lastName,
                                buildingUuid = fragment.selectedBuilding?.uuid,
                                userTypeId = if (args?.getBoolean("guest") == true) 2
                                else 1, userUuid = fragment.getUserInfoEntity()?.uuid, isUserNameSkipped = fragment.getSignUpEntity()?.isUserNameSkipped ?: false),
                                args?.getBoolean("from_sso") ?: false,
                                args?.getString("sso_transaction_uuid") ?: "")
            }
            // Compose a support e-mail about missing buildings
            else -> {
                // The presenter's view is null-checked first, so nothing is composed or launched
                // while no view is attached.
                with(fragment.presenter as SelectBuildingPresenter) {
                    view?.let {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        // ACTION_SENDTO with a bare mailto: URI targets e-mail apps. The
                        // recipient, subject and body are supplied as extras, with the subject and
                        // body built from string resources via `$InternalALPlugin`.
                        intent.data = Uri.parse("mailto:")
                        defaultModuleCustomizationsProvider.applyCustomizations()
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
                        intent.putExtra(Intent.EXTRA_SUBJECT,
                            `$InternalALPlugin`.getFormattedString(R.string.support_subject_cant_see_my_buildings, context))
                        intent.putExtra(Intent.EXTRA_TEXT,
                            `$InternalALPlugin`.formatString(context, arrayOf<Any?>(`$InternalALPlugin`.getFormattedString(R.string.app_name, context), "24.02.13"),
                                R.string.support_details_format_logged_out))
                        it.navigateToIntent(intent)
                    }
                }
            }
        }
    }
}
