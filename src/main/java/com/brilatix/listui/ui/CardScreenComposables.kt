/*
 * Holds a reusable composable lambda that renders ToolbarIcons.IconBack.
 */
package com.brilatix.listui.ui

import androidx.compose.runtime.Composable

internal object CardScreenComposables {
    val cardToolbarIconLambda: @Composable () -> Unit = {
        ToolbarIcons.IconBack()
    }
}
