/*
 * Dispatches one of three actions for a click on the language picker screen, reading state from
 * the fragment, its presenter and its binding at click time.
 */
package languagepicker

import android.view.View
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentLanguagesV2Binding
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment

// 0: close the screen, 1: save the chosen language, otherwise hide the saved toast.
class LanguagesClickListener(val fragment: LanguagesV2Fragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Finishes the whole host activity, not just this fragment.
            0 -> fragment.requireActivity().finish()
            // Passes the fragment's current selection and code; the presenter cast throws if it is
            // another type.
            1 -> (fragment.presenter as LanguagesV2Presenter).saveLanguage(
                fragment.selectedLanguage,
                fragment.languageCode
            )

            else -> (fragment.binding as FragmentLanguagesV2Binding).languageSelectionToast.setVisible(
                false
            )
        }
    }
}
