/*
 * A single-digit numeric EditText that forwards its input events to a parent implementing
 * CodeInputParent. Each constructor applies the same styling, limits input to one character, and
 * registers the view as its own click, key and focus listener plus a text watcher. Once the field
 * holds a digit, the parent moves focus on. Releasing delete asks the parent to clear the field
 * and step back, and gaining focus or a click lets the parent choose which field to focus. If the
 * direct parent is not a CodeInputParent, all of these forwards do nothing.
 */
package com.brilatix.mobileaccess.views.code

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
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brilatix.core.R as CoreR
import com.brilatix.mobileaccess.R

class CodeEditText : AppCompatEditText, View.OnFocusChangeListener, View.OnClickListener,
    View.OnTouchListener, View.OnKeyListener {

    companion object {
        /**
         * Maximum text length passed to the LengthFilter, which rejects input beyond one
         * character, so a full field keeps its digit.
         */
        private const val SINGLE = 1
    }

    /**
     * Position of this field in its parent row; CodeView sets it when building the row and uses it
     * to find neighbouring fields. Default 0.
     */
    var order = 0

    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        setTypeface(ResourcesCompat.getFont(context, CoreR.font.roboto_regular))
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_32))
        setHint(resources.getString(R.string.verification_code_hint))
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        maxLines = resources.getInteger(R.integer.single_line)
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(SINGLE))
        setTextColor(ContextCompat.getColor(context, R.color.default_text))
        setHintTextColor(ContextCompat.getColor(context, R.color.pin_screen_hint_text_color))
        // Default params only; CodeView replaces them with weighted LinearLayout params after
        // construction.
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        setListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context,
        attrs) {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        setTypeface(ResourcesCompat.getFont(context, CoreR.font.roboto_regular))
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_32))
        setHint(resources.getString(R.string.verification_code_hint))
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        maxLines = resources.getInteger(R.integer.single_line)
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(SINGLE))
        setTextColor(ContextCompat.getColor(context, R.color.default_text))
        setHintTextColor(ContextCompat.getColor(context, R.color.pin_screen_hint_text_color))
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        setListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        setTypeface(ResourcesCompat.getFont(context, CoreR.font.roboto_regular))
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_32))
        setHint(resources.getString(R.string.verification_code_hint))
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        maxLines = resources.getInteger(R.integer.single_line)
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(SINGLE))
        setTextColor(ContextCompat.getColor(context, R.color.default_text))
        setHintTextColor(ContextCompat.getColor(context, R.color.pin_screen_hint_text_color))
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        setListeners()
    }

    /**
     * Only non-empty text advances focus. Clearing a field through onDeletePressed's setText("")
     * reaches here with empty text and does nothing, so moving focus back is left to the delete
     * handler.
     */
    private fun changeFocus(isEmpty: Boolean) {
        if (!isEmpty) {
            getParentView()?.onKeyPressed(this)
        }
    }

    private fun getParentView(): CodeInputParent? {
        // as? yields null when the parent is any other ViewGroup, which turns every parent call
        // into a no-op.
        return parent as? CodeInputParent
    }

    private fun setListeners() {
        setOnClickListener(this)
        setOnKeyListener(this)
        onFocusChangeListener = this
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                changeFocus(text == null || text.isEmpty())
            }

            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onClick(v: View?) {
        getParentView()?.setFocus()
    }

    override fun onFocusChange(v: View?, focused: Boolean) {
        // Only focus gain is forwarded; losing focus is ignored.
        if (focused) {
            getParentView()?.focusChange(v)
        }
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up of DEL is consumed and forwarded. The key-down returns false, so the
        // default editor handling still receives it.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_UP) {
            getParentView()?.onDeletePressed(this)
            return true
        }
        return false
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        getParentView()?.setFocus()
        // Returning false leaves the touch unconsumed, so normal touch handling continues after
        // the parent picks a field.
        return false
    }
}
