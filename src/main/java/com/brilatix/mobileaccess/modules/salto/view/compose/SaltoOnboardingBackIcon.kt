/*
 * Composable that draws the shared toolbar back icon and nothing else.
 */
package com.brilatix.mobileaccess.modules.salto.view.compose

import androidx.compose.runtime.Composable
import com.brilatix.listui.ui.ToolbarIcons

@Composable
internal fun SaltoOnboardingBackIcon() {
    ToolbarIcons.IconBack()
}
