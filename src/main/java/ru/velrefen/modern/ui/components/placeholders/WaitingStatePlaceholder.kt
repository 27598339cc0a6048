/*
 * Draws a full-size overlay that dims the screen beneath it with the palette background at 0.8
 * alpha, takes pointer input and requests focus, so the content behind cannot be used while work
 * runs. The centred content depends on stringResId: 0 shows a large bare spinner, and any other id
 * shows a card with a small spinner and the text.
 */
package ru.velrefen.modern.ui.components.placeholders

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.loading.VelrefenInfiniteProgressIndicator
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * stringResId 0 means no label. Any other value goes to stringResource, so it must be a real
 * string resource. The caller's modifier is applied before fillMaxSize, so a given height, such as
 * 150dp in the previews, caps the overlay.
 */
@Composable
fun WaitingStatePlaceholder(
    modifier: Modifier = Modifier,
    @StringRes stringResId: Int = 0,
) {
    // remember keeps one FocusRequester across recompositions, so the effect below requests focus
    // on the same instance that is attached to the Box.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .focusable()
            // Takes the pointer input so the content underneath is not reachable
            .pointerInput(Unit) {},
        contentAlignment = Alignment.Center,
    ) {
        // Keyed on Unit, this runs once when the overlay enters composition, after the
        // focusRequester modifier is attached, and moves focus onto the overlay.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // Declared first, so it draws beneath the indicator. At 0.8 alpha the screen behind still
        // shows faintly.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(VelrefenSdkConfigManager.ColorPalette.background.copy(alpha = 0.8f))
        )
        // With no id the default 0 picks the bare spinner. R.string.cancel in a preview picks the
        // card.
        if (stringResId == 0) {
            ProcessingIndicator()
        } else {
            ProcessingCard(stringResId)
        }
    }
}

@Composable
private fun ProcessingIndicator() {
    // wrapContentSize keeps the card around the 96dp spinner instead of stretching to the overlay.
    BaseCard(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp),
    ) {
        VelrefenInfiniteProgressIndicator(
            size = 96.dp,
        )
    }
}

@Composable
private fun ProcessingCard(@StringRes stringResId: Int) {
    // wrapContentWidth lets the card widen with the text, and the outer 32dp keeps long text off
    // the edges.
    BaseCard(
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 32.dp),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 32.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VelrefenInfiniteProgressIndicator(
                size = 32.dp,
            )
            // Fixed 24dp gap between the 32dp spinner and the text.
            Spacer(modifier = Modifier.width(24.dp))
            BaseText(
                text = stringResource(stringResId),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                textAlign = TextAlign.Start,
                style = velrefenTypography.caption,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WaitingStateCreatingNewRequestPreview() {
    WaitingStatePlaceholder(
        modifier = Modifier.height(150.dp),
        stringResId = R.string.please_wait_create_new_request,
    )
}

@Preview(showBackground = true)
@Composable
fun WaitingStateSendingMeterValuesPreview() {
    WaitingStatePlaceholder(
        modifier = Modifier.height(150.dp),
        stringResId = R.string.please_wait_sending_meter_values,
    )
}

/**
 * Short and long labels check that the card width follows the text.
 */
@Preview(showBackground = true)
@Composable
fun WaitingStateShortTextPreview() {
    WaitingStatePlaceholder(
        modifier = Modifier.height(150.dp),
        stringResId = R.string.cancel,
    )
}

@Preview(showBackground = true)
@Composable
fun WaitingStateLongTextPreview() {
    WaitingStatePlaceholder(
        modifier = Modifier.height(150.dp),
        stringResId = R.string.verification_required,
    )
}

@Preview(showBackground = true)
@Composable
fun WaitingStatePlaceholderWithoutStringResIdPreview() {
    WaitingStatePlaceholder(
        modifier = Modifier.height(150.dp),
    )
}
