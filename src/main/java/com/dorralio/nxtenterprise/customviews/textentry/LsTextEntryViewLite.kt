/*
 * A framed text entry widget that inflates its layout into itself and exposes the edit text's
 * content through text. It also wires the cancel and save buttons to callbacks that can be
 * replaced. The click listeners read onCancelClicked and onSaveClicked only when a click happens,
 * so callbacks assigned after construction still take effect.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsButton
import com.dorralio.nxtenterprise.customviews.baseui.LsEditText
import com.dorralio.nxtenterprise.lsstyles.LsStyles

/**
 * Custom view for entering text.
 *
 * The view contains a [LsEditText] that contain the text that the user has entered, along with
 * cancel and save buttons.
 */
class LsTextEntryViewLite @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Reads come straight from the edit text, so the value includes what the user typed and not only
   * the last assigned string. Assigning a value writes it into the edit text.
   */
  var text: String = ""
    get() {
      return editText.text.toString()
    }
    set(value) {
      field = value
      editText.setText(value)
    }

  /**
   * Each new callback is also handed to the edit text, which is what makes it run when the
   * keyboard closes.
   */
  var onKeyboardClose: () -> Unit = {}
    set(value) {
      field = value
      editText.onKeyboardClose = value
    }

  var onSaveClicked: () -> Unit = {}
  var onCancelClicked: () -> Unit = {}

  init {
    LayoutInflater.from(context).inflate(R.layout.text_entry_view_lite, this, true)

    val textEntryRoot: LinearLayout = findViewById(R.id.text_entry_root)
    textEntryRoot.setBackgroundColor(Color.WHITE)

    val cancelButton: LsButton = findViewById(R.id.cancel_button)
    cancelButton.setOnClickListener {
      onCancelClicked()
    }
    cancelButton.setTextResource(R.string.cancel)

    val saveButton: LsButton = findViewById(R.id.save_button)
    saveButton.setOnClickListener {
      onSaveClicked()
    }
    saveButton.setTextResource(R.string.save)

    val divider: FrameLayout = findViewById(R.id.divider)
    divider.setBackgroundColor(LsStyles.colors.textEntryLiteDivider)
  }

  /**
   * The view is looked up on each access, which works because init has already inflated the layout
   * into this view.
   */
  private val editText: LsEditText
    get() = findViewById(R.id.edit_text)

  /**
   * init does not set these themes, so the buttons keep their default theme until this is called.
   */
  fun setButtonThemes() {
    findViewById<LsButton>(R.id.cancel_button).theme = LsButton.Theme.Accent
    findViewById<LsButton>(R.id.save_button).theme = LsButton.Theme.Primary
  }

  fun requestTextEntryFocus() {
    editText.requestFocus()
  }
}
