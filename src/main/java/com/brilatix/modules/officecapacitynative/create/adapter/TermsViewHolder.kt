package com.brilatix.modules.officecapacitynative.create.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemGarvaRelTermBinding
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity

class TermsViewHolder(
    val binding: ItemGarvaRelTermBinding,
    private val translations: Map<String, String>?,
    private val onUrlClick: (String) -> Unit,
    private val policyDetailsClick: (OfficeAgreementPolicyEntity) -> Unit,
    private val tintColor: Int,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) :
    BaseViewHolder<OfficeAgreementEntity>(binding.root) {
    override fun bind(item: OfficeAgreementEntity) {
        with(binding) {
            val agreementItem = (item as OfficeAgreementEntity)
            val spannableTitle = if (agreementItem.url != null) {
                val url = agreementItem.url.orEmpty()
                val urlText = agreementItem.urlText
                val placeholder = agreementItem.urlPlaceholder
                // With no placeholder the description stays as it is. Otherwise every occurrence
                // of the placeholder is replaced by urlText, or removed if urlText is null. For
                // example, "Read {p}" with placeholder "{p}" and urlText "terms" becomes "Read
                // terms".
                val updatedText =
                    if (placeholder.isNullOrEmpty()) agreementItem.description else agreementItem.description?.replace(
                        placeholder, urlText ?: ""
                    )
                val spannableString = SpannableString(updatedText)
                // Only urlText becomes clickable, so a link with no urlText leaves the whole
                // description as plain text.
                if (urlText != null) {
                    spannableString.setSpannableText(urlText) {
                        // Policy details take priority over the URL. The URL is only used when
                        // agreementPolicyDetails is null, and orEmpty above keeps it non-null.
                        agreementItem.agreementPolicyDetails?.let { policyDetailsClick(it) } ?: onUrlClick(url)
                    }
                }
                description.text = spannableString
                // Clickable spans only respond to taps when the TextView has a LinkMovementMethod.
                val linkMovementSpan = LinkMovementMethod.getInstance()
                description.movementMethod = linkMovementSpan
                spannableString
            } else {
                agreementItem.description
            }
            description.text = spannableTitle

            val agreeText = translations?.get("Office_Requests_I_agree")
            title.text = agreeText
            // The colour span covers the whole " *" string, from 0 to its length.
            val errorSpannable = SpannableString(" *").apply {
                setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            title.append(errorSpannable)
            updateCheckTint(false)
            validationError?.setVisible(false)
            applyFontToViews(fontsProvider.getSolidTypeface(), title, description)
            setTextViewColors(colorsProvider.getColor(), title)
        }
    }

    fun updateCheckTint(shouldShowError: Boolean) {
        with(binding) {
            val context = checkbox.context
            val errorColor = context.getColor(R.color.admin_pink)
            val uncheckedColor = context.getColor(R.color.bottom_nav_menu_inactive)
            // The colors line up with the states by index: the first color is for unchecked and
            // the second, tintColor, is for checked.
            val colors = intArrayOf(if (shouldShowError) errorColor else uncheckedColor, tintColor)
            val states =
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            checkbox.buttonTintList = ColorStateList(states, colors)
        }
    }
}
