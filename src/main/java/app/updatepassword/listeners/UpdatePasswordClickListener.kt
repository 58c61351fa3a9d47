/*
 * The fragment and action are fixed per listener, and all four actions read the fragment's binding
 * at click time. Action 0 does nothing while isSubmitEnabled() returns false. The other actions
 * each pair one input field with its layout for togglePasswordVisibility.
 */
package app.updatepassword.listeners

import android.view.View
import android.widget.TextView
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment

// Action 0 submits the password change, the others toggle the visibility of one password field.
class UpdatePasswordClickListener(val fragment: UpdatePasswordFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                if (fragment.isSubmitEnabled()) {
                    val binding = fragment.binding
                    // Only the current and new password texts are passed; the repeat field is not
                    // sent to the presenter.
                    fragment.presenter.handleUpdatePasswordClick(
                        binding.inputField.text.toString(),
                        binding.inputFieldNew.text.toString()
                    )
                }
            }

            1 -> {
                val binding = fragment.binding
                // The clicked view is cast to TextView, so these actions must be attached to a
                // TextView, and a null view makes the cast throw.
                fragment.togglePasswordVisibility(
                    view as TextView,
                    binding.inputField,
                    binding.currentPasswordInputLayout
                )
            }

            2  -> {
                val binding = fragment.binding
                fragment.togglePasswordVisibility(
                    view as TextView,
                    binding.inputFieldNew,
                    binding.newPasswordInputLayout
                )
            }

            else -> {
                val binding = fragment.binding
                fragment.togglePasswordVisibility(
                    view as TextView,
                    binding.inputFieldRepeat,
                    binding.confirmNewPasswordInputLayout
                )
            }
        }
    }
}
