/*
 * Draws a bordered, rounded info row: an icon, a fixed gap, then annotated text whose tapped
 * annotations are passed back to the caller. All content comes from an
 * InfoPanelComponentCellState, whose MutableState fields are read through value, so changing them
 * from outside recomposes the row. While isLoading is true, the row gets the shimmer effect and
 * its content is passed to alphaVisibility with false.
 */
package com.brilatix.listui.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.brilatix.listui.shimmer.shimmer
import com.brilatix.listui.theme.borderWidth
import com.brilatix.listui.theme.cornerRadius
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.TextSize14
import com.brilatix.listui.theme.spacing12
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.theme.spacingZero
import com.brilatix.listui.theme.textColor
import com.brilatix.listui.theme.textSize22
import com.brilatix.listui.utils.alphaVisibility

/**
 * Only onLinkClick is wired into the layout. A tap on text with no string annotation, or with a
 * null onLinkClick, does nothing.
 */
@Composable
fun InfoPanelComponentCell(
    modifier: Modifier = Modifier,
    state: InfoPanelComponentCellState,
    onLinkClick: ((AnnotatedString.Range<String>) -> Unit)? = null,
    onAction: (() -> Unit)? = null,
) {
    var isScanning = rememberSaveable { mutableStateOf(false) }

    // Modifier order matters: shimmer and border are applied before padding, so both span the
    // whole rounded outline rather than the padded content area. The same cornerRadius shape is
    // used for both so the shimmer matches the border. alphaVisibility comes last and takes the
    // negated loading flag.
    Row(
        modifier = modifier
            .shimmer(
                state.isLoading.value,
                RoundedCornerShape(cornerRadius)
            )
            .border(
                width = borderWidth,
                color = state.color.value,
                shape = RoundedCornerShape(cornerRadius)
            )
            .fillMaxWidth()
            .padding(horizontal = spacing16, vertical = spacing8)
            .alphaVisibility(!state.isLoading.value),
        horizontalArrangement = Arrangement.spacedBy(spacingZero, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.None draws the painter at its intrinsic size, so the icon size depends on
        // the drawable supplied by the state.
        Image(
            painter = state.painter.value,
            contentDescription = "",
            contentScale = ContentScale.None
        )
        // spacedBy(spacingZero) adds no gap between children, so this Spacer is the only gap
        // between icon and text.
        Spacer(modifier = Modifier.width(spacing12))

        // isCentered is a plain Boolean on the state, so the chosen branch stays the same for that
        // state instance. Both branches share the same style and click handling and differ only in
        // width and alignment.
        if (state.isCentered) {

            // wrapContentWidth sizes the text to its content, so TextAlign.Center only centres
            // lines within that width.
            ClickableText(
                text = state.text.value,
                modifier = Modifier
                    .wrapContentWidth(),
                style = TextStyle(
                    color = textColor,
                    fontSize = TextSize14,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    fontFamily = fontFamily,
                    lineHeight = textSize22,
                    textAlign = TextAlign.Center
                ),
                onClick = { offset ->
                    // Forward the first string annotation at the clicked offset
                    state.text.value.getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.let { range ->
                            onLinkClick?.invoke(range)
                        }
                }
            )

        } else {

            // fillMaxWidth takes the remaining row width, and text starts at the leading edge. For
            // example, if an annotation covers characters 6 to 10 and the tap lands at offset 8,
            // that annotation's range is forwarded.
            ClickableText(
                text = state.text.value,
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = textColor,
                    fontSize = TextSize14,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    fontFamily = fontFamily,
                    lineHeight = textSize22,
                    textAlign = TextAlign.Start
                ),
                onClick = { offset ->
                    // Forward the first string annotation at the clicked offset
                    state.text.value.getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.let { range ->
                            onLinkClick?.invoke(range)
                        }
                }
            )

        }
    }
}
