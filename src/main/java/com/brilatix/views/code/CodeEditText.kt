/*
 * Single-digit numeric box that forwards user events to an enclosing CodeInputParent: typing a
 * character calls onKeyPressed, releasing delete calls onDeletePressed, a click calls setFocus and
 * gaining focus calls focusChange. The parent uses order to find neighbouring boxes.
 */
package com.brilatix.views.code

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.core.R.font
import com.brilatix.core.R.integer

class CodeEditText : AppCompatEditText, View.OnFocusChangeListener,
  View.OnClickListener, View.OnTouchListener, View.OnKeyListener {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Index of this box within its parent, set by CodeView when it creates the box; the parent
   * passes it to getChildAt to find neighbours.
   */
  var order = 0

  init {
    gravity = Gravity.CENTER
    isClickable = true
    isFocusable = true
    typeface = ResourcesCompat.getFont(context, font.roboto_regular)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_32))
    setHintTextColor(
      ContextCompat.getColor(
        context,
        R.color.signup_create_password_conditions_text_color
      )
    )

    hint = resources.getString(R.string.verification_code_hint)

    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    maxLines = resources.getInteger(integer.single_line)
    // Caps each box at one character; further input into a filled box is cut off by the filter.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
    setTextColor(ContextCompat.getColor(context, R.color.default_text))
    // These are only defaults; CodeView overwrites them with weighted LinearLayout params when it
    // adds the box.
    layoutParams = RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT,
      RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    setListeners()
  }

  companion object {
    private const val SINGLE = 1
  }

  /**
   * Advances only when text was entered; clearing the box, including the parent's setText("") on
   * delete, leaves focus where it is.
   */
  private fun changeFocus(isEmpty: Boolean) {
    if (!isEmpty) {
      getParentView()?.onKeyPressed(this)
    }
  }

  /**
   * The safe cast yields null for any other parent, turning each forwarding call below into a
   * no-op.
   */
  private fun getParentView(): CodeInputParent? = parent as? CodeInputParent

  private fun setListeners() {
    setOnClickListener(this)
    setOnKeyListener(this)
    onFocusChangeListener = this
    addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        val isEmpty = s.isNullOrEmpty()
        changeFocus(isEmpty)
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // ignored
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // ignored
      }
    })
  }

  override fun onClick(v: View?) {
    getParentView()?.setFocus()
  }

  /**
   * Only gaining focus is reported, so the parent can redirect it; losing focus is ignored.
   */
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    if(hasFocus) {
      getParentView()?.focusChange(v)
    }
  }

  override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
    // Acts on the key release only and consumes it; other keys, and the delete press itself, fall
    // through with false to default handling.
    if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_UP) {
      getParentView()?.onDeletePressed(this)
      return true
    }
    return false
  }

  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    getParentView()?.setFocus()
    return false
  }

}
