/*
 * Shows a horizontal row of CodeEditText fields for entering a code. Construction reads the count
 * attribute, builds the fields and focuses the first one. Fields report key, delete and focus
 * events back through CodeInputParent, which moves focus forward or back. getCode joins the
 * fields' text in order, and the filled listener compares its length with count after every text
 * change.
 */
package com.brilatix.mobileaccess.views.code

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.brilatix.core.utils.extensions.hideKeyboard
import com.brilatix.core.utils.extensions.toggleKeyboard
import com.brilatix.mobileaccess.R

class CodeView : LinearLayoutCompat, CodeInputParent {

    companion object {
        const val DEFAULT_COUNT = 3
        const val START_POSITION = 0
        const val SIX_COUNT = 5
        const val CHILD_WIDTH = 0
        const val DEFAULT_WEIGHT = 1.0f
    }

    /**
     * Kept so that init can read the count attribute; it stays null for the code-only constructor.
     */
    private var attributes: AttributeSet? = null
    private var count: Int = DEFAULT_COUNT

    constructor(context: Context) : super(context) {
        isFocusableInTouchMode = true
        orientation = HORIZONTAL
        count = DEFAULT_COUNT
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isFocusableInTouchMode = true
        orientation = HORIZONTAL
        count = DEFAULT_COUNT
        attributes = attrs
        init()
    }

    // Creates count + 1 digit fields, since count holds the last field index
    private fun fillLayout() {
        removeAllViewsInLayout()
        setCount(count)
        for (i in START_POSITION..count) {
            val editText = CodeEditText(context)
            editText.order = i
            // Zero width with weight 1 makes the fields share the row width equally.
            editText.layoutParams = LayoutParams(CHILD_WIDTH, LayoutParams.WRAP_CONTENT).apply {
                weight = DEFAULT_WEIGHT
            }
            addView(editText)
        }
    }

    /**
     * True only for the field at order 0 while every field is empty.
     */
    private fun isSelectedFirstFieldEmptyCode(editText: CodeEditText) =
        editText.order == getCode().length && getCode().isBlank()

    /**
     * With code "12", a field with order 2 or higher counts as further on, so focus is sent back
     * to the first empty field.
     */
    private fun isSelectedViewFurtherPossible(editText: CodeEditText) =
        editText.order > getCode().length - 1

    private fun getChildView(index: Int): CodeEditText? {
        return getChildAt(index) as CodeEditText?
    }

    /**
     * Each call adds another watcher to every field rather than replacing the earlier ones.
     */
    private fun setAfterTextChangedAction(action: () -> Unit) {
        repeat(childCount) { position ->
            getChildView(position)?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    action.invoke()
                }
            })
        }
    }

    private fun handleAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeView)
        // Falls back to DEFAULT_COUNT when the attribute is absent.
        count = typedArray.getInt(R.styleable.CodeView_count, DEFAULT_COUNT)
        typedArray.recycle()
    }

    private fun init() {
        handleAttrs(attributes)
        fillLayout()
        getChildView(START_POSITION)?.requestFocus()
    }

    fun getCode(): String {
        val code = StringBuilder()
        repeat(childCount) { position ->
            code.append(getChildView(position)?.text.toString())
        }
        return code.toString()
    }

    override fun onDeletePressed(view: CodeEditText) {
        getChildView(view.order)?.setText("")
        // On the first field, order - 1 is -1, getChildAt returns null, and focus stays where it
        // is.
        getChildView(view.order - 1)?.requestFocus()
    }

    override fun onKeyPressed(view: CodeEditText) {
        // After the last field there is no child at order + 1, so the keyboard is hidden instead.
        getChildView(view.order + 1)?.requestFocus() ?: run { hideKeyboard() }
    }

    fun setCodeFilledListener(isCodeFilled: (Boolean) -> Unit) {
        setAfterTextChangedAction {
            // count is the last index, so with count 3, four filled fields give length 4 and 4 - 1
            // == 3.
            isCodeFilled(getCode().length - 1 == count)
        }
    }

    fun setCount(digitsCount: Int) {
        count = digitsCount
    }

    /**
     * With code "123" in four fields, child 3 is focused; with "1234" there is no child 4, so the
     * last field is focused.
     */
    override fun setFocus() {
        (getChildView(getCode().length) ?: getChildView(childCount - 1))?.requestFocus()
    }

    override fun focusChange(view: View?) {
        val codeEditText = view as CodeEditText
        if (isSelectedViewFurtherPossible(codeEditText)) setFocus()
        if (isSelectedFirstFieldEmptyCode(codeEditText)) toggleKeyboard()
    }
}
