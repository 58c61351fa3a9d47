/*
 * A full-screen text entry fragment that acts as its own TextEntryViewProvider, so the base
 * TextEntryFragment gets its views from this fragment's layout. On view creation it subscribes to
 * the view model's charCounterMax and attaches a character counter to the edit text whenever a max
 * length is present. Requests to enable the send button go to a replaceable callback, and
 * sendButton starts as null.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsEditText
import com.dorralio.nxtenterprise.utils.uniqueOnlyRandom

class FullSizeTextEntryFragment : TextEntryFragment(R.layout.full_size_text_entry), TextEntryViewProvider {

  private val vm: TextEntryViewModel by fragmentViewModel()

  override val viewProvider: TextEntryViewProvider = this

  override val attachmentOuterCircleColorAttr: Int = R.attr.surface0

  /**
   * The default is a no-op, so setSendButtonEnabled has no effect until a caller assigns this
   * callback.
   */
  var setSendButtonEnabledCallback: ((Boolean) -> Unit) = {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A null charCounterMax leaves the counter as it is, and each non-null value binds the counter
    // view again with the new limit.
    vm.selectSubscribe(subscriptionLifecycleOwner, TextEntryState::charCounterMax, uniqueOnlyRandom()) { maxLength ->
      maxLength?.let { setCharCounter(it) }
    }
  }

  private fun setCharCounter(maxLength: Int) {
    editText.setCharacterCounter(requireView().findViewById(R.id.char_counter), maxLength)
  }

  override fun setSendButtonEnabled(enabled: Boolean) = setSendButtonEnabledCallback(enabled)

  /**
   * Each getter looks the view up again on every access through requireView(), which throws if it
   * is used before the view exists or after it is destroyed.
   */
  override val attachmentRecycler: RecyclerView
    get() = requireView().findViewById(R.id.attachment_recycler)

  override val editText: LsEditText
    get() = requireView().findViewById(R.id.edit_text)

  override var sendButton: View? = null

  override val focusHolder: View
    get() = requireView().findViewById(R.id.focus_holder)
}
