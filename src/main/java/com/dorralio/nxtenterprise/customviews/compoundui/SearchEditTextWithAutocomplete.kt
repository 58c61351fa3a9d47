/*
 * A search field that looks up suggestions in the background as the user types and shows them in a
 * list beneath it; tapping one fills the field with its text and hands the result to a callback.
 * Subclasses supply the row layout, how a row is drawn, how a result becomes text, and the lookup
 * itself. Each text change calls beforeLookup, cancels the pending lookup job and starts a new one
 * whose result is applied on the main context. Blank text clears and hides the list instead. The
 * list is shown only while the inner edit field has focus and results are present.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.SoftKeyboardManager
import com.dorralio.nxtenterprise.customviews.baseui.LsEditText
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.utils.launchCoroutineOnIO
import com.dorralio.nxtenterprise.utils.listAdapter
import com.dorralio.nxtenterprise.utils.withMainContext
import kotlinx.coroutines.Job

abstract class SearchEditTextWithAutocomplete<AutocompleteResult : Any>
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Reads and writes the inner SearchEditText directly, so it works as soon as the layout is
     * inflated.
     */
    var text: String
        get() = findViewById<SearchEditText>(R.id.search_edit_text).text
        set(value) {
            findViewById<SearchEditText>(R.id.search_edit_text).text = value
        }

    /**
     * Holds only the latest lookup. Each text change cancels it before starting another.
     */
    private var getAutocompleteResultsJob: Job? = null

    var onAutocompleteResultClicked: (AutocompleteResult) -> Unit = {}
    var beforeLookup: (String) -> Unit = {}

    /**
     * The layout is inflated at once, so text, setHint and removeFocus work before the first
     * pre-draw; the results list and the field's listeners are set up at that pre-draw.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.search_edit_text_with_autocomplete, this, true)

        this.doOnPreDraw {
            findViewById<RecyclerView>(R.id.autocomplete_results_recycler).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = autocompleteResultsAdapter
            }

            findViewById<SearchEditText>(R.id.search_edit_text).apply {
                val autocompleteResults =
                    this@SearchEditTextWithAutocomplete.findViewById<RecyclerView>(R.id.autocomplete_results_recycler)

                // Regaining focus reshows the list only if it still holds items from the last
                // lookup. Losing focus does not hide it here.
                findViewById<LsEditText>(R.id.search_bar_edit_text).setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && autocompleteResultsAdapter.currentList.isNotEmpty()) {
                        autocompleteResults.show()
                    }
                }

                onTextChanged = { text ->
                    beforeLookup(text)

                    if (text.isBlank()) {
                        // Typing "ab" and then deleting both letters cancels the pending lookup
                        // and empties and hides the list, so no stale suggestions remain.
                        getAutocompleteResultsJob?.cancel()
                        autocompleteResultsAdapter.submitList(emptyList())
                        autocompleteResults.hide()
                    } else {
                        getAutocompleteResultsJob?.cancel()

                        getAutocompleteResultsJob =
                            launchCoroutineOnIO {
                                val autocompleteResponse = getAutocompleteResults(text)

                                withMainContext {
                                    if (autocompleteResponse is CoreResponse.Success &&
                                        autocompleteResponse.data.isNotEmpty()
                                    ) {
                                        // Results are submitted even when the field has no focus,
                                        // but the list is only shown if the field still has focus.
                                        // A lookup that finishes after removeFocus therefore does
                                        // not reopen the list.
                                        if (findViewById<LsEditText>(R.id.search_bar_edit_text).hasFocus()) {
                                            autocompleteResults.show()
                                        }
                                        autocompleteResultsAdapter.submitList(autocompleteResponse.data)
                                    } else {
                                        // A failed response and an empty successful one are
                                        // handled the same way.
                                        autocompleteResultsAdapter.submitList(emptyList())
                                        autocompleteResults.hide()
                                    }
                                }
                            }
                    }
                }

                onSearchClicked = {
                    SoftKeyboardManager.forceHideKeyboard(this)
                }
            }
        }
    }

    /**
     * Layout resource id inflated for each result row.
     */
    abstract val autocompleteResultLayout: Int

    abstract fun displayAutocompleteResult(
        view: View,
        autocompleteResult: AutocompleteResult,
    )

    /**
     * Called on the IO coroutine, once for each non-blank text change.
     */
    abstract suspend fun getAutocompleteResults(text: String): CoreResponse<List<AutocompleteResult>>

    /**
     * Text written into the field when a result is tapped.
     */
    open fun resultToString(result: AutocompleteResult) = result.toString()

    /**
     * Also called after a result is tapped. It hides both the list and the keyboard.
     */
    fun removeFocus() {
        findViewById<SearchEditText>(R.id.search_edit_text).clearFocus()
        findViewById<RecyclerView>(R.id.autocomplete_results_recycler).hide()
        SoftKeyboardManager.forceHideKeyboard(this)
    }

    fun setHint(
        @StringRes
        hint: Int,
    ) {
        findViewById<SearchEditText>(R.id.search_edit_text).setHint(hint)
    }

    /**
     * Lazy because it reads the abstract autocompleteResultLayout. Its first use is at pre-draw,
     * after the subclass has been constructed.
     */
    private val autocompleteResultsAdapter by lazy {
        listAdapter<AutocompleteResult>(
            layout = autocompleteResultLayout,
        ) { view, result, _, _ ->
            displayAutocompleteResult(view, result)
            view.setOnClickListener {
                // The field's text is set first, then focus and keyboard are dropped, then the
                // callback runs. The list is hidden again after the callback.
                findViewById<SearchEditText>(R.id.search_edit_text).text = resultToString(result)
                removeFocus()
                onAutocompleteResultClicked(result)
                findViewById<RecyclerView>(R.id.autocomplete_results_recycler).hide()
            }
        }
    }
}
