/*
 * A base fragment for a message-entry bar: subclasses supply the layout, a view provider (edit
 * text, send button, focus holder, attachment list) and a theme attribute for attachment circles.
 * Public setters and user actions become events for a view model. Its state comes back through
 * invalidate, which sets the send button, fills the attachment list, shows or hides media and
 * rewires the focus and click listeners. Focus requests, externally set text and externally set
 * media come through subscriptions set up in onViewCreated. The child media bar is looked up on
 * each access, so its calls are no-ops until it exists, except an end view, which is kept until
 * the view is created.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zensarix.delegates.contentDescription
import com.zensarix.delegates.hintText
import com.zensarix.delegates.textView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.SoftKeyboardManager
import com.dorralio.nxtenterprise.customviews.baseui.RoundedView
import com.dorralio.nxtenterprise.customviews.showOrHide
import com.dorralio.nxtenterprise.media.LsAttachmentRecyclerAdapter
import com.dorralio.nxtenterprise.media.LsAttachmentViewXSmall
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.UsingExternalStorage
import com.dorralio.nxtenterprise.utils.getThemeColor
import com.dorralio.nxtenterprise.utils.uniqueOnlyRandom

/**
 * The lint suppression covers the view!! call in invalidate.
 */
@SuppressLint("UseRequireInsteadOfGet")
abstract class TextEntryFragment(@LayoutRes val layout: Int): BaseMvRxFragment(layout), UsingExternalStorage {

    abstract val viewProvider: TextEntryViewProvider

    abstract val attachmentOuterCircleColorAttr: Int

    /** Public convenience functions */

    var overrideEditTextOrMediaClicked: (()->Unit)? = null
        set(value) {
            field = value
            // Also overrides the media button; if the media bar is not attached yet, the value is
            // held only here and in the view model.
            mediaBarFragment?.overrideMediaButtonClicked = value
            vm.handleEvent(TextEntryViewModel.Event.EditTextOnClickOverrideSet(value))
        }

    var onEditTextReceivedFocus: ()->Unit = {}

    private var mediaBarEndView: View? = null

    /**
     * The view constructor reads attachmentOuterCircleColorAttr when each item view is built, not
     * when this property is initialised.
     */
    val attachmentAdapter: LsAttachmentRecyclerAdapter<LsAttachmentViewXSmall>
        = LsAttachmentRecyclerAdapter(
            viewConstructor = { context ->
                LsAttachmentViewXSmall.constructor(context).apply {
                    findViewById<RoundedView>(R.id.outer_circle).setBackgroundColor(
                        context.getThemeColor(attachmentOuterCircleColorAttr)
                    )
                }
            }
        ).apply {
            // Removing an attachment here tells the media bar, so its selection stays in step with
            // this list.
            onAttachmentRemoved = {
                mediaBarFragment?.onMediaRemovedExternally(it)
            }
        }

    var mediaEnabled = true
        set(value) {
            field = value
            // The view model's state then drives invalidate, which hides the attachment list and
            // media bar when this is false.
            vm.handleEvent(TextEntryViewModel.Event.MediaEnabledStateChanged(value))
        }

    var sendButtonContentDescription: String? by contentDescription { viewProvider.sendButton }

    var hintText: String? by hintText { viewProvider.editText }

    val text: String by textView { viewProvider.editText }

    /** Private / internal stuff */

    private val vm: TextEntryViewModel by fragmentViewModel()

    /**
     * Returns the first MediaBarFragment among the child fragments, or null if there is none.
     */
    private val mediaBarFragment: MediaBarFragment?
        get() = (childFragmentManager.fragments.firstOrNull {
            it is MediaBarFragment
        } as? MediaBarFragment)

    override fun invalidate() {
        withState(vm) { state ->
            viewProvider.setSendButtonEnabled(state.sendButtonEnabled)
            attachmentAdapter.submitList(state.mediaBarState.selectedMedia)
            onMediaChanged(state.mediaBarState.selectedMedia)
            viewProvider.attachmentRecycler.showOrHide(
                state.mediaBarState.selectedMedia.isNotEmpty() && state.mediaEnabled)

            // Both conditions must hold: an expanded bar with media disabled leaves the keyboard
            // and focus alone.
            if (state.mediaBarState.expanded && state.mediaEnabled) {
                SoftKeyboardManager.forceHideKeyboard(view!!)
                viewProvider.focusHolder.requestFocus()
            }

            mediaBarFragment?.view?.showOrHide(state.mediaEnabled)
            val editText = viewProvider.editText
            // Listeners are set again on every invalidate, so they always use the current
            // override.
            editText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // With an override set, focus is moved back to the focus holder before the
                    // override runs, and the normal focus path below is skipped.
                    overrideEditTextOrMediaClicked?.also {
                        viewProvider.focusHolder.requestFocus()
                        it()
                    } ?: run {
                        onEditTextReceivedFocus()
                        editText.ensureStartedTypingTextWatcherAttached()
                        mediaBarFragment?.handleAssociatedEditTextFocusChanged(v, hasFocus)
                    }
                }
            }
            // A null override passes a null listener, which removes any click listener set
            // earlier.
            editText.setOnClickListener(overrideEditTextOrMediaClicked?.let {
                View.OnClickListener { it() }
            })
        }
    }

    /**
     * Returns false when there is no media bar or it has no back handler, leaving the back press
     * to the caller.
     */
    fun onBackPressed(): Boolean =
        mediaBarFragment?.onBackPressed?.invoke() ?: false

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any end view still pending, so it is not added to a later view.
        mediaBarEndView = null
    }

    override fun onExternalStoragePermission(granted: Boolean) {
        super.onExternalStoragePermission(granted)
        // Forwards the result to every child fragment that implements UsingExternalStorage.
        childFragmentManager.fragments.filterIsInstance<UsingExternalStorage>()
            .forEach { it.onExternalStoragePermission(granted) }
    }

    /**
     * Notifies this view that the EditText should receive, or drop, focus.
     */
    fun requestEditTextFocusChange(shouldHaveFocus: Boolean) {
        vm.handleEvent(TextEntryViewModel.Event.EditTextFocusChangeRequested(shouldHaveFocus))
    }

    fun setEditable(editable: Boolean) {
        viewProvider.editText.isEnabled = editable
    }

    fun setMedia(media: List<LsMedia>) {
        vm.handleEvent(TextEntryViewModel.Event.MediaSetExternally(media))
    }

    var onMediaChanged: (List<LsMedia>)->Unit = {}

    var onMediaAdded: (LsMedia)->Unit = {}
        set(value) {
            field = value
            mediaBarFragment?.onMediaAdded = value
        }

    var onStartedTyping: ()->Unit = {}

    /**
     * Called with the contents of the message when the send button is pressed.
     */
    var onSubmitted: (String, List<LsMedia>)->Unit = { _, _ -> }

    /**
     * Called whenever the text is changed, with the new text.
     */
    var onTextChanged: (String)->Unit = { }

    /**
     * Sets the value of the edit text through the view model; the cursor is then placed
     * at the end of the new text.
     */
    fun setText(text: String) {
        vm.handleEvent(TextEntryViewModel.Event.TextSetExternally(text))
    }

    private fun collapseMediaBarAndClearMedia() {
        mediaBarFragment?.collapseAndClearMedia()
    }

    /**
     * Adds the view at the end of the media bar, or keeps it until the view is created
     * if the media bar is not there yet.
     */
    fun addViewAtEndOfMediaBar(view: View) {
        // Called before onViewCreated, the media bar is null, so the view is stored and added at
        // the end of onViewCreated.
        mediaBarFragment?.addViewAtEnd(view)
            ?: run { mediaBarEndView = view }
    }

    fun animateMedia() {
        vm.handleEvent(TextEntryViewModel.Event.ShouldAnimateMedia)
    }

    fun collapseAndRemoveTextAndMedia() {
        // Text is cleared on the view directly, not through the view model; media is cleared only
        // if the media bar exists.
        viewProvider.editText.text?.clear()
        collapseMediaBarAndClearMedia()
    }

    fun collapseMediaBar() {
        mediaBarFragment?.collapse()
    }

    fun enableCharCounter(maxChars: Int) {
        vm.handleEvent(TextEntryViewModel.Event.CharCounterSet(maxChars))
    }

    /** Override */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val attachmentRecycler = viewProvider.attachmentRecycler
        attachmentRecycler.adapter = attachmentAdapter
        attachmentRecycler.layoutManager = LinearLayoutManager(attachmentRecycler.context,
            LinearLayoutManager.HORIZONTAL, false)

        val editText = viewProvider.editText
        // Each change goes first to the public callback, then to the view model.
        editText.onTextChanged = {
            onTextChanged(it)
            vm.handleEvent(TextEntryViewModel.Event.TextChanged(it))
        }
        editText.onStartedTyping = {
            onStartedTyping()
        }
        // A paste is treated as a click, so an override click listener also runs on paste.
        editText.onTextPasted = {
            editText.callOnClick()
        }

        viewProvider.sendButton?.setOnClickListener {
            // Media is read from the current state so that the submitted list matches the
            // selection at press time. Afterwards the text is cleared and the typing watcher is
            // ensured again for the next message.
            withState(vm) {
                onSubmitted(viewProvider.editText.text.toString(),
                    it.mediaBarState.selectedMedia)
                mediaBarFragment?.onMediaSubmitted()
                viewProvider.editText.text
                    ?.clear()
                viewProvider.editText.ensureStartedTypingTextWatcherAttached()
            }
        }

        // The focus holder must be focusable, or the focus requests in invalidate and the
        // subscription below could not take focus from the edit text.
        viewProvider.focusHolder.run {
            isFocusable = true
            isFocusableInTouchMode = true
        }

        // Adds an end view that was stored before the view existed.
        mediaBarEndView?.also {
            mediaBarFragment?.addViewAtEnd(it)
        }

        // When true, the edit text gets focus and the keyboard is shown; when false, focus moves
        // to the focus holder and the keyboard is hidden.
        vm.selectSubscribe(this, TextEntryState::giveEditTextFocus, uniqueOnlyRandom()) {
            if (it) {
                viewProvider.editText.requestFocus()
                SoftKeyboardManager.forceShowKeyboard(view.context)
            } else {
                viewProvider.focusHolder.requestFocus()
                SoftKeyboardManager.forceHideKeyboard(view)
            }
        }
        vm.selectSubscribe(this, TextEntryState::externallySetText, uniqueOnlyRandom()) {
            it?.let {
                viewProvider.editText.apply {
                    setText(it)
                    // Posting the call places the cursor after setText has been applied: for
                    // "hello" the selection becomes 5, at the end.
                    post { setSelection(it.length) }
                }
            }
        }

        // Null means no media was set externally, and nothing is done; a non-null list reaches the
        // media bar only if it exists.
        vm.selectSubscribe(this, TextEntryState::externallySetMedia, uniqueOnlyRandom()) {
            it?.let {
                mediaBarFragment?.setMedia(it)
            }
        }
    }
}
