/*
 * Shows a form for emailing the author of the forum post stored in the fragment arguments.
 * Localized texts arrive through setLocalization and are kept for later dialogs and button labels.
 * Each edit of the message field runs validateMessage, which toggles the warning and the responses
 * note and updates the send button through updateSendState. Tapping send opens a confirmation
 * dialog whose yes button is handled by LanreRaListener. onEmailSent shows a non-cancelable
 * success dialog and marks the button as sent.
 */
package com.brilatix.modules.communityforumemail.view

import android.view.ViewGroup
import android.view.LayoutInflater
import com.brilatix.modules.communityforumemail.presenter.WelteLinEmailPresenter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentWelteLinEmailBinding
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.modules.communityforumemail.di.DaggerWelteLinEmailComponent
import com.brilatix.utils.extensions.disableCopyPaste
import lanrera.LanreRaListener

class WelteLinEmailFragment : BaseToolbarFragment<WelteLinEmailPresenter, WelteLinEmailContract.View, FragmentWelteLinEmailBinding>(), WelteLinEmailContract.View {
    /**
     * Stays null until setLocalization runs, so dialogs and button labels read it with safe calls
     * and get null text before then.
     */
    private var localizationTexts: Map<String, String>? = null

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Built lazily on first injection from the application component, so the fragment must be
     * attached to an activity whose application is an HqoApplication.
     */
    private val component by lazy {
        DaggerWelteLinEmailComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
        binding.run {
            applyFontToViews(
                fontsProvider.getBoldTypeface(),
                title
            )
            applyFontToViews(
                fontsProvider.getRegularTypeface(),
                recipientTitle, recipient, subjectTitle, subject, messageTitle, messageField, messageWarning,
                responsesWillBeSent, send
            )
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinEmailBinding
        get() = FragmentWelteLinEmailBinding::inflate

    override val viewForBind get() = this

    /**
     * Every key read by setLocalization, the dialogs and updateSendState must be listed here.
     */
    override fun getLocalizationKeys() = listOf(
        "community_forum_send_email",
        "community_forum_enter_message_body",
        "community_forum_recipient",
        "community_forum_Anonymous",
        "community_forum_tap_to_message",
        "community_forum_message_body",
        "community_forum_responses_will_be",
        "community_forum_subject_line",
        "Valid_input",
        "community_forum_are_you_sure",
        "community_forum_you_are_able_email_once",
        "community_forum_yes_send",
        "constants_Go_Back",
        "community_forum_email_sent",
        "community_forum_your_email_sent",
        "community_forum_back_to_forum",
        "community_forum_Community_forum_re_subject",
        "Accessibility_back_button"
    )

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        with(binding) {
            title.text = texts["community_forum_send_email"]
            recipientTitle.text = texts["community_forum_recipient"]
            // The name is hidden only when isNameHidden is exactly true; a null flag or post falls
            // through to the formatted name with empty parts.
            recipient.text = if (communityPost?.senderInfo?.isNameHidden == true) {
                texts["community_forum_Anonymous"]
            } else {
                requireContext().getString(
                    R.string.community_post_name,
                    communityPost?.senderInfo?.firstName.orEmpty(),
                    communityPost?.senderInfo?.lastName.orEmpty()
                )
            }
            subjectTitle.text = texts["community_forum_subject_line"]
            // The subject is the localized reply prefix, a space, then the post subject.
            subject.text = "${texts["community_forum_Community_forum_re_subject"]} ${communityPost?.subject}"
            messageTitle.text = texts["community_forum_message_body"]
            messageField.hint = texts["community_forum_tap_to_message"]
            messageWarning.text = texts["Valid_input"]
            // Sets the same initial label that updateSendState picks for an empty, unsent message.
            send.text = texts["community_forum_enter_message_body"]
            toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here on, each edit of the message field re-validates and updates the send button.
        binding.messageField.addTextChangedListener(textChangeWatcher)
        binding.send.setOnClickListener {
            // Ask for confirmation before the one-time email is sent
            AlertDialog.Builder(requireContext())
                .setTitle(localizationTexts?.get("community_forum_are_you_sure"))
                .setMessage(localizationTexts?.get("community_forum_you_are_able_email_once"))
                .setPositiveButton(localizationTexts?.get("community_forum_yes_send"), LanreRaListener(this, 0))
                .setNegativeButton(localizationTexts?.get("constants_Go_Back"), null)
                .show()
        }
        disableCopyPaste(binding.messageField)
    }

    /**
     * Read again from the arguments on every access, with no caching.
     */
    val communityPost: WelteLinPostEntity?
        get() = arguments?.getSerializableByKey("community_post_entity", WelteLinPostEntity::class.java) as WelteLinPostEntity?

    private fun validateMessage(): Boolean {
        // Whitespace counts as empty: "  " gives false, so the warning shows, the responses note
        // hides, and the button is disabled and labelled with the enter-message text.
        val textValuesNotEmpty = binding.messageField.text.toString().isNotBlank()
        binding.messageWarning.setVisible(!textValuesNotEmpty)
        binding.responsesWillBeSent.setVisible(textValuesNotEmpty)
        updateSendState(isValid = textValuesNotEmpty)
        return textValuesNotEmpty
    }

    /**
     * Both flags default to false, so each caller sets only the flag it cares about.
     */
    private fun updateSendState(isValid: Boolean = false, isSent: Boolean = false) {
        with(binding.send) {
            // With isSent true the button is disabled whatever isValid says.
            isEnabled = isValid && !isSent
            // Before localization arrives, only the enabled state changes and the label stays as
            // it is.
            localizationTexts?.let {
                setText(
                    it.get(
                        when {
                            // Traced: valid and unsent gives the send-email label; invalid and
                            // unsent gives the enter-message label; sent gives the email-sent
                            // label.
                            !isSent && !isEnabled -> "community_forum_enter_message_body"
                            !isSent && isEnabled && isValid -> "community_forum_send_email"
                            else -> "community_forum_email_sent"
                        }
                    )
                )
            }
        }
    }

    override fun onEmailSent() {
        // Not cancelable, so the user can leave only through the back-to-forum button.
        AlertDialog.Builder(requireContext())
            .setTitle(localizationTexts?.get("community_forum_email_sent"))
            .setIcon(R.drawable.ic_card_action_done_mark)
            .setMessage(localizationTexts?.get("community_forum_your_email_sent"))
            .setPositiveButton(
                localizationTexts?.get("community_forum_back_to_forum"),
                LanreRaListener(this, 1)
            )
            .setCancelable(false)
            .show()
        // isValid keeps its default of false, so the button is disabled and shows the email-sent
        // label.
        updateSendState(isSent = true)
    }

    companion object

    /*
    * textWatcher for message body
    * */
    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // DO NOTHING
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // DO NOTHING
        }

        override fun afterTextChanged(s: Editable) {
            // validateMessage has already set the button state and returns the same validity, so
            // this assignment matches it.
            binding.send.isEnabled = validateMessage()
        }
    }
}
