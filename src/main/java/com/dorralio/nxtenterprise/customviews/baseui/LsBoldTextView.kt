package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.util.AttributeSet
import com.dorralio.nxtenterprise.lsstyles.LsStyles

/**
 * Extension of [LsTextView] that automatically sets the typeface to AvenirBlack.
 * ==> To ensure consistent font behaviour replace any occurrences of [LsTextView] that require
 * bolding with this control.
 */
open class LsBoldTextView : LsTextView {

  /**
   * Shorter constructors delegate with null attributes and a 0 style.
   */
  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr)

  /**
   * Runs after the superclass constructor, so it replaces any typeface set there.
   */
  init {
    typeface = LsStyles.textStyles.avenirBlack(context)
  }
}
