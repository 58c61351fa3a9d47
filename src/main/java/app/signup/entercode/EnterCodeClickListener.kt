/*
 * Routes the two actions of the sign-up code-entry screen to the presenter. Index 0 submits the
 * typed code, converted with toInt, together with the stored sign-up entity. Any other index first
 * disables the doNotGetCode view, which stops further taps on it while it stays disabled, and then
 * calls handleDidNotGetCodeClick.
 */
package app.signup.entercode

import android.view.View
import com.brilatix.databinding.FragmentSignUpEnterCodeBinding
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment

class EnterCodeClickListener(val fragment: EnterCodeFragment, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (fragment.presenter as EnterCodePresenter)
                        .handleNextClick((fragment.binding as FragmentSignUpEnterCodeBinding).codeView.getCode().toInt(),
                                fragment.getSignUpEntity())
            }
            else -> {
                (fragment.binding as FragmentSignUpEnterCodeBinding).doNotGetCode.isEnabled = false
                (fragment.presenter as EnterCodePresenter)
                        .handleDidNotGetCodeClick(fragment.getSignUpEntity())
            }
        }
    }
}
