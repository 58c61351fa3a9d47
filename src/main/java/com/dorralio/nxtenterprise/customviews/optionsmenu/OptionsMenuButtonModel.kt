/*
 * Plain data for one options-menu button: its theme, text and accessibility string resources, and
 * an id.
 */
package com.dorralio.nxtenterprise.customviews.optionsmenu

import androidx.annotation.StringRes
import com.dorralio.nxtenterprise.customviews.baseui.LsButton

class OptionsMenuButtonModel constructor(
    val theme: LsButton.Theme,
    @StringRes val text: Int,
    @StringRes val accessibilityText: Int,
    val id: Int
)
