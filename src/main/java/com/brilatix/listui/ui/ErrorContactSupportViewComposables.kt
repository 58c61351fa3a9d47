/*
 * Holds a reusable composable lambda that renders ToolbarIcons.IconBack for error views.
 */
package com.brilatix.listui.ui

import androidx.compose.runtime.Composable

internal object ErrorContactSupportViewComposables {
    val errorToolbarIconLambda: @Composable () -> Unit = {
        ToolbarIcons.IconBack()
    }
}
