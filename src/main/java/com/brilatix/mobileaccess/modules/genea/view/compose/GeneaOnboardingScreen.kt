/*
 * Shows an onboarding screen with a circular key cell, a title and description pair, an optional
 * info panel, an action button and a bottom alert, and picks every text from the phase held in
 * state. The caller owns most of the MutableState parameters. This composable reads them while
 * composing and writes back into state, isAnimationPlaying and the cell states it builds. The
 * layout is declared first, and then a when over state.value assigns the texts for the current
 * phase. PROCESSING moves on to COMPLETE or INACTIVE according to cardState, and COMPLETE calls
 * onViewCardClick after five seconds.
 */
package com.brilatix.mobileaccess.modules.genea.view.compose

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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.brilatix.listui.theme.buttonCornerRadius
import com.brilatix.listui.theme.circleCardAspectRatio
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
import com.brilatix.listui.ui.InfoPanelComponentCell
import com.brilatix.listui.ui.InfoPanelComponentCellState
import com.brilatix.listui.ui.ContentTextPairComponentCell
import com.brilatix.listui.utils.alphaVisibility
import com.brilatix.macmanager.entities.CardState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * The normal texts feed SKELETON and NORMAL, the generating texts feed PROCESSING, and the
 * complete texts feed COMPLETE, all through the when block at the end.
 */
@Composable
fun GeneaOnboardingScreen(
    modifier: Modifier = Modifier,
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
    shouldDisplayBottomAlert: MutableState<Boolean>,
    cardState: MutableState<CardState> = mutableStateOf(CardState.NONE),
    alertStrings: MutableState<List<String>?>,
    alertIcon: MutableState<Int?>,
    buttonColor: MutableState<Color>,
    isLoading: MutableState<Boolean>,
    isAnimationPlaying: MutableState<Boolean>,
    onToolbarBackClick: () -> Unit,
    onViewCardClick: () -> Unit,
    onContactSupportClick: (AnnotatedString.Range<String>) -> Unit,
    activateDigitalClick: () -> Unit,
    onDismissAlert: () -> Unit,
    onAlertButtonClick: () -> Unit,
    onTextLinkClick: () -> Unit
) {
    // rememberSaveable seeds the title and button text from the parameters only on first
    // composition and keeps them across configuration changes; after that only the when block
    // changes them.
    val screenTitle = rememberSaveable {
        mutableStateOf(defaultScreenTitle)
    }
    val actionButtonText = rememberSaveable {
        mutableStateOf(normalStateBottomButtonText)
    }

    // Coroutines launched in this scope are cancelled when this composable leaves composition, not
    // when a when branch stops being taken.
    val scope = rememberCoroutineScope()
    // job is a plain local that is reset to null on every recomposition, whereas viewCardJob is
    // remembered across recompositions.
    var job: Job? = null
    var viewCardJob: Job? by remember { mutableStateOf(null) }

    // Both cell states are built again on each composition pass from the normal-state texts, and
    // the when block below then overwrites their text for the current phase.
    val infoPanelState = InfoPanelComponentCellState.newInstance(
        isLoading = isLoading,
        text = buildAnnotatedString {
            append(normalStateBottomWarningText)
        }
    )

    val contentTextPairState = ContentTextPairComponentCellState.newInstance(
        isLoading = isLoading,
        title = normalStateTextPairTopText,
        description = normalStateTextPairBottomText
    )

    // Index 0 is the title, 1 the message and 2 the button text; a non-null list needs at least
    // three entries, since get throws on a shorter one, and a null list gives the string "null"
    // because null.toString() returns it.
    val alertState = BottomAlertViewState.newInstance(
        visible = shouldDisplayBottomAlert.value,
        image = R.drawable.ic_bottom_alert_view_error,
        title = alertStrings.value?.get(0).toString(),
        message = buildAnnotatedString {
            append(
                alertStrings.value?.get(1).toString()
            )
        },
        buttonText = alertStrings.value?.get(2).toString()
    ).apply {
        // The apply block writes every field again from the current alert parameters; the icon
        // comes only from here, so a null alertIcon leaves the error drawable.
        visible.value = shouldDisplayBottomAlert.value
        title.value = alertStrings.value?.get(0).toString()
        message.value = buildAnnotatedString {
            append(
                alertStrings.value?.get(1).toString()
            )
        }
        buttonText.value = alertStrings.value?.get(2).toString()
        image.value = alertIcon.value ?: R.drawable.ic_bottom_alert_view_error
    }

    // isLoading is passed as the page flag, and the same state drives the shimmer on the cells and
    // the button.
    ComponentPageViewController(
        modifier = Modifier.fillMaxSize(),
        flagState = isLoading,
        navigationIcon = {},
        titleState = screenTitle,
        toolbarOnClick = onToolbarBackClick,
        centerContent = {
            CircleKeyComponentCell(
                modifier =
                    Modifier.fillMaxWidth()
                        .aspectRatio(circleCardAspectRatio)
                        .padding(
                            horizontal = spacing32,
                            vertical = spacing16
                        ),
                cellState = state,
                playing = isAnimationPlaying,
            )

            Spacer(modifier = Modifier.height(spacing12))

            ContentTextPairComponentCell(
                state = contentTextPairState
            )
            BottomAlertView(
                state = alertState,
                onDismiss = { onDismissAlert() },
                onActionButtonClick = { onAlertButtonClick() },
                onLinkClick = { onTextLinkClick() }
            )
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        header = {
            if (infoPanelState.text.value.isNotBlank()) {
                // The panel is drawn only for non-blank text, so in PROCESSING it stays hidden
                // until the effect below sets the generating warning.
                InfoPanelComponentCell(
                    state = infoPanelState,
                    onLinkClick = { offset ->
                        if (state.value == CircleKeyComponentCellState.NORMAL) {
                            // Link taps reach onContactSupportClick only in NORMAL; in every other
                            // phase they are ignored.
                            onContactSupportClick(offset)
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(spacing16))
            if (mutableListOf(
                    CircleKeyComponentCellState.NORMAL,
                    CircleKeyComponentCellState.COMPLETE,
                    CircleKeyComponentCellState.SKELETON
                ).contains(state.value)
            ) {
                // The button appears for NORMAL, COMPLETE and SKELETON and is left out for
                // PROCESSING and INACTIVE; for example, state PROCESSING skips this whole block.
                Spacer(modifier = Modifier.height(spacing16))
                // onClick calls activateDigitalClick in every phase where the button shows,
                // COMPLETE included; while isLoading is true the button is shimmered and made
                // invisible by alphaVisibility.
                Button(
                    onClick = {
                        activateDigitalClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .shimmer(
                            isLoading.value,
                            RoundedCornerShape(shimmerCornerRadius)
                        )
                        .alphaVisibility(!isLoading.value),
                    shape = RoundedCornerShape(buttonCornerRadius),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = buttonColor.value
                    )
                ) {
                    // The label is whatever the when block last stored in actionButtonText for the
                    // phase.
                    Text(
                        text = actionButtonText.value,
                        modifier = Modifier.padding(
                            start = spacing16,
                            top = spacing8,
                            end = spacing16,
                            bottom = spacing8
                        ),
                        fontSize = TextSize16,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontFamily,
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        lineHeight = textSize22
                    )
                }
            }
        }
    )

    // This block runs after the layout in the same pass; its writes to snapshot state trigger
    // another recomposition, which writes the same values again and so settles.
    when (state.value) {
        CircleKeyComponentCellState.SKELETON -> {
            screenTitle.value = defaultScreenTitle
            contentTextPairState.title.value = normalStateTextPairTopText
            contentTextPairState.description.value = normalStateTextPairBottomText
            infoPanelState.text.value = normalStateBottomWarningText
            actionButtonText.value = normalStateBottomButtonText
            // SKELETON plays the key animation, while NORMAL below stops it.
            isAnimationPlaying.value = true
        }

        CircleKeyComponentCellState.NORMAL -> {
            screenTitle.value = defaultScreenTitle
            contentTextPairState.title.value = normalStateTextPairTopText
            contentTextPairState.description.value = normalStateTextPairBottomText
            infoPanelState.text.value = buildAnnotatedString {
                append(normalStateBottomWarningText)
            }
            actionButtonText.value = normalStateBottomButtonText
            isAnimationPlaying.value = false
        }

        CircleKeyComponentCellState.PROCESSING -> {
            // PROCESSING clears the title and button text, and the button is already hidden by the
            // header check.
            screenTitle.value = ""
            contentTextPairState.title.value = generatingStateTextPairTopText
            contentTextPairState.description.value = generatingStateTextPairBottomText
            // The empty text hides the info panel until the effect below fills it.
            infoPanelState.text.value = buildAnnotatedString { }
            actionButtonText.value = ""
            // LaunchedEffect(Unit) runs once for as long as this branch stays in composition; it
            // launches into the screen scope and keeps the Job in job.
            LaunchedEffect(Unit) {
                job =
                    scope.launch {
                        infoPanelState.text.value = generatingStateBottomWarningText
                    }
            }
            // With cardState ACTIVE, state becomes COMPLETE and the next recomposition enters the
            // COMPLETE branch; with INACTIVE it enters a branch that writes nothing, so the saved
            // title and button text stay empty and the cell states keep the normal texts they were
            // built with.
            if (cardState.value == CardState.ACTIVE) {
                state.value = CircleKeyComponentCellState.COMPLETE
            }
            if (cardState.value == CardState.INACTIVE) {
                state.value = CircleKeyComponentCellState.INACTIVE
            }
        }

        CircleKeyComponentCellState.COMPLETE -> {
            // job is null here on this pass because it is a fresh local, so this cancel acts only
            // on a job assigned earlier in the same pass.
            job?.cancel()
            screenTitle.value = ""
            contentTextPairState.title.value = completeStateTextPairTopText
            contentTextPairState.description.value = completeStateTextPairBottomText
            actionButtonText.value = completeStateBottomButtonText
            // The effect runs once when COMPLETE enters composition: it cancels any earlier
            // viewCardJob and then, five seconds later, calls onViewCardClick. Because the
            // coroutine runs in the screen scope, leaving the COMPLETE branch does not cancel it;
            // only leaving the screen does.
            LaunchedEffect(Unit) {
                viewCardJob?.cancel()
                viewCardJob =
                    scope.launch {
                        delay(5.seconds)
                        onViewCardClick()
                    }
            }
        }

        // INACTIVE writes nothing, so every value keeps what the PROCESSING pass or the newly
        // built states left.
        CircleKeyComponentCellState.INACTIVE -> Unit

        else -> {
            /*no-op*/
        }
    }
}
