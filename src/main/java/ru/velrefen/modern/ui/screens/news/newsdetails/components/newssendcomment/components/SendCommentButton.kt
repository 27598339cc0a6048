/*
 * Draws the small square send button for a news comment box, with its look chosen from a
 * ButtonState. SendCommentButton hands off to one of two private cards that share size, shape and
 * a white upward arrow. Only the loaded card has a click handler, so a tap while loading does
 * nothing. The gone state draws nothing and takes no space.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Side length in dp for both card variants, so switching between loaded and loading does not shift
 * the layout.
 */
private const val SEND_BUTTON_SIZE = 32

@Composable
fun SendCommentButton(state: ButtonState, onSendClick: () -> Unit) {
    // Gone yields Unit, so nothing is composed; the other two states each draw a card of the same
    // size.
    when (state) {
        is ButtonState.Gone -> Unit
        is ButtonState.Loaded -> SendCommentButtonLoaded(onSendClick)
        is ButtonState.Loading -> SendCommentButtonLoading()
    }
}

@Composable
private fun SendCommentButtonLoaded(onSendClick: () -> Unit) {
    // clickable follows size, so the touch area is the 32 dp card; the active primary colour from
    // the SDK palette marks it as ready to send.
    BaseCard(
        modifier = Modifier
            .size(SEND_BUTTON_SIZE.dp)
            .clickable { onSendClick() },
        shape = velrefenShapes.small,
        colors = CardDefaults.cardColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive
        ),
        content = {
            Icon(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                imageVector = Icons.Rounded.ArrowUpward,
                contentDescription = null,
                tint = Color.White
            )
        }
    )
}

@Composable
private fun SendCommentButtonLoading() {
    // Matches the loaded card but uses the disabled colour and has no clickable modifier, so taps
    // are ignored until the state becomes Loaded.
    BaseCard(
        modifier = Modifier.size(SEND_BUTTON_SIZE.dp),
        shape = velrefenShapes.small,
        colors = CardDefaults.cardColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgDisabled
        ),
        content = {
            Icon(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                imageVector = Icons.Rounded.ArrowUpward,
                contentDescription = null,
                tint = Color.White
            )
        }
    )
}

/**
 * Previews are wrapped in the theme so velrefenShapes and palette colours resolve as at runtime.
 */
@Preview
@Composable
private fun SendCommentButtonLoadingPreview() {
    VelrefenTheme {
        // The empty callback is never called, because the loading card has no click handler.
        SendCommentButton(ButtonState.Loading) {}
    }
}

@Preview
@Composable
private fun SendCommentButtonLoadedPreview() {
    VelrefenTheme {
        // Loaded is built with its default arguments, and the empty callback makes a tap in
        // preview do nothing.
        SendCommentButton(ButtonState.Loaded()) {}
    }
}
