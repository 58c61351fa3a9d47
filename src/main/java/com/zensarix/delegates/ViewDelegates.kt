package com.zensarix.delegates

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * `var x by contentDescription { view }`: the content description of the view the provider gives.
 */
fun contentDescription(viewProvider: () -> View?) = ContentDescriptionProperty(viewProvider)

/**
 * `var x by hintText { editText }`: the hint of the edit text the provider gives.
 */
fun hintText(viewProvider: () -> EditText?) = HintTextProperty(viewProvider)

/**
 * `val x by textView { view }`: the text of the text view the provider gives.
 */
fun textView(viewProvider: () -> TextView?) = TextViewProperty(viewProvider)
