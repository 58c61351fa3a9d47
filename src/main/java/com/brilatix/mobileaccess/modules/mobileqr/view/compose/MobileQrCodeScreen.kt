/*
 * Renders the QR code page: a toolbar with a close icon, a loading flag, a centered caption above
 * the loaded image, a countdown, and a bottom alert. The caller owns and passes in every state
 * holder, and the library components read them. Callbacks send toolbar clicks, countdown
 * completion and alert actions back to the caller. The caption is a plain String, so a new caption
 * needs the caller to recompose with it, while the loading flag, toolbar title and alert type are
 * MutableState values read directly.
 */
package com.brilatix.mobileaccess.modules.mobileqr.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.brilatix.listui.qr.CountdownComponent
import com.brilatix.listui.qr.CountdownComponentState
import com.brilatix.listui.qr.LoadedImageComponent
import com.brilatix.listui.qr.LoadedImageComponentState
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.TextSize28
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.ui.BottomAlertView
import com.brilatix.listui.ui.BottomAlertViewState
import com.brilatix.listui.ui.ComponentPageViewController
import com.brilatix.listui.ui.ToolbarIcons
import com.brilatix.mobileaccess.entities.shared.WarningAlertType

/**
 * alertType is read through .value only when the action button is pressed, so the callback gets
 * the alert type current at that moment rather than the one present when the screen was composed.
 * isLoading drives the page's flagState and toolbarTitle its titleState.
 */
@Composable
internal fun MobileQrCodeScreen(
    isLoading: MutableState<Boolean>,
    loadedImageComponentState: LoadedImageComponentState,
    countdownComponentState: CountdownComponentState,
    bottomAlertViewState: BottomAlertViewState,
    alertType: MutableState<WarningAlertType>,
    qrText: String,
    toolbarTitle: MutableState<String> = mutableStateOf(""),
    onToolbarHomeIconClick: () -> Unit,
    onQrCodeExpired: () -> Unit,
    onDismissAlert: () -> Unit,
    onAlertButtonClick: (WarningAlertType) -> Unit,
) {
    // Each time centerContent composes, countdownComponentState.isCancelled is set back to false
    // before CountdownComponent reads it, so a cancellation set earlier does not carry into that
    // pass. When the countdown completes, onComplete calls onQrCodeExpired. The content is
    // centered vertically and horizontally in the page.
    ComponentPageViewController(
        modifier = Modifier.fillMaxSize(),
        flagState = isLoading,
        navigationIcon = { ToolbarIcons.IconClose() },
        titleState = toolbarTitle,
        toolbarOnClick = onToolbarHomeIconClick,
        centerContent = {
            Text(
                text = qrText,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = TextSize28,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
            )
            Spacer(modifier = Modifier.height(spacing16))
            LoadedImageComponent(
                modifier = Modifier.fillMaxWidth(),
                state = loadedImageComponentState
            )
            Spacer(modifier = Modifier.height(spacing16))
            countdownComponentState.isCancelled.value = false
            CountdownComponent(
                state = countdownComponentState,
                onComplete = { onQrCodeExpired() })
            BottomAlertView(
                state = bottomAlertViewState,
                onDismiss = onDismissAlert,
                onActionButtonClick = { onAlertButtonClick(alertType.value) },
                // Link clicks are ignored on this screen
                onLinkClick = {})
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    )
}
