/*
 * Groups two composable toolbar icons in a companion object, so they are called as
 * ToolbarIcons.IconBack() and ToolbarIcons.IconClose(), and each draws its drawable at the theme's
 * iconSize.
 */
package com.brilatix.listui.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brilatix.listui.R
import com.brilatix.listui.theme.iconSize

class ToolbarIcons {

  companion object {

    /**
     * The default description is resolved from string resources during composition, and passing
     * another string changes what accessibility services announce.
     */
    @Composable
    fun IconBack(contentDescription: String = stringResource(R.string.toolbar_back_button)) {
      Icon(
        painter = painterResource(R.drawable.ic_navigation_back),
        contentDescription = contentDescription,
        modifier = Modifier.size(iconSize),
      )
    }

    @Composable
    fun IconClose(contentDescription: String = stringResource(R.string.toolbar_close_button)) {
      Icon(
        painter = painterResource(R.drawable.ic_navigation_close),
        contentDescription = contentDescription,
        modifier = Modifier.size(iconSize),
      )
    }
  }
}
