/*
 * Draws a full-width rounded button in the given background color, with white centered text and,
 * when the saved flag is set, a white lock icon placed before the text. The caller supplies the
 * click handler and the outer modifier, and the icon flag is captured into saveable state on first
 * composition.
 */
package com.brilatix.listui.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.brilatix.listui.R
import com.brilatix.listui.theme.cornerRadius
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.TextSize16
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.theme.textSize22

@Composable
fun SingleButtonComponentCell(
    backgroundColor: Color,
    modifier: Modifier,
    buttonText: String,
    displayImage: Boolean,
    onClick: () -> Unit
) {
    // The argument is read only when this state is first created, so later changes to displayImage
    // do not show or hide the icon, and the saved value survives activity recreation. The local
    // name shadows the parameter.
    val displayImage = rememberSaveable { mutableStateOf(displayImage) }

    val shape = RoundedCornerShape(cornerRadius)
    val colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor
    )

    // fillMaxWidth is chained after the caller's modifier, so it fills the width within whatever
    // constraints that modifier already set.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .fillMaxWidth(),
        shape = shape,
        colors = colors
    ) {
        if (displayImage.value) {
            Icon(
                painter = painterResource(id = R.drawable.lock),
                contentDescription = "Favorite",
                modifier = Modifier.size(ButtonDefaults.IconSize),
                tint = Color.White
            )
        }
        // The text follows the icon in the button's row when the icon is shown, and its own
        // padding adds to the button's default content padding.
        Text(
            text = buttonText,
            modifier = Modifier.padding(
                start = spacing16,
                top = spacing8,
                end = spacing16,
                bottom = spacing8
            ),
            color = Color.White,
            fontSize = TextSize16,
            fontStyle = FontStyle.Normal,
            fontFamily = fontFamily,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            lineHeight = textSize22
        )
    }
}
