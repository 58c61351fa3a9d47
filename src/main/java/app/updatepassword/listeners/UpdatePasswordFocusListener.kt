/*
 * Each listener watches one field, picked by the action code, and acts only when that field loses
 * focus; gaining focus does nothing. Action 1 calls updateNewPasswordRules, and every code other
 * than 0 and 1 calls checkRepeatPassword.
 */
package app.updatepassword.listeners

import android.view.View
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment

// Runs the field checks of the update password screen when a field loses focus.
class UpdatePasswordFocusListener(val fragment: UpdatePasswordFragment, val action: Int)
    : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (action) {
            0 -> {
                if(!hasFocus) {
                    fragment.binding.inputField.text.toString().isBlank()
                }
            }

            1 -> {
                if(!hasFocus) {
                    fragment.updateNewPasswordRules()
                }
            }
            else -> {
                if(!hasFocus) {
                    fragment.checkRepeatPassword()
                }
            }
        }
    }
}
