/*
 * Renders a key-onboarding screen whose content follows a shared state value that moves from
 * SKELETON to NORMAL, then PROCESSING, then COMPLETE, with INACTIVE as a separate end state. Each
 * composition builds the panel, text and alert states, then lays out the page with the key cell,
 * texts, alert, info panel and action button. After that, a when block on the state writes that
 * state's texts and starts its timed effects. Timers and inputs advance the state: a delay ends
 * SKELETON, a button tap moves NORMAL to PROCESSING, and isGeneratingKeyReceived moves PROCESSING
 * to COMPLETE. The caller owns the state, alert values and callbacks, and reacts to
 * addDigitalClick and onViewCardClick.
 */
package com.brilatix.mobileaccess.modules.salto.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.brilatix.listui.R
import com.brilatix.listui.shimmer.shimmer
import com.brilatix.listui.theme.buttonContainerColor
import com.brilatix.listui.theme.circleAspectRatio
import com.brilatix.listui.theme.cornerRadius
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.TextSize16
import com.brilatix.listui.theme.shimmerCornerRadius
import com.brilatix.listui.theme.spacing12
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.theme.spacing32
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.theme.textSize22
import com.brilatix.listui.ui.BottomAlertView
import com.brilatix.listui.ui.BottomAlertViewState
import com.brilatix.listui.ui.CircleKeyComponentCell
import com.brilatix.listui.ui.CircleKeyComponentCellState
import com.brilatix.listui.ui.ComponentPageViewController
import com.brilatix.listui.ui.ContentTextPairComponentCellState
import com.brilatix.listui.ui.InfoPanelComponentCellState
import com.brilatix.listui.ui.ContentTextPairComponentCell
import com.brilatix.listui.ui.InfoPanelComponentCell
import com.brilatix.listui.utils.alphaVisibility
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller passes one set of texts for each key state plus the shared MutableStates, and writing
 * to state from outside, such as setting INACTIVE, switches the screen on the next recomposition.
 * alertStrings must hold at least three entries (title, message, button text), because indexes 0
 * to 2 are read on every composition and get throws on a shorter list.
 */
@Composable
fun SaltoOnboardingViewController(
    state: MutableState<CircleKeyComponentCellState> = mutableStateOf(CircleKeyComponentCellState.SKELETON),
    defaultScreenTitle: String,
    normalStateTextPairTopText: String,
    normalStateTextPairBottomText: String,
    normalStateBottomWarningText: AnnotatedString,
    normalStateBottomButtonText: String,
    generatingStateTextPairTopText: String,
    generatingStateTextPairBottomText: String,
    generatingStateBottomWarningText: AnnotatedString,
    completeStateTextPairTopText: String,
    completeStateTextPairBottomText: String,
    completeStateBottomButtonText: String,
    inactiveStateTextPairTopText: String,
    inactiveStateTextPairBottomText: String,
    inactiveStateBottomButtonText: String,
    isGeneratingKeyReceived: MutableState<Boolean>,
    shouldDisplayBottomAlert: MutableState<Boolean>,
    alertStrings: MutableState<List<String>>,
    alertIcon: MutableState<Int?>,
    onToolbarBackClick: () -> Unit,
    onViewCardClick: () -> Unit,
    onContactSupportClick: (AnnotatedString.Range<String>?) -> Unit,
    addDigitalClick: () -> Unit,
    onDismissAlert: () -> Unit,
    onAlertButtonClick: () -> Unit,
    onTextLinkClick: () -> Unit,
) {
    // buttonJob is remembered across recompositions. infoJob is a plain local, so every
    // recomposition starts it at null, and a cancel only reaches a job assigned during the same pass.
    var buttonJob: Job? by remember { mutableStateOf<Job?>(null) }
    var infoJob: Job? = null
    val coroutineScope = rememberCoroutineScope()
    // These values survive configuration changes; the when block at the end writes them on each
    // pass, so the texts for the current state replace these starting values.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val screenTitle = rememberSaveable { mutableStateOf(defaultScreenTitle) }
    val actionButtonText =
        rememberSaveable { mutableStateOf(normalStateBottomButtonText) }
    val isAnimationPlaying = rememberSaveable { mutableStateOf(false) }

    // newInstance is called on every composition with the normal warning text, and the when block
    // below then overwrites the text for the current state. Both this and contentState receive the
    // same isLoading state that drives the page flag and the button shimmer.
    val infoPanelState = InfoPanelComponentCellState.newInstance(
        isLoading,
        buildAnnotatedString {
            append(normalStateBottomWarningText)
        },
    )
    val contentState = ContentTextPairComponentCellState.newInstance(
        isLoading,
        normalStateTextPairTopText,
        normalStateTextPairBottomText
    )

    // The apply block writes visibility, title, message, button text and image into the state's
    // fields again on each pass, so the alert follows the latest alertStrings and
    // shouldDisplayBottomAlert. The image falls back to the error drawable when alertIcon holds
    // null.
    val alertState = BottomAlertViewState.newInstance(
        shouldDisplayBottomAlert.value,
        R.drawable.ic_bottom_alert_view_error,
        alertStrings.value?.get(0).toString(),
        buildAnnotatedString {
            append(alertStrings.value?.get(1).toString())
        },
        alertStrings.value?.get(2).toString()
    ).apply {
        visible.value = shouldDisplayBottomAlert.value
        title.value = alertStrings.value?.get(0).toString()
        message.value = buildAnnotatedString {
            append(alertStrings.value?.get(1).toString())
        }
        buttonText.value = alertStrings.value?.get(2).toString()
        image.value = alertIcon.value ?: R.drawable.ic_bottom_alert_view_error
    }

    // The header shows the info panel only while its text is not blank, so any state that clears
    // that text hides the panel. The panel's link callback reaches onContactSupportClick only
    // while the state is NORMAL.
    ComponentPageViewController(
        modifier = Modifier.fillMaxSize(),
        flagState = isLoading,
        navigationIcon = { },
        titleState = screenTitle,
        toolbarOnClick = { onToolbarBackClick() },
        centerContent = {
            CircleKeyComponentCell(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(circleAspectRatio)
                    .padding(horizontal = spacing32, vertical = spacing16),
                cellState = state,
                playing = isAnimationPlaying,
            )
            Spacer(modifier = Modifier.height(spacing12))
            ContentTextPairComponentCell(
                state = contentState,
            )

            BottomAlertView(
                state = alertState,
                onDismiss = { onDismissAlert() },
                onActionButtonClick = { onAlertButtonClick() },
                onLinkClick = { onTextLinkClick() },
            )
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        header = {
            if (infoPanelState.text.value.isNotBlank()) InfoPanelComponentCell(
                state = infoPanelState,
                onLinkClick = { clickableRange ->
                    if (state.value == CircleKeyComponentCellState.NORMAL) onContactSupportClick(
                        clickableRange
                    )
                },
                )
            Spacer(modifier = Modifier.height(spacing16))
            if(listOf(CircleKeyComponentCellState.NORMAL, CircleKeyComponentCellState.COMPLETE, CircleKeyComponentCellState.SKELETON).contains(state.value)) {
                // Shown only for NORMAL, COMPLETE and SKELETON, so PROCESSING and INACTIVE have no
                // action button. While isLoading is true, as during SKELETON, the button shimmers
                // and alphaVisibility hides it.
                Spacer(modifier = Modifier.height(spacing16))
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shimmer(
                                isLoading.value,
                                RoundedCornerShape(shimmerCornerRadius)
                            )
                            .alphaVisibility(!isLoading.value),
                        shape = RoundedCornerShape(cornerRadius),
                        onClick = {
                            when (state.value) {
                                // The animation starts at once, and the state is checked again
                                // after the one-second delay, so repeated taps start only one
                                // generation. For example, two taps within a second launch two
                                // coroutines: the first sets PROCESSING and calls addDigitalClick,
                                // and the second finds PROCESSING and returns.
                                CircleKeyComponentCellState.NORMAL -> {
                                    isAnimationPlaying.value = true
                                    coroutineScope.launch {
                                        delay(1.seconds)
                                        if (state.value != CircleKeyComponentCellState.NORMAL) return@launch
                                        state.value = CircleKeyComponentCellState.PROCESSING
                                        addDigitalClick()
                                    }
                                }

                                // Cancels the pending automatic open started in the COMPLETE
                                // branch below, so a tap makes onViewCardClick run once rather
                                // than again when the five seconds pass.
                                CircleKeyComponentCellState.COMPLETE -> {
                                    buttonJob?.cancel()
                                    onViewCardClick()
                                }

                                CircleKeyComponentCellState.INACTIVE -> onContactSupportClick(null)

                                else -> {}
                            }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = buttonContainerColor)
                    ) {
                        // The label comes from actionButtonText, which the when block below sets
                        // for each state.
                        Text(
                            text = actionButtonText.value,
                            modifier = Modifier.padding(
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
                            lineHeight = textSize22,
                            textAlign = TextAlign.Center
                        )
                    }
            }
        }
    )

    // Update the texts and side effects for the current key state
    when (state.value) {
        // This block runs during composition, after the layout call. Each LaunchedEffect sits in
        // its own branch, so it starts when the state enters that branch and is cancelled when the
        // state leaves it.
        CircleKeyComponentCellState.SKELETON -> {
            screenTitle.value = defaultScreenTitle
            contentState.title.value = normalStateTextPairTopText
            contentState.description.value = normalStateTextPairBottomText
            infoPanelState.text.value = normalStateBottomWarningText
            actionButtonText.value = normalStateBottomButtonText
            isAnimationPlaying.value = true
            isLoading.value = true
            // After 5750 ms of loading and animation, the screen moves to NORMAL. If the state
            // changes earlier, leaving this branch cancels the effect, and the switch to NORMAL
            // never happens.
            LaunchedEffect(Unit) {
                delay(5750.milliseconds)
                isLoading.value = false
                state.value = CircleKeyComponentCellState.NORMAL
                isAnimationPlaying.value = false
            }
        }

        // Stops the animation that SKELETON started and restores the normal texts and warning.
        CircleKeyComponentCellState.NORMAL -> {
            screenTitle.value = defaultScreenTitle
            contentState.title.value = normalStateTextPairTopText
            contentState.description.value = normalStateTextPairBottomText
            infoPanelState.text.value = buildAnnotatedString {
                append(normalStateBottomWarningText)
            }
            actionButtonText.value = normalStateBottomButtonText
            isAnimationPlaying.value = false
        }

        // Clears the title, button text and warning text, so the info panel is hidden until the
        // coroutine below sets the generating warning.
        CircleKeyComponentCellState.PROCESSING -> {
            screenTitle.value = ""
            contentState.title.value = generatingStateTextPairTopText
            contentState.description.value = generatingStateTextPairBottomText
            infoPanelState.text.value = buildAnnotatedString { }
            actionButtonText.value = ""
            LaunchedEffect(Unit) {
                // The coroutine runs in the remembered scope, so the warning is written after this
                // composition pass has already cleared the panel text.
                infoJob = coroutineScope.launch {
                    infoPanelState.text.value = generatingStateBottomWarningText
                }
            }
            // When the key has already been received, this pass writes COMPLETE, and the next
            // recomposition takes the COMPLETE branch.
            if (isGeneratingKeyReceived.value) {
                state.value = CircleKeyComponentCellState.COMPLETE
            }
        }

        // COMPLETE does not write the info panel text, so it keeps the warning left from
        // PROCESSING.
        CircleKeyComponentCellState.COMPLETE -> {
            infoJob?.cancel()
            screenTitle.value = ""
            contentState.title.value = completeStateTextPairTopText
            contentState.description.value = completeStateTextPairBottomText
            actionButtonText.value = completeStateBottomButtonText
            // Opens the card automatically after a short delay
            LaunchedEffect(Unit) {
                // Cancels a job left from an earlier entry into COMPLETE, so only one five-second
                // timer is pending.
                buttonJob?.cancel()
                // The job runs in the remembered scope, not the effect's own scope, and is kept in
                // buttonJob. A button tap can therefore cancel it, and leaving COMPLETE does not
                // stop it. Only a cancel, or leaving the composition (which cancels that scope),
                // stops it.
                buttonJob = coroutineScope.launch {
                    delay(5.seconds)
                    onViewCardClick()
                }
            }
        }

        // INACTIVE clears the warning text, which hides the info panel, and the action button is
        // not shown in this state. The screen then shows only the key cell, the inactive texts and
        // any alert.
        CircleKeyComponentCellState.INACTIVE -> {
            screenTitle.value = ""
            contentState.title.value = inactiveStateTextPairTopText
            contentState.description.value = inactiveStateTextPairBottomText
            infoPanelState.text.value = buildAnnotatedString { }
            actionButtonText.value = inactiveStateBottomButtonText
        }

        else -> {}
    }
}
