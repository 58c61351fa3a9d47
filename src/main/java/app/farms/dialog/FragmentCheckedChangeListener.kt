/*
 * One listener class serves six fragment types, and the action code chooses which type the
 * fragment is cast to, so a mismatched pair throws ClassCastException. Actions 0, 2 and 3 write
 * the checked state into the IS_LOCAL_LOGGING_ENABLED preference through the fragment's presenter.
 * Actions 1 and 4 rerun the fragment's own checks, and every other code updates the policies
 * screen.
 */
package app.farms.dialog

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.brilatix.modules.farms.view.FarmsDialogFragment
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment
import com.brilatix.modules.locallogger.toggle.view.LocalLoggerSwitchDialogFragment
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment

// Checked-change handling shared by several fragments; the action selects the fragment type.
class FragmentCheckedChangeListener(val fragment: Fragment, val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, check: Boolean) {
        when (action) {
            0 -> {
                val fragment = fragment as FarmsDialogFragment
                // apply() writes in the background and returns no result, unlike the commit()
                // calls used by the farms dialog listener.
                fragment.presenter.sharedPreferences
                    .edit().putBoolean("IS_LOCAL_LOGGING_ENABLED", check)
                    .apply()
            }

            1 -> {
                val fragment = fragment as ResetPasswordFragment
                fragment.updateRequirements()
            }

            2 -> {
                val fragment = fragment as LocalLoggerSwitchDialogFragment
                val switchValue = fragment.presenter.sharedPreferences
                    .getBoolean("IS_LOCAL_LOGGING_ENABLED", false)
                // Only a real change is written and closes the dialog: with false stored, turning
                // the switch on gives true != false, so true is saved and the dialog dismissed.
                // Setting the switch to the value already stored does nothing.
                if (check != switchValue) {
                    fragment.presenter.sharedPreferences
                        .edit().putBoolean("IS_LOCAL_LOGGING_ENABLED", check)
                        .apply()
                    fragment.dismiss()
                }
            }

            3 -> {
                // The presenter must be a ProfileV2Presenter; the cast gives access to its
                // sharedPreferences.
                val fragment = fragment as ProfileV2Fragment
                (fragment.presenter as ProfileV2Presenter).sharedPreferences
                    .edit().putBoolean("IS_LOCAL_LOGGING_ENABLED", check)
                    .apply()
            }

            4 -> {
                val fragment = fragment as CreatePasswordFragment
                fragment.updateValidation()
            }

            else -> {
                val fragment = fragment as PoliciesFragment
                // The opt-in text is enabled exactly while its checkbox is checked. The
                // check argument is ignored here.
                fragment.binding.signinOptInText.isEnabled = fragment.binding.signinOptInCheckbox.isChecked
            }
        }
    }
}
