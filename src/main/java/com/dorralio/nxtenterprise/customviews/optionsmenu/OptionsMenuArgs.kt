package com.dorralio.nxtenterprise.customviews.optionsmenu

import androidx.annotation.StringRes
import com.dorralio.nxtenterprise.animation.EntryTransition

/**
 * This holds the arguments for the [OptionsMenuView], the [title] determines the options menu title, [buttons] is all the possible options.
 * [clickListener] will be invoked when any of the buttons are clicked. [overrideContentDescriptionForTitle] allows you the ability to change the title's
 * content description from its text value, [transition] determines the entry transition of the menu screen.
 */
class OptionsMenuArgs(
    @StringRes val title: Int,
    val buttons: List<OptionsMenuButtonModel>,
    val transition: EntryTransition,
    @StringRes val overrideContentDescriptionForTitle: Int? = null,
    val clickListener: (OptionsMenuButtonModel) -> Unit)
