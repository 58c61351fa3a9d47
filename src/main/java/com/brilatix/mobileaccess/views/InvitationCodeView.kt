/*
 * An entry field for an invitation code of 16 letters or digits, shown in groups of four joined by
 * hyphens. formattingCode must be called once to attach the live formatter. validationCode counts
 * the characters without hyphens and reports through displayError, which shows the error icon and
 * message and disables input while the error is shown.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewInvitationCodeBinding

class InvitationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * After inflation every child is removed and the binding root is added back, so the root is
     * this layout's only child.
     */
    private val binding = ViewInvitationCodeBinding.inflate(LayoutInflater.from(context), this, true).also {
        removeAllViews()
        addView(it.root)
    }

    fun displayError(isDisplay: Boolean, font: Typeface?) {
        applyFontToViews(font, binding.messageText)
        binding.iconImage?.setVisible(isDisplay)
        binding.messageText?.setVisible(isDisplay)
        binding.codeInput?.isEnabled = !isDisplay
    }

    fun formattingCode() {
        addTextChangedListener(binding.codeInput) { text ->
            text.chunked(CODE_CHUNK).joinToString(CODE_SEPARATOR)
        }
    }

    fun invitationCode(): String = binding.codeInput.text.toString()

    fun validationCode(font: Typeface?): Boolean {
        // Only hyphens are removed before counting. For example, "ABCD-EFGH-IJ" leaves 10
        // characters, which is below 16, so the result is an error.
        return (binding.codeInput.text.toString().replace(CODE_SEPARATOR, "").length < CODE_LENGTH)
            .also { isCodeError ->
                displayError(isCodeError, font)
            }
    }

    private fun addTextChangedListener(editText: EditText, formatter: (String) -> String) {
        editText.addTextChangedListener(object : TextWatcher {
            // Holds the last formatted text. The replace call below fires afterTextChanged again,
            // and that nested call sees the text equal lastText and does nothing.
            private var lastText: String = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // ignore
            }

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                formatter(text)
                if (editable.toString() != lastText) {
                    // Strips every character that is not an uppercase letter or a digit, including
                    // separators and lowercase letters.
                    val formattedInput = editable.toString().replace(pattern, "")

                    // If the input is longer than 16 characters, lastText is not updated. The
                    // editable is then reset to the previous text, so a 17th character is
                    // rejected.
                    if (formattedInput.length <= CODE_LENGTH) {
                        text.also {
                            // For example, "ABCDE" becomes "ABCD-E".
                            lastText = formatter(formattedInput)
                            editable.filters = emptyArray()
                        }
                    }

                    // Writes the formatted or previous text over the whole editable.
                    editable.replace(0, editable.length, lastText, 0, lastText.length)
                }
            }
        })
    }

    companion object {
        private val pattern = "[^A-Z0-9]".toRegex()
        const val CODE_SEPARATOR = "-"
        const val CODE_LENGTH = 16
        const val CODE_CHUNK = 4
    }
}
