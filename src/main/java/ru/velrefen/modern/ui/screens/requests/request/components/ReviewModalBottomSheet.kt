/*
 * Renders a review bottom sheet where the user picks a rating, writes a comment and taps a send
 * button. ReviewModalBottomSheet composes the sheet only while state.isShown is true and hands the
 * rating state to ReviewFragment, which stacks the rating widget above ReviewTextFragment. The
 * parent owns all state: rating taps, text edits, send and dismiss leave through callbacks, and
 * the sheet shows whatever new ReviewModalBottomSheetState comes back. ReviewTextFragment keeps
 * its own copy of the comment so typed text appears at once.
 */
package ru.velrefen.modern.ui.screens.requests.request.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonBase
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragment
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragmentState
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewModalBottomSheet(
    modifier: Modifier = Modifier,
    state: ReviewModalBottomSheetState,
    onRateClick: (Int) -> Unit,
    onTextChanged: (String) -> Unit,
    onSendReviewButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Setting skipPartiallyExpanded to true makes the sheet open straight to full height, with no
    // half-expanded stop. The state is remembered above the isShown check, so the same object is
    // kept while the sheet is hidden and shown again.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet is composed only while this flag is true, so closing it depends on the parent
    // clearing isShown when onDismiss is called.
    if (state.isShown) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgEmphasis
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.request_review_title),
                    style = velrefenTypography.h2
                )
                ReviewFragment(
                    state = state.rateInfoFragmentState,
                    onRateClick = onRateClick,
                    onTextChanged = { onTextChanged(it) }
                )
                // The button's label and enabled flag both come from reviewButtonState, so whether
                // sending is allowed is decided by the parent.
                ButtonBase(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.reviewButtonState,
                    buttonHeight = ButtonHeight.MEDIUM,
                    onClick = onSendReviewButtonClick
                )
            }
            // This spacer sits outside the padded Column, so it adds a 32dp gap below all the
            // content at the bottom of the sheet.
            Spacer(modifier = Modifier.height(32.dp))
        }


    }
}

/**
 * The rating widget and the comment field share one RateInfoFragmentState; the field's initial
 * text is its rateComment.
 */
@Composable
internal fun ReviewFragment(
    state: RateInfoFragmentState,
    onRateClick: (Int) -> Unit,
    onTextChanged: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RateInfoFragment(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            onRateClick = onRateClick
        )
        ReviewTextFragment(
            modifier = Modifier.fillMaxWidth(),
            text = state.rateComment,
            onTextChanged = onTextChanged
        )
    }
}

@Composable
private fun ReviewTextFragment(
    modifier: Modifier,
    text: String,
    onTextChanged: (String) -> Unit
) {
    // Local copy of the text, reset whenever the incoming text changes
    var reviewText by remember(text) { mutableStateOf(text) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BaseText(
            text = stringResource(id = R.string.request_comment),
            style = velrefenTypography.body1.copy(fontWeight = FontWeight.W600)
        )

        // The local copy is updated before the parent is notified, so each keystroke shows without
        // waiting for new state. For example, after typing "b" into "a", the field shows "ab"; if
        // the parent then passes "ab" back, the remember key changes and the copy restarts from
        // "ab".
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = reviewText,
            onValueChange = {
                reviewText = it
                onTextChanged(it)
            }
        )
    }
}

/**
 * The preview opens the sheet with a rating of 5, the comment "123456" and a disabled send button.
 */
@Preview
@Composable
private fun ReviewFragmentPreview() {
    VelrefenTheme {
        ReviewModalBottomSheet(
            state = ReviewModalBottomSheetState(
                isShown = true,
                rateInfoFragmentState = RateInfoFragmentState(
                    rateValue = 5,
                    rateComment = "123456",
                ),
                reviewButtonState = ButtonState.Loaded(
                    text = UiText.StringResource(R.string.request_public_review),
                    enabled = false
                )
            ),
            onRateClick = { _ -> },
            onTextChanged = { _ -> },
            onSendReviewButtonClick = {},
            onDismiss = {}
        )
    }
}
