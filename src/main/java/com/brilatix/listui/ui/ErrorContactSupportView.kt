/*
 * Shows a full-screen error page with a toolbar, an error image, a bold title, a description and
 * an optional action button. The page frame comes from ComponentPageViewController, and the body
 * is passed in through its centerContent lambda. Text, color and visibility inputs are copied into
 * saveable state on first composition, so the body reads that state instead of the parameters.
 * Callers supply the back action and the button click as lambdas.
 */
package com.brilatix.listui.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.brilatix.core.R
import com.brilatix.listui.theme.buttonCornerRadius
import com.brilatix.listui.theme.errorImageSize
import com.brilatix.listui.theme.errorSupportButtonColor
import com.brilatix.listui.theme.errorTextColor
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.TextSize16
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.theme.spacing24
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.theme.textSize22
import com.brilatix.listui.utils.colorSaver

/**
 * Every parameter has a default, so a bare call shows an empty title and description, the
 * report-problem drawable and no button.
 */
@Composable
fun ErrorContactSupportView(
    modifier: Modifier = Modifier,
    openState: MutableState<Boolean> = rememberSaveable {
        // The default open flag starts false and is saveable, so each call site that omits
        // openState gets its own flag that survives recreation.
        mutableStateOf(false)
    },
    screenTitle: String = "",
    errorIconId: Any = R.drawable.ic_report_problem,
    errorTitle: String = "",
    errorDescription: String = "",
    isErrorButtonVisible: Boolean = false,
    errorButtonText: String = "",
    errorButtonColor: Color = errorSupportButtonColor,
    errorButtonClicked: () -> Unit = {},
    onBackButtonClicked: () -> Unit = {},
) {

    // These locals shadow the parameters of the same name. Each initializer runs only when this
    // call first enters composition, so a later recomposition with a new title, description or
    // button text keeps showing the first value.
    val screenTitle = rememberSaveable { mutableStateOf(screenTitle) }
    val errorTitleText = rememberSaveable { mutableStateOf(errorTitle) }
    val errorDescriptionText = rememberSaveable { mutableStateOf(errorDescription) }
    val supportActionButtonText = rememberSaveable { mutableStateOf(errorButtonText) }
    // The icon is held with plain remember because its type is Any, so after recreation it is
    // rebuilt from the parameter rather than restored.
    val errorIconId = remember { mutableStateOf(errorIconId) }
    // A Color is not saved by default, so colorSaver is supplied to write it into the saved state.
    val supportButtonColor = rememberSaveable(stateSaver = colorSaver) {
        mutableStateOf(errorButtonColor)
    }
    // Button visibility is also fixed at first composition, and later isErrorButtonVisible values
    // are not picked up.
    val displayButton = rememberSaveable {
        mutableStateOf(isErrorButtonVisible)
    }

    // The caller's modifier is applied before fillMaxSize. In the body, the Coil request is
    // rebuilt on each recomposition from errorIconId, which may be a resource id or any other
    // model Coil accepts, and crossfade fades the image in. A null contentDescription leaves the
    // image unannounced, and FillBounds stretches it to the square errorImageSize. The title size
    // takes a dimension's number and reads it as sp, so N dp becomes N.sp.
    ComponentPageViewController(modifier = modifier.fillMaxSize(),
        flagState = openState,
        navigationIcon = ErrorContactSupportViewComposables.errorToolbarIconLambda,
        titleState = screenTitle,
        toolbarOnClick = onBackButtonClicked,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        centerContent = {
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(errorIconId.value)
                .apply { crossfade(true) }
                .build()

            AsyncImage(
                model = imageRequest,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .width(errorImageSize)
                    .height(errorImageSize),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )

            Spacer(modifier = Modifier.height(spacing24))

            Text(
                text = errorTitleText.value,
                color = errorTextColor,
                fontSize = dimensionResource(id = com.brilatix.listui.R.dimen.text_size_24).value.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
                lineHeight = textSize22
            )

            Spacer(modifier = Modifier.height(spacing24))

            Text(
                text = errorDescriptionText.value,
                color = errorTextColor,
                fontSize = TextSize16,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
            )

            if (displayButton.value) {

                // The spacer sits inside the branch, so no gap is left under the description when
                // the button is hidden.
                Spacer(modifier = Modifier.height(spacing24))


                // Only the container color is overridden, and the other button colors keep their
                // Material3 defaults.
                Button(
                    onClick = errorButtonClicked,
                    shape = RoundedCornerShape(buttonCornerRadius),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = supportButtonColor.value,
                    )
                ) {

                    // The label stays white whatever container color is chosen. Its 16 horizontal
                    // and 8 vertical padding is added on top of the button's own content padding.
                    Text(
                        text = supportActionButtonText.value,
                        modifier = Modifier
                            .padding(
                                start = spacing16,
                                top = spacing8,
                                end = spacing16,
                                bottom = spacing8
                            ),
                        color = Color.White,
                        fontSize = TextSize16,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontFamily,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        })
}
