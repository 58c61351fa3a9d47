package card.callbacks

import android.view.View
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.utils.extentions.openAppSettings

// The action index picks what a click does: 0 opens the app settings (location banner), anything
// else e-mails support (contact us button).
class CardClickListener(private val fragment: CardFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        with(fragment) {
            when (action) {
                0 -> requireContext().openAppSettings(this)
                else -> (presenter as CardPresenter).sendMailToSupport(requireActivity())
            }
        }
    }
}
