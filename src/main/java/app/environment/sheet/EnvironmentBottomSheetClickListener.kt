package app.environment.sheet

import android.view.View
import com.brilatix.modules.environment.view.EnvironmentBottomSheet

// Click handling of the environment sheet: 0 closes it, 1 applies the entered environment,
// any other action clears the stored environment.
class EnvironmentBottomSheetClickListener(
    val sheet: EnvironmentBottomSheet,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> sheet.dismissNow()
            // The input text is passed exactly as typed, without trimming.
            1 -> sheet.presenter.switchEnvironment(sheet.binding.environmentIdInputField.text.toString())
            else -> {
                val presenter = sheet.presenter
                // commit() writes synchronously, so the key is gone before the view is told of the
                // removal.
                presenter.sharedPreferences.edit().remove("selected_environment").commit()
                presenter.view?.onEnvironmentRemoved()
            }
        }
    }

}
