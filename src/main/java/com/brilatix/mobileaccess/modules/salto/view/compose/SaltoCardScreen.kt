/*
 * Composes the Salto card screen. CardScreen draws the card, the banner and the main button, and
 * BottomAlertView is emitted after it to show an alert built from alertTexts. MutableState
 * parameters are read here or passed through, so changes made by the caller recompose the screen.
 * Every callback is forwarded unchanged.
 */
package com.brilatix.mobileaccess.modules.salto.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.brilatix.listui.R
import com.brilatix.listui.ui.BottomAlertView
import com.brilatix.listui.ui.BottomAlertViewState
import com.brilatix.listui.ui.CardScreen

@Composable
fun SaltoCardScreen(
    color: MutableState<Color>,
    cardScreenTitle: String,
    cardImage: Any,
    cardIcon: Any?,
    cardTitleText: String,
    poweredByText: String,
    infoPanelText: AnnotatedString,
    buttonText: MutableState<String>,
    alertTexts: List<String>?,
    displayAlert: MutableState<Boolean>,
    alertIcon: Int?,
    displayBannerImage: MutableState<Boolean>,
    displayButtonImage: MutableState<Boolean>,
    displayBanner: MutableState<Boolean>,
    bannerText: MutableState<String>,
    bannerColor : MutableState<Color>,
    toolbarOnClick: () -> Unit,
    onClickAction: () -> Unit,
    onDismissAlert: () -> Unit,
    onAlertButtonClick: () -> Unit,
    onTextLinkClick: () -> Unit,
) {

    // alertTexts is read by position: index 0 is the title, 1 the message and 2 the button text.
    val alertViewState = BottomAlertViewState.newInstance(
        visible = displayAlert.value,
        image = R.drawable.ic_bottom_alert_view_error,
        title = alertTexts?.get(0).toString(),
        message = buildAnnotatedString { append(alertTexts?.get(1).toString()) },
        buttonText = alertTexts?.get(2).toString(),
    )

    // The fields are reassigned after creation so the state matches the current arguments. A null
    // alertIcon falls back to the default error drawable.
    alertViewState.apply {
        visible.value = displayAlert.value
        title.value =  alertTexts?.get(0).toString()
        message.value = buildAnnotatedString { append(alertTexts?.get(1).toString()) }
        this.buttonText.value = alertTexts?.get(2).toString()
        image.value = alertIcon ?: R.drawable.ic_bottom_alert_view_error
    }

    CardScreen(
        color.value.toArgb().toLong(),
        cardScreenTitle,
        cardImage,
        cardIcon,
        cardTitleText,
        poweredByText,
        infoPanelText,
        buttonText.value,
        displayBannerImage,
        displayButtonImage,
        displayBanner,
        bannerText,
        bannerColor,
        toolbarOnClick = toolbarOnClick,
        onClickAction = onClickAction,
    )

    // Dismissal and button clicks go straight to the caller's callbacks; the alert holds no
    // handling of its own.
    BottomAlertView(
        state = alertViewState,
        onDismiss = onDismissAlert,
        onActionButtonClick = onAlertButtonClick,
        onLinkClick = { onTextLinkClick() }
    )
}
