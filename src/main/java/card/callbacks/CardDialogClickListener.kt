package card.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.brilatix.mobileaccess.modules.card.view.CardFragment

// The action index picks the location dialog's button: 0 opens the location settings, anything
// else only closes the dialog.
class CardDialogClickListener(private val fragment: CardFragment, private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, buttonClicked: Int) {
        when (action) {
            0 -> {
                fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
