/*
 * Shows a modal bottom sheet only while state.visible holds true, filled with a centred image on a
 * drawn circle, a title, a message whose annotated ranges can be tapped, a full-width action
 * button and optional caller content. BottomAlertView owns the sheet and its dismissal, while
 * BottomAlertViewContent lays out the column and reads image, title, message and buttonText from
 * the same state. Dismissing the sheet clears state.visible before calling onDismiss, but the
 * action button leaves visibility to the caller.
 */
package com.brilatix.listui.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilatix.listui.theme.buttonColor
import com.brilatix.listui.theme.buttonCornerRadius
import com.brilatix.listui.theme.circleColor
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.textSize16
import com.brilatix.listui.theme.textSize28
import com.brilatix.listui.theme.imageSize
import com.brilatix.listui.theme.messageColor
import com.brilatix.listui.theme.sheetCornerRadius
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.theme.spacing24
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.theme.textSize22
import com.brilatix.listui.theme.titleColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomAlertView(
    modifier: Modifier = Modifier,
    state: BottomAlertViewState,
    onDismiss: () -> Unit,
    onActionButtonClick: () -> Unit,
    onLinkClick: ((AnnotatedString.Range<String>) -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {

    // When visible is false nothing is composed, so the sheet state remembered below is dropped
    // and a fresh one is created the next time the sheet is shown.
    if (state.visible.value) {
        val sheetState = rememberModalBottomSheetState()
        val shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius)

        // Setting visible to false first means onDismiss already sees the hidden state; without it
        // the sheet would be composed again on the next pass.
        ModalBottomSheet(
            onDismissRequest = {
                state.visible.value = false
                onDismiss()
            },
            sheetState = sheetState,
            shape = shape
        ) {
            BottomAlertViewContent(
                modifier = modifier,
                state = state,
                onActionButtonClick = onActionButtonClick,
                onLinkClick = onLinkClick,
                content = content
            )
            // Keeps a gap below the content at the bottom edge of the sheet.
            Spacer(Modifier.height(spacing24))
        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called from inside a column scope, such as the
 * sheet's content lambda, even though it lays out its own Column.
 */
@Composable
fun ColumnScope.BottomAlertViewContent(
    modifier: Modifier = Modifier,
    state: BottomAlertViewState,
    onActionButtonClick: () -> Unit,
    onLinkClick: ((link: AnnotatedString.Range<String>) -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {

    // The caller's modifier comes first, so padding and full width are applied after whatever it
    // sets.
    Column(
        modifier = modifier
            .padding(spacing16)
            .fillMaxWidth()
    ) {

        Spacer(modifier = Modifier.height(spacing8))

        Box(modifier = Modifier.fillMaxWidth()) {

            // Coil loads whatever state.image.value holds, crossfading it in; the null content
            // description leaves the image out of accessibility.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.image.value)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(imageSize)
                    .height(imageSize)
                    .drawBehind {
                        // The circle fills the imageSize square behind the image; with
                        // ContentScale.None the image keeps its own size and is centred, so a
                        // smaller image shows the circle around it.
                        drawCircle(color = circleColor)
                    },
                contentScale = ContentScale.None
            )
        }

        Spacer(modifier = Modifier.height(spacing16))

        // A null title renders as empty text rather than removing the row, so the spacing stays
        // the same.
        Text(
            text = state.title.value.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            color = titleColor,
            fontSize = textSize28,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(spacing16))

        // A null message renders as an empty AnnotatedString.
        ClickableText(
            text = state.message.value ?: AnnotatedString(""),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = messageColor,
                fontSize = textSize16,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = fontFamily,
                lineHeight = textSize22,
                textAlign = TextAlign.Center
            ),
            onClick = {offset ->
                state.message.value?.getStringAnnotations(offset, offset)?.firstOrNull()?.let { range ->
                    onLinkClick?.invoke(range)
                }
            }
        )

        Spacer(modifier = Modifier.height(spacing24))

        // The click is passed straight through, and the sheet stays open unless the caller clears
        // state.visible.
        Button(
            onClick = onActionButtonClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonColor
            )
        ) {
            Text(
                text = state.buttonText.value.orEmpty(),
                modifier = Modifier.padding(spacing16, spacing8, spacing16, spacing8),
                color = Color.White,
                fontSize = textSize16,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
                lineHeight = textSize22,
                textAlign = TextAlign.Center
            )
        }

        // Extra content is placed inside the same padded column, below the button.
        content?.invoke(this)
    }
}
