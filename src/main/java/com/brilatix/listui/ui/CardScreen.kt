/*
 * Builds a Compose card screen inside ComponentPageViewController: a colored banner whose height
 * animates between collapsed and expanded, an access card cell, an info panel and an optional
 * action button. The caller owns the banner's text, color, visibility and icon flags, plus the
 * button icon flag, as MutableState values, so changing them from outside recomposes the screen.
 * The card image, titles and loading and scanning flags are held in state created here. isScanning
 * picks whether the info panel renders in centerContent or in header, so it appears in one place
 * only.
 */
package com.brilatix.listui.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.brilatix.listui.R
import com.brilatix.listui.theme.bannerHeightCollapsed
import com.brilatix.listui.theme.bannerHeightExpanded
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.spacing12
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.theme.spacing24
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.theme.spacingZero

/**
 * showButton is nullable, and only an exact true shows the button; null and false both fall
 * through to a spacer.
 */
@Composable
fun CardScreen(
    buttonColor: Long,
    cardScreenTitle: String,
    cardImage: Any,
    fallbackRes: Any?,
    cardTitleText: String,
    poweredByText: String,
    infoPanelText: AnnotatedString,
    buttonText: String,
    displayBannerImage: MutableState<Boolean>,
    displayButtonImage: MutableState<Boolean>,
    displayBanner: MutableState<Boolean>,
    bannerText: MutableState<String>,
    bannerColor: MutableState<Color>,
    showButton: Boolean? = true,
    toolbarOnClick: () -> Unit,
    onClickAction: () -> Unit,
) {
    // isLoading is one state shared by the card cell, the info panel and the controller's
    // flagState. rememberSaveable keeps it and isScanning across activity recreation.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val isScanning = rememberSaveable { mutableStateOf(false) }
    // remember has no key, so this holds the first cardImage passed; later arguments do not
    // replace it.
    val cardImageState = remember { mutableStateOf(cardImage) }
    // A null fallback gives a null state rather than a state holding null, so the cell receives
    // nothing for that slot.
    val fallbackResState = if (fallbackRes == null) null else remember { mutableStateOf<Any?>(fallbackRes) }
    // Blank text, including whitespace only such as "  ", yields a null title, and poweredByText
    // follows the same rule for the subtitle.
    val cardTitleTextState = if (cardTitleText.isBlank()) null else remember { mutableStateOf(cardTitleText) }
    val poweredByTextState = if (poweredByText.isBlank()) null else remember { mutableStateOf(poweredByText) }
    // The fallback image travels only through fallbackImage; placeholderRes and fallbackRes are
    // always null here.
    val accessCardComponentCellState = AccessCardComponentCellState(
        isLoading = isLoading,
        imageUrl = cardImageState,
        placeholderRes = null,
        fallbackImage = fallbackResState,
        fallbackRes = null,
        title = cardTitleTextState,
        subtitle = poweredByTextState
    )
    // Only the initial cardScreenTitle is kept; later values of the parameter are ignored.
    val screenTitle = rememberSaveable { mutableStateOf(cardScreenTitle) }
    // Rebuilt on every recomposition, so isCentered follows the current value of isScanning.
    val infoPanelState = InfoPanelComponentCellState.newInstance(isLoading, infoPanelText, isCentered = isScanning.value)

    ComponentPageViewController(
        modifier = Modifier.fillMaxSize(),
        flagState = isLoading,
        navigationIcon = {},
        titleState = screenTitle,
        toolbarOnClick = { toolbarOnClick() },
        centerContent = {
            Spacer(modifier = Modifier.height(spacing16))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(spacing8)
            ) {
                // clip comes before background so the fill gets rounded corners, and
                // animateContentSize comes before height so a displayBanner toggle animates the
                // height change.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(spacing12))
                        .fillMaxWidth()
                        .background(bannerColor.value)
                        .animateContentSize()
                        .height(if(displayBanner.value) bannerHeightExpanded else bannerHeightCollapsed),
                    horizontalArrangement = Arrangement.spacedBy(spacingZero, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The font size reuses the dp number of the dimension resource as sp, so a
                    // 20dp entry would give 20.sp.
                    Text(
                        text = bannerText.value,
                        modifier = Modifier.padding(
                            start = spacing16,
                            top = spacing12,
                            end = spacing16
                        ),
                        color = Color.White,
                        fontSize = dimensionResource(id = R.dimen.text_size_18).value.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamily,
                        textAlign = TextAlign.Center
                    )
                    // The ring icon is added to the right of the text only while
                    // displayBannerImage is true, and it has an empty content description.
                    if(displayBannerImage.value) {
                        Image(
                            painter = painterResource(R.drawable.phonelink_ring),
                            contentDescription = "",
                            modifier = Modifier.padding(top = spacing12),
                            contentScale = ContentScale.None,
                        )
                    }
                }
                Box(
                    contentAlignment = Alignment.TopStart,
                    content = { AccessCardComponentCell(state = accessCardComponentCellState) }
                )
            }
            Spacer(modifier = Modifier.height(spacing24))
            // While scanning, the info panel sits in the top content instead of the bottom content
            if(isScanning.value) {
                // Same state object as the header branch, so loading and text stay consistent
                // wherever the panel is shown.
                InfoPanelComponentCell(state = infoPanelState)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        header = {
            if(!isScanning.value) {
                // Mirrors the centerContent check: while not scanning, the panel sits above the
                // button area.
                InfoPanelComponentCell(state = infoPanelState)
            }
            Spacer(modifier = Modifier.height(spacing24))
            if(showButton == true){
                // Color(Long) reads buttonColor as a packed ARGB value. The wrapping lambda calls
                // whichever onClickAction the latest composition passed.
                SingleButtonComponentCell(Color(buttonColor), Modifier, buttonText, displayButtonImage.value, { onClickAction() })
            }else {
                // This extra spacer adds space to the bottom area when no button is drawn.
                Spacer(modifier = Modifier.height(spacing24))
            }
        }
    )
}
