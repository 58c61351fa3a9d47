/*
 * Routes clicks on the password screen to the presenter by type: 0 logs in with the email and
 * field text, 1 starts the forgot-password flow, 2 navigates back, and any other type shows or
 * hides the password.
 */
package app.passwordui

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.brilatix.modules.password.presenter.PasswordPresenter
import com.brilatix.modules.password.view.PasswordFragment

class PasswordToggleClickListener(val fragment: PasswordFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (fragment.presenter as PasswordPresenter).login(fragment.getEmail(), fragment.binding.inputField.text.toString())
            }

            1 -> {
                (fragment.presenter as PasswordPresenter).handleForgotPasswordClick(fragment.getEmail())
            }

            2 -> {
                (fragment.presenter as PasswordPresenter).router.navigateBack()
            }

            else -> {
            val toggleButton = view as? TextView
            val editText = fragment.binding.inputField
            val textInputLayout = fragment.binding.passwordInputLayout
            // Sets the layout's end icon to run this same toggle branch on its own clicks.
            textInputLayout.setEndIconOnClickListener(PasswordToggleClickListener(fragment, type))
            val start = editText.selectionStart
            val end = editText.selectionEnd
            // A TextView sender decides by its label and reveals only when the label equals the
            // localized auth_show text, so with no localization it always masks; any other sender
            // decides by whether the field is currently masked.
            if (if (toggleButton != null) toggleButton.text.toString() == fragment.localization?.get("auth_show")
                else editText.transformationMethod is PasswordTransformationMethod) {
                toggleButton?.text = fragment.localization?.get("auth_hide")
                editText.transformationMethod = null
            } else {
                toggleButton?.text = fragment.localization?.get("auth_show")
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
                // Restores the selection saved before the transformation method was swapped.
                editText.setSelection(start, end)
            }
        }
    }
}
