/*
 * Turns each UI event into an immutable copy of TextEntryState through a single setState reducer.
 * Each branch replaces one field. The derived sendButtonEnabled is recomputed on every copy
 * because it is a constructor-time property of the data class.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.mvrx.MvRxViewModel

class TextEntryViewModel(initialState: TextEntryState) : MvRxViewModel<TextEntryState>(initialState) {
    sealed class Event {
        class TextChanged(val text: String) : Event()

        class MediaEnabledStateChanged(val enabled: Boolean) : Event()

        class MediaBarStateChanged(val mediaBarState: MediaBarState) : Event()

        class EditTextOnClickOverrideSet(val override: (() -> Unit)?) : Event()

        class CharCounterSet(val maxChars: Int) : Event()

        class EditTextFocusChangeRequested(val shouldHaveFocus: Boolean) : Event()

        class TextSetExternally(val text: String) : Event()

        class MediaSetExternally(val media: List<LsMedia>) : Event()

        /**
         * ShouldAnimateMedia carries no data, so it can only set shouldAnimateMedia to true. No
         * event here ever resets it to false.
         */
        object ShouldAnimateMedia : Event()
    }

    fun handleEvent(event: Event) {
        setState {
            // This when is the lambda's result, so the compiler requires every Event subclass to
            // be handled; adding a subclass without a branch will not compile.
            when (event) {
                is Event.TextChanged -> copy(currentText = event.text)
                is Event.MediaEnabledStateChanged -> copy(mediaEnabled = event.enabled)
                is Event.MediaBarStateChanged -> copy(mediaBarState = event.mediaBarState)
                is Event.EditTextOnClickOverrideSet -> copy(editTextOnClickOverride = event.override)
                is Event.CharCounterSet -> copy(charCounterMax = event.maxChars)
                is Event.EditTextFocusChangeRequested -> copy(giveEditTextFocus = event.shouldHaveFocus)
                is Event.TextSetExternally -> copy(externallySetText = event.text)
                is Event.MediaSetExternally -> copy(externallySetMedia = event.media)
                is Event.ShouldAnimateMedia -> copy(shouldAnimateMedia = true)
            }
        }
    }
}
