/*
 * Renders one chat message as a coloured card holding the text and its time, with an optional
 * small tail square beside it. The ChatBubbleType value picks everything: the card shape, the
 * colours, and whether a tail is drawn and on which side. Colours come from
 * VelrefenSdkConfigManager.ColorPalette each time a bubble composes. The four mapping functions
 * below feed MainChatBubble and Tail, and ChatBubble puts them together in a row.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.textfields.ChatBubbleType.INTERLOCUTOR_REGULAR
import ru.velrefen.modern.ui.components.textfields.ChatBubbleType.INTERLOCUTOR_TAIL
import ru.velrefen.modern.ui.components.textfields.ChatBubbleType.USER_REGULAR
import ru.velrefen.modern.ui.components.textfields.ChatBubbleType.USER_TAIL
import ru.velrefen.modern.ui.theme.ZalsaRelBubbleShapes
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.TextFieldsParameters
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Regular and tail variants differ only here, since each type gets its own corner shape from
 * ZalsaRelBubbleShapes; the colour functions below treat them alike.
 */
private fun setChatBubbleShape(type: ChatBubbleType): Shape {
    return when (type) {
        USER_REGULAR -> ZalsaRelBubbleShapes.UserRegular.roundedCornerShape
        USER_TAIL -> ZalsaRelBubbleShapes.UserBubbleTail.roundedCornerShape
        INTERLOCUTOR_REGULAR -> ZalsaRelBubbleShapes.InterlocutorBubbleRegular.roundedCornerShape
        INTERLOCUTOR_TAIL -> ZalsaRelBubbleShapes.InterlocutorBubbleTail.roundedCornerShape
    }
}

/**
 * User types take the "mine" palette and interlocutor types take the "others" palette; the Card
 * passes this colour down as the content colour, so both texts use it.
 */
private fun setChatBubbleContentColor(type: ChatBubbleType): Color {
    return when (type) {
        USER_REGULAR -> VelrefenSdkConfigManager.ColorPalette.chatMineOnBgPrimary
        USER_TAIL -> VelrefenSdkConfigManager.ColorPalette.chatMineOnBgPrimary
        INTERLOCUTOR_REGULAR -> VelrefenSdkConfigManager.ColorPalette.chatOthersOnBgPrimary
        INTERLOCUTOR_TAIL -> VelrefenSdkConfigManager.ColorPalette.chatOthersOnBgPrimary
    }
}

private fun setChatBubbleBackgroundColor(type: ChatBubbleType): Color {
    return when (type) {
        USER_REGULAR -> VelrefenSdkConfigManager.ColorPalette.chatMineBgPrimary
        USER_TAIL -> VelrefenSdkConfigManager.ColorPalette.chatMineBgPrimary
        INTERLOCUTOR_REGULAR -> VelrefenSdkConfigManager.ColorPalette.chatOthersBgPrimary
        INTERLOCUTOR_TAIL -> VelrefenSdkConfigManager.ColorPalette.chatOthersBgPrimary
    }
}

/**
 * Returns the same colours as setChatBubbleBackgroundColor for every type, so a tail blends into
 * the card beside it.
 */
private fun setTailBackgroundColor(type: ChatBubbleType): Color {
    return when (type) {
        USER_REGULAR -> VelrefenSdkConfigManager.ColorPalette.chatMineBgPrimary
        USER_TAIL -> VelrefenSdkConfigManager.ColorPalette.chatMineBgPrimary
        INTERLOCUTOR_REGULAR -> VelrefenSdkConfigManager.ColorPalette.chatOthersBgPrimary
        INTERLOCUTOR_TAIL -> VelrefenSdkConfigManager.ColorPalette.chatOthersBgPrimary
    }
}

/**
 * Builds the bubble body with no tail; ChatBubble is what adds a tail for the tail types.
 */
@Composable
private fun MainChatBubble(message: String, messageTime: String, type: ChatBubbleType) {
    val shape = setChatBubbleShape(type)
    val contentColor = setChatBubbleContentColor(type)
    val backgroundColor = setChatBubbleBackgroundColor(type)
    Card(
        modifier = Modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    ) {
        // End alignment pushes the time to the right edge under the message, whatever the message
        // width.
        Column(
            horizontalAlignment = Alignment.End, modifier = Modifier,
        ) {
            // widthIn keeps the bubble at least CHAT_BUBBLE_WIDTH wide, so a short message such as
            // "ok" still leaves room for the time.
            Text(
                text = message, modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 4.dp)
                    .widthIn(min = TextFieldsParameters.CHAT_BUBBLE_WIDTH),
                style = velrefenTypography.body1
            )
            // No style is given, so the time uses the default text style, not body1.
            Text(
                text = messageTime, modifier = Modifier
                    .padding(end = 8.dp, top = 2.5.dp, bottom = 3.5.dp)
            )
        }
    }
}

/**
 * Draws an 8 dp square in the bubble's background colour, with the caller's modifier applied
 * before size and background.
 */
@Composable
fun Tail(modifier: Modifier, type: ChatBubbleType) {
    // For an 8 dp canvas the arc's oval runs from -8 to 8 dp on both axes, so it is centred on the
    // canvas's top-left corner; the 0–180 degree sweep fills its lower half.
    Canvas(
        modifier = modifier
            .size(8.dp)
            .background(setTailBackgroundColor(type))
    ) {
        // Half-disc of double size shifted up-left, so only its lower-right part shows inside the canvas
        drawArc(
            color = setTailBackgroundColor(type),
            -0f,
            180f,
            true,
            topLeft = Offset(
                x = -size.width * 1f,
                y = -size.height * 1f
            ),
            Size(size.width * 2f, size.height * 2f)
        )
    }
}

/**
 * Only the modifier is used, by the Tail, and only for the two tail types; the Row and the card do
 * not take it.
 */
@Composable
fun ChatBubble(
    modifier: Modifier,
    message: String,
    messageTime: String,
    type: ChatBubbleType
) {
    // Bottom alignment puts the 8 dp tail level with the bubble's bottom edge.
    Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Start) {
        // An interlocutor tail goes left of the bubble and a user tail goes right of it; the
        // regular types show no tail.
        if (type == INTERLOCUTOR_TAIL) {
            Tail(modifier, type)
        }
        MainChatBubble(message, messageTime, type)
        if (type == USER_TAIL) {
            Tail(modifier, type)
        }
    }
}

/**
 * Shows the tail alone in the user colour.
 */
@Preview(showBackground = true)
@Composable
private fun TailPreview() {
    VelrefenTheme {
        Tail(Modifier, USER_TAIL)
    }
}

/**
 * Shows a user bubble with no tail.
 */
@Preview(showBackground = true)
@Composable
private fun UserRegularPreview() {
    VelrefenTheme {
        MainChatBubble(
            message = "QWERTY",
            messageTime = "12:32",
            type = USER_REGULAR
        )
    }
}

/**
 * Shows a full interlocutor bubble with its tail on the left.
 */
@Preview(showBackground = true)
@Composable
private fun ChatBubblePreview() {
    VelrefenTheme {
        ChatBubble(
            modifier = Modifier,
            message = "QWERTY",
            messageTime = "12:32",
            type = INTERLOCUTOR_TAIL
        )
    }
}
