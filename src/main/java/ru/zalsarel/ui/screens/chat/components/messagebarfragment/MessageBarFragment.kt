/*
 * Renders the chat message input bar in one of three forms picked from MessageBarFragmentState:
 * loading, disabled, or an editable row with an attach button, a text field and a send button. The
 * state object only chooses the form and whether each button is enabled. The typed text is held
 * locally inside the editable row and reported outward through onMessageChanged. Sending calls the
 * caller's callback first and then clears the local text. Every form sits on the same full-width
 * surface color from ChatConfigManager, and previews show each form under the app theme.
 */
package ru.zalsarel.ui.screens.chat.components.messagebarfragment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.theme.BaseShapes
import ru.zalsarel.ui.theme.ZalsaRelTheme

@Composable
fun MessageBarFragment(
    state: MessageBarFragmentState,
    onAttachClick: () -> Unit,
    onSendClick: () -> Unit,
    onMessageChanged: (String) -> Unit,
) {
    // isLoading is checked before isDisabled, so a state with both flags true shows the loading
    // bar. The button flags only matter when neither flag is set.
    if (state.isLoading) {
        MessageBarLoading()
    } else if (state.isDisabled) {
        MessageBarDisabled()
    } else {
        MessageBarEnabled(
            onAttachClick = onAttachClick,
            onSendClick = onSendClick,
            onMessageChanged = onMessageChanged,
            isAttachButtonEnabled = state.isAttachButtonEnabled,
            isSendButtonEnabled = state.isSendButtonEnabled,
        )
    }
}

@Composable
private fun MessageBarEnabled(
    onAttachClick: () -> Unit,
    onSendClick: () -> Unit,
    onMessageChanged: (String) -> Unit,
    isAttachButtonEnabled: Boolean,
    isSendButtonEnabled: Boolean,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = ChatConfigManager.Colors.chatInputBgPrimary,
    ) {
        // The text is remembered inside this composable, not taken from the state. When the bar
        // switches to loading or disabled and back, this composable leaves composition and the
        // field comes back empty.
        var text by remember { mutableStateOf("") }

        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 4.dp,
                    vertical = 8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MessageBarIcon(
                enabled = isAttachButtonEnabled,
                icon = R.drawable.ic_attachment,
                onClick = onAttachClick,
            )
            // weight(1f) gives the input all the width left after the two fixed 48dp icons.
            MessageBarInput(
                modifier = Modifier.weight(1f),
                text = text,
                onValueChange = {
                    text = it
                    onMessageChanged(it)
                },
            )
            MessageBarIcon(
                enabled = isSendButtonEnabled,
                icon = R.drawable.ic_send_message,
                onClick = {
                    onSendClick()
                    text = ""
                },
            )
        }
    }
}

@Composable
private fun MessageBarIcon(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // The Box is a 48dp circular touch target, clipped so the click ripple stays round. When
    // enabled is false, clickable ignores taps and only the tint below marks the icon as inactive.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(
                enabled = enabled,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "Message bar icon",
            modifier = Modifier.size(24.dp),
            tint = if (enabled) {
                ChatConfigManager.Colors.buttonTertiaryOnBgActive
            } else {
                ChatConfigManager.Colors.buttonTertiaryOnBgDisabled
            },
        )
    }
}

@Composable
private fun MessageBarInput(
    modifier: Modifier = Modifier,
    text: String = "",
    onValueChange: (String) -> Unit,
) {
    // The indicator colors are transparent, which hides the underline so only the rounded
    // BaseShapes.large container shows. The placeholder appears while text is empty.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { MessageBarInputPlaceholder() },
        shape = BaseShapes.large,
        colors = TextFieldDefaults.colors(
            focusedTextColor = ChatConfigManager.Colors.basicOnBgPrimary,
            unfocusedTextColor = ChatConfigManager.Colors.basicOnBgPrimary,
            focusedContainerColor = ChatConfigManager.Colors.chatInputBgSecondary,
            unfocusedContainerColor = ChatConfigManager.Colors.chatInputBgSecondary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
    )
}

@Composable
private fun MessageBarDisabled() {
    // The disabled and loading forms use the same surface color as the editable row, so the bar
    // background does not change between states.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = ChatConfigManager.Colors.chatInputBgPrimary,
    ) {
        DisabledMessageBarContent()
    }
}

@Composable
private fun MessageBarLoading() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = ChatConfigManager.Colors.chatInputBgPrimary,
    ) {
        LoadingMessageBarContent()
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SendMessageBarPreview() {
    ZalsaRelTheme {
        // This preview calls MessageBarEnabled directly with both buttons enabled, so it skips the
        // state-based choice in MessageBarFragment.
        MessageBarEnabled(
            onAttachClick = {},
            onSendClick = {},
            onMessageChanged = {},
            isAttachButtonEnabled = true,
            isSendButtonEnabled = true,
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun DisabledMessageBarPreview() {
    ZalsaRelTheme {
        MessageBarDisabled()
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun MessageBarLoadingPreview() {
    ZalsaRelTheme {
        MessageBarLoading()
    }
}
