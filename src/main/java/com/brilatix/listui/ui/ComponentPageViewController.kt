package com.brilatix.listui.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.brilatix.listui.theme.ListUiTheme
import com.brilatix.listui.theme.contentWeight
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.TextSize16
import com.brilatix.listui.theme.spacing24
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.theme.textColor
import com.brilatix.listui.theme.titleMaxLines

/**
 * A Composable function to create a customizable page layout with a top bar and a scrollable content area.
 *
 * @param modifier The modifier to be applied to the scrollable content column.
 * @param flagState A mutable flag state; it is not read by this layout.
 * @param navigationIcon The composable function to define the navigation icon.
 * @param titleState The mutable state for the title text in the top bar.
 * @param toolbarOnClick The click handler for the navigation icon button.
 * @param centerContent The composable function to define the scrollable content of the page.
 * @param verticalArrangement The vertical arrangement of the content.
 * @param horizontalAlignment The horizontal alignment of the content.
 * @param header Optional content shown below the scrollable content area.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComponentPageViewController(
    modifier: Modifier = Modifier,
    flagState: MutableState<Boolean> = mutableStateOf(value = false),
    navigationIcon: @Composable () -> Unit = {},
    titleState: MutableState<String> = mutableStateOf(value = ""),
    toolbarOnClick: () -> Unit,
    centerContent: @Composable ColumnScope.(PaddingValues) -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    header: @Composable (ColumnScope.(PaddingValues) -> Unit)? = null,
) {
    ListUiTheme {
        // The title reads titleState.value, so changing that state recomposes the top bar.
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = titleState.value,
                            color = textColor,
                            fontSize = TextSize16,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fontFamily,
                            textAlign = TextAlign.Center,
                            maxLines = titleMaxLines,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = toolbarOnClick,
                        ) {
                            // The icon sits inside the IconButton, so toolbarOnClick handles
                            // clicks on the whole button. With the default empty icon, the button
                            // is still present and clickable.
                            navigationIcon()
                        }
                    },
                )
            },
            content = { contentPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = spacing24,
                            vertical = spacing8
                        ),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Only the top inset from the Scaffold is consumed here, so the content starts
                    // below the top bar. The other insets are left to the caller through
                    // contentPadding.
                    Spacer(modifier = Modifier.height(contentPadding.calculateTopPadding()))
                    // weight with fill = false caps this column at the space left after the
                    // header, but lets it shrink to fit its content. The bounded height is what
                    // lets verticalScroll scroll instead of overflowing. The caller's modifier is
                    // applied before the scroll and the weight.
                    Column(
                        modifier = modifier
                            .verticalScroll(
                                state = rememberScrollState()
                            )
                            .weight(contentWeight, fill = false),
                        verticalArrangement = verticalArrangement,
                        horizontalAlignment = horizontalAlignment
                    ) {
                        // contentPadding is passed unchanged, so its top inset has already been
                        // applied by the Spacer above.
                        centerContent(contentPadding)
                    }
                    // A null header draws nothing. Otherwise it is placed after the scrolling
                    // column and stays outside the scroll, so it remains visible.
                    header?.let { headerContent ->
                        headerContent(contentPadding)
                    }
                }
            }
        )
    }
}
