/*
 * Stores prebuilt composable lambdas for a page's toolbar icon, an empty slot, a sample list body
 * and a sticky footer.
 */
package com.brilatix.listui.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComponentPageViewControllerComposables {
    val pageToolbarIconLambda: @Composable () -> Unit = {
        ToolbarIcons.IconBack()
    }
    /**
     * No-op content for slots that require a composable but should show nothing.
     */
    val emptyLambda: @Composable () -> Unit = {}
    val textListLambda: @Composable ColumnScope.(PaddingValues) -> Unit = {
        for (i in 0..14) {
            Text("Item: $i")
        }
    }

    val stickyBottomLambda: @Composable ColumnScope.(PaddingValues) -> Unit = {
        Text("Sticky bottom item")
    }
}
