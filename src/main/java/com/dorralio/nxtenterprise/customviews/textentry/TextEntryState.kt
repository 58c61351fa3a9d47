package com.dorralio.nxtenterprise.customviews.textentry

import com.airbnb.mvrx.MvRxState
import com.dorralio.nxtenterprise.media.LsMedia

/**
 * sendButtonEnabled is declared in the body, so it is not a constructor argument: copy() cannot
 * set it and recomputes it from the new fields.
 */
data class TextEntryState(
    val currentText: String = "",
    val mediaEnabled: Boolean = true,
    val mediaBarState: MediaBarState = MediaBarState(),
    val editTextOnClickOverride: (() -> Unit)? = null,
    val charCounterMax: Int? = null,
    val giveEditTextFocus: Boolean = false,
    val externallySetText: String? = null,
    val externallySetMedia: List<LsMedia>? = null,
    val shouldAnimateMedia: Boolean = false
) : MvRxState {
    /**
     * Send button should be enabled if we're only sending text, and the text is not blank, OR
     * if we're sending media and at least one piece of media has been selected.
     */
    val sendButtonEnabled = currentText.isNotBlank() || (mediaEnabled && mediaBarState.selectedMedia.isNotEmpty())
}
