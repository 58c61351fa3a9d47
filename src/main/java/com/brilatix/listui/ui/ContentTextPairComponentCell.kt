/*
 * Renders a centred title above a centred description in a full-width column, with both texts read
 * from a ContentTextPairComponentCellState. Because the state's MutableState values are read
 * during composition, changing isLoading, title or description recomposes this cell. The caller's
 * modifier is applied only to the outer column, and each text builds its own modifier chain from
 * isLoading.
 */
package com.brilatix.listui.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.brilatix.listui.R
import com.brilatix.listui.shimmer.shimmer
import com.brilatix.listui.theme.cornerRadius
import com.brilatix.listui.theme.descriptionColor
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.TextSize28
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.theme.titleColor
import com.brilatix.listui.utils.alphaVisibility

@Composable
fun ContentTextPairComponentCell(
    modifier: Modifier = Modifier,
    state: ContentTextPairComponentCellState,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title's line height takes the raw number of the text_size_32 dimension and treats it
        // as sp. If that resource is 32dp, the line height becomes 32sp, which then scales with
        // the user's font size setting.
        Text(
            text = state.title.value,
            modifier = Modifier.fillMaxWidth().shimmer(
                state.isLoading.value,
                RoundedCornerShape(cornerRadius)
            ).alphaVisibility(!state.isLoading.value),
            color = titleColor,
            fontSize = TextSize28,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen.text_size_32).value.sp,
        )

        // Vertical gap between title and description
        Spacer(
            Modifier
                .height(spacing16)
                .fillMaxWidth()
        )

        // The description's font size uses the same dp-number-to-sp conversion on text_size_17.
        // Unlike the title, it sets no lineHeight, so the default line height applies.
        Text(
            text = state.description.value,
            modifier = Modifier.fillMaxWidth().shimmer(
                state.isLoading.value,
                RoundedCornerShape(cornerRadius)
            ).alphaVisibility(!state.isLoading.value),
            color = descriptionColor,
            fontSize = dimensionResource(R.dimen.text_size_17).value.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )
    }
}
