/*
 * Lays out a horizontal row of equally weighted CodeEditText fields and moves focus among them as
 * a code is typed or deleted. Each field stores its child index in order, and getCode joins the
 * field texts in child order. The CodeInputParent callbacks use the length of that text to choose
 * which field takes focus next.
 */
package com.brilatix.views.code

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.brilatix.core.utils.extensions.hideKeyboard
import com.brilatix.core.utils.extensions.toggleKeyboard

class CodeView : LinearLayoutCompat, CodeInputParent {

    constructor(context: Context) : super(context) {
        isFocusableInTouchMode = true
        orientation = HORIZONTAL
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isFocusableInTouchMode = true
        orientation = HORIZONTAL
        init()
    }

    /**
     * Sets the number of fields fillLayout builds and the length the filled check compares
     * against; with the default of 3, four fields are built.
     */
    private var count = DEFAULT_COUNT

    companion object {
        const val DEFAULT_COUNT = 3
        const val START_POSITION = 0
        const val CHILD_WIDTH = 0
        const val DEFAULT_WEIGHT = 1F
    }

    private fun fillLayout() {
        removeAllViewsInLayout()
        // Inclusive range: creates count + 1 fields
        for (i in START_POSITION..count) {
            // order records the child index, so the callbacks can find the neighbouring fields.
            val v = CodeEditText(context).apply { order = i }
            // Zero width with weight 1 splits the row width evenly among the fields.
            v.layoutParams = LayoutParams(CHILD_WIDTH, LayoutParams.WRAP_CONTENT).apply { weight = DEFAULT_WEIGHT }
            addView(v)
        }
    }

  private fun getChildView(index: Int): CodeEditText? {
    return getChildAt(index) as CodeEditText?
  }

  private fun init() {
    fillLayout()
    getChildView(0)?.requestFocus()
  }

  /**
   * True only when nothing has been typed and the field is the first one, since an empty code has
   * length 0 and only order 0 matches.
   */
  private fun isSelectedFirstFieldEmptyCode(editText: CodeEditText): Boolean = editText.order == getCode().length && getCode().isBlank()

  /**
   * True when the field lies past the typed text: for code "12", length 2 makes order 2 or higher
   * return true.
   */
  private fun isSelectedViewFurtherPossible(editText: CodeEditText): Boolean = editText.order > getCode().length - 1

  private fun setAfterTextChangedAction(action: () -> Unit) {
    for (i in 0 until childCount) {
      getChildView(i)?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          action()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          // ignored
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // ignored
        }
      })
    }
  }

  override fun focusChange(view: View?) {
      val codeEditText = view as CodeEditText

      if(isSelectedViewFurtherPossible(codeEditText)) {
          setFocus()
      }

      if(isSelectedFirstFieldEmptyCode(codeEditText)) {
        toggleKeyboard()
      }
  }

  fun getCode(): String {
    val stringBuilder = StringBuilder()
    for (i in 0 until childCount) {
      stringBuilder.append(getChildView(i)?.text.toString())
    }
    return stringBuilder.toString()
  }

    override fun onDeletePressed(view: CodeEditText) {
        var position = view.order
        getChildView(position)?.setText("")
        // On the first field the index becomes -1, so getChildAt returns null and no field is
        // focused.
        position--
        getChildView(position)?.requestFocus()
    }

    override fun onKeyPressed(view: CodeEditText) {
        val nextView = getChildView(view.order + 1)
        // The last field has no next view, so the keyboard is hidden instead.
        nextView?.requestFocus() ?: hideKeyboard()
    }

  fun setCodeFilledListener(isCodeFilled: (Boolean) -> Unit) {
    setAfterTextChangedAction {
      // With four fields, a four-character code gives 4 - 1 == 3, so filled is true.
      val isFilled = getCode().length - 1 == count
      isCodeFilled(isFilled)
    }
  }

  override fun setFocus() {
    // The index equal to the code length is the first field after the typed text; once every field
    // is filled it is out of range, so the last field is used.
    val selected = getChildView(getCode().length) ?: getChildView(childCount - 1)
    selected?.requestFocus()
  }

}
