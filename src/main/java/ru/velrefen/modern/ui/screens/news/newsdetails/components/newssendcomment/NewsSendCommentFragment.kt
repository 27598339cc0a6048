/*
 * Renders the comment-entry area under a news item in one of three forms picked from the state: a
 * fixed-height loading placeholder, an empty card when commenting is unavailable, or an editable
 * field. In the editable form, the visible composable owns the typed text, the focus flag and the
 * measured height. It passes text and focus down to a bordered card wrapping a multi-line text
 * field, and each edit and each focus gain is reported upward through callbacks. A send button is
 * overlaid at the card's bottom end only while the field is focused and non-empty, and pressing it
 * resets the local text and focus before the send callback runs.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment.components.SendCommentButton
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * Minimum height in dp shared by the loading placeholder, the message card and the text field; the
 * unavailable card adds 16 dp to it, giving 56 dp.
 */
private const val SEND_COMMENT_FRAGMENT_HEIGHT_MIN = 40

/**
 * End padding in dp kept inside the card so typed text does not run under the overlaid send
 * button.
 */
private const val BUTTON_END_PADDING = 36

@Composable
fun NewsSendCommentFragment(
    modifier: Modifier = Modifier,
    state: NewsSendCommentFragmentState,
    onValueChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onFocused: () -> Unit,
) {
    // Loading is tested first, so a state that is both loading and unavailable shows the loading
    // placeholder.
    when {
        state.isLoading -> NewsSendCommentFragmentLoading(modifier)

        !state.isAvailable -> NewsSendCommentFragmentUnavailable(modifier)

        else -> NewsSendCommentFragmentVisible(
            state = state.sendButtonState,
            placeholder = stringResource(R.string.advert_add_comment),
            updateComment = onValueChange,
            sendComment = onSendClick,
            onFocused = onFocused,
            modifier = modifier,
        )
    }
}

@Composable
private fun NewsSendCommentFragmentVisible(
    modifier: Modifier = Modifier,
    state: ButtonState,
    placeholder: String,
    updateComment: (String) -> Unit,
    sendComment: () -> Unit,
    onFocused: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // Starts at 0 dp and only gets a real value after the card's first size callback, so the
    // button overlay has no height until the card has been measured.
    var height by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // The comment text lives only here; nothing passed in sets it, and the parent learns of it
        // solely through updateComment.
        var text by remember { mutableStateOf("") }

        // The size callback converts the card's pixel height to dp with the current density, for
        // example 120 px at density 3 becomes 40 dp, so the overlay box below can match the card
        // exactly.
        NewsMessageField(
            text = text,
            focused = focused,
            placeholder = placeholder,
            focusRequester = focusRequester,
            onFocusChanged = { focused = it },
            onSizeChanged = { height = with(density) { it.height.toDp() } },
            onValueChange = { text = it; updateComment(text) },
            onFocused = onFocused,
        )

        // Emptying the text or losing focus removes the send button from composition.
        if (focused && text.isNotEmpty()) {

            // Given the card's measured height and BottomEnd alignment, this box places the button
            // at the card's lower-right corner, inset 8 dp, over the area kept free by
            // BUTTON_END_PADDING.
            Box(
                modifier = Modifier
                    .height(height)
                    .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.BottomEnd,
            ) {
                // Text and focus are cleared before sendComment runs, which also hides this
                // button; updateComment is not called with the empty text, so the parent's last
                // reported value is still the typed comment when sendComment fires.
                SendCommentButton(state) {
                    text = ""
                    focusManager.clearFocus()
                    sendComment()
                }
            }

        }
    }
}

@Composable
private fun NewsSendCommentFragmentLoading(modifier: Modifier = Modifier) {
    // Loading form is a CardLoading fixed at the 40 dp minimum height.
    CardLoading(modifier.height(SEND_COMMENT_FRAGMENT_HEIGHT_MIN.dp))
}

@Composable
private fun NewsSendCommentFragmentUnavailable(modifier: Modifier = Modifier) {
    // The card has no content, so the unavailable form is just a colored 56 dp block with no
    // input.
    Card(
        modifier = modifier.height(SEND_COMMENT_FRAGMENT_HEIGHT_MIN.dp + 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = ColorPalette.chatInputBgPrimary
        ),
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
    }

}

@Composable
private fun NewsMessageField(
    text: String,
    focused: Boolean,
    placeholder: String,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    onSizeChanged: (size: IntSize) -> Unit,
    onValueChange: (String) -> Unit,
    onFocused: () -> Unit,
) {

    // Remembered per callback pair so the same lambda instance is reused across recompositions;
    // the focus flag is always updated first, and onFocused fires only when focus is gained, not
    // when it is lost.
    val focusChangedListener = remember(onFocusChanged, onFocused) {
        { newFocused: Boolean ->
            onFocusChanged(newFocused)
            if (newFocused) onFocused()
        }
    }

    // Keyed on onValueChange so a new lambda is built only when the callback itself changes.
    val valueChangeListener = remember(onValueChange) {
        { newText: String -> onValueChange(newText) }
    }

    // Tapping anywhere on the card, not just the text, requests focus for the field without a
    // ripple; the 2 dp border switches to the accent color while focused.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = SEND_COMMENT_FRAGMENT_HEIGHT_MIN.dp)
            .onSizeChanged(onSizeChanged)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = focusRequester::requestFocus,
            ),
        shape = velrefenShapes.medium,
        colors = VelrefenM3Colors.cardColors(),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(
            width = 2.dp,
            color = if (focused) ColorPalette.basicBgAccent else ColorPalette.basicBgForeground,
        ),
    ) {
        SendCommentTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = BUTTON_END_PADDING.dp),
            text = text,
            placeholder = placeholder,
            focusRequester = focusRequester,
            onFocusChanged = focusChangedListener,
            onValueChange = valueChangeListener,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SendCommentTextField(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
) {
    // One interaction source is shared by BasicTextField and the DecorationBox so the decoration
    // reacts to the field's own focus and press events.
    val interactionSource = remember { MutableInteractionSource() }
    // Empty text is drawn in the secondary color and any typed text in the primary color.
    val textColor = when {
        text.isEmpty() -> ColorPalette.basicOnBgSecondary
        else -> ColorPalette.basicOnBgPrimary
    }
    val textStyle = velrefenTypography.body1.merge(TextStyle(color = textColor))
    // Set from each text layout result and read by the decoration's padding, so padding follows
    // the current number of rendered lines.
    var lineCount by remember { mutableIntStateOf(1) }

    // Keyed on text, so whenever the parent passes a different string the value is rebuilt, with
    // the selection at the end, for example "abc" gives 3..3, and an empty string gives
    // TextRange.Zero.
    var textFieldValue by remember(text) {
        mutableStateOf(
            TextFieldValue(
                text = text,
                selection = when {
                    text.isEmpty() -> TextRange.Zero
                    else -> TextRange(
                        start = text.length,
                        end = text.length,
                    )
                },
            )
        )
    }

    // Each edit stores the new string locally and then forwards it; the chain up to
    // NewsSendCommentFragmentVisible updates its text, which comes back here as a new key for the
    // remembered value.
    BasicTextField(
        value = textFieldValue.text,
        onValueChange = { newText ->
            textFieldValue = TextFieldValue(
                text = newText,
                selection = when {
                    newText.isEmpty() -> TextRange.Zero
                    else -> TextRange(
                        start = text.length,
                        end = text.length,
                    )
                },
            )
            onValueChange(newText)
        },
        decorationBox = { innerTextField ->

            TextFieldDefaults.DecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = { Text(text = placeholder) },
                shape = TextFieldDefaults.shape,
                colors = VelrefenM3Colors.textFieldColors(),
                // Vertical padding is dropped once the field reaches its line limit
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = if (lineCount < 5) 8.dp else 0.dp,
                ),
            )
        },
        modifier = modifier
            .focusable()
            .focusRequester(focusRequester)
            .onFocusChanged { onFocusChanged(it.isFocused) }
            .width(IntrinsicSize.Min)
            .heightIn(min = SEND_COMMENT_FRAGMENT_HEIGHT_MIN.dp),
        cursorBrush = SolidColor(VelrefenM3Colors.textFieldColors().cursorColor),
        maxLines = 5,
        textStyle = textStyle,
        interactionSource = interactionSource,
        onTextLayout = { result -> lineCount = result.lineCount },
        singleLine = false,
    )

}

/**
 * Preview of the editable form with a Loaded button; because the text starts empty, only the
 * placeholder shows and the send button stays hidden.
 */
@PreviewLightDark
@Composable
private fun NewsSendMessageFragmentLoadedPreview() {
    VelrefenTheme {
        NewsSendCommentFragmentVisible(
            state = ButtonState.Loaded(),
            placeholder = "Hello world!",
            updateComment = {},
            sendComment = {},
            onFocused = {},
        )
    }
}

/**
 * Preview of the 40 dp loading placeholder.
 */
@PreviewLightDark
@Composable
private fun NewsSendMessageFragmentLoadingPreview() {
    VelrefenTheme {
        NewsSendCommentFragmentLoading()
    }
}

/**
 * Preview of the empty card shown when commenting is unavailable.
 */
@PreviewLightDark
@Composable
private fun NewsSendMessageFragmentCommentsUnavailablePreview() {
    VelrefenTheme {
        NewsSendCommentFragmentUnavailable()
    }
}
