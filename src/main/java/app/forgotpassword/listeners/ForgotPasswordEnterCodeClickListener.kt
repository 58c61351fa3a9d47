/*
 * Handles taps on the password-reset code screen, with switchId choosing the action: 0 submits the
 * entered code, and anything else asks for a new one; both send the email from the fragment's
 * arguments, or an empty string when it is absent.
 */
package app.forgotpassword.listeners

import android.view.View
import com.brilatix.databinding.FragmentForgotPasswordEnterCodeBinding
import com.brilatix.modules.forgotpassword.entercode.presenter.ForgotPasswordEnterCodePresenter
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment

class ForgotPasswordEnterCodeClickListener(
    val fragment: ForgotPasswordEnterCodeFragment,
    val switchId: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) = when (switchId) {
        // toInt() throws NumberFormatException if the code view returns an empty or non-numeric
        // string.
        0 -> presenter.handleNextClick(
            binding.codeView.getCode().toInt(), 
            arguments?.getString("email").orEmpty()
        )
        else -> {
            binding.doNotGetCode.isEnabled = false
            presenter.handleDidNotGetCodeClick(arguments?.getString("email").orEmpty())
        }
    }
    
    private val presenter: ForgotPasswordEnterCodePresenter 
        get() = fragment.presenter as ForgotPasswordEnterCodePresenter
    
    private val binding: FragmentForgotPasswordEnterCodeBinding 
        get() = fragment.binding as FragmentForgotPasswordEnterCodeBinding
    
    private val arguments get() = fragment.arguments
}
