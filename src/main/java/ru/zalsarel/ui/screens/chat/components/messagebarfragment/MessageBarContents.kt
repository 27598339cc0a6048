package ru.zalsarel.ui.screens.chat.components.messagebarfragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.CardLoading
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.BaseShapes
import ru.zalsarel.ui.theme.velrefenTypography

/**
 * Shown instead of the input when the client may not write in this request's chat.
 */
@Composable
fun DisabledMessageBarContent() {
    // Fills the bar's width so that centred alignment puts the notice in the middle.
    BaseText(
        text = stringResource(R.string.chat_message_bar_disabled),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = ChatConfigManager.Colors.basicOnBgSecondary,
        textAlignment = TextAlign.Center,
        style = velrefenTypography.bodyMedium,
    )
}

/**
 * Placeholder of the bar while the request is loading.
 */
@Composable
fun LoadingMessageBarContent() {
    // Two 32 dp circles with a 40 dp high rounded block between them. Through weight(1f), the
    // block takes whatever width the circles and the 12 dp gaps leave.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CardLoading(modifier = Modifier.size(32.dp), shape = CircleShape)
        CardLoading(modifier = Modifier.weight(1f).height(40.dp), shape = BaseShapes.large)
        CardLoading(modifier = Modifier.size(32.dp), shape = CircleShape)
    }
}

/**
 * Hint text in the secondary colour and bodyLarge style, with no modifier, so the caller places
 * it.
 */
@Composable
fun MessageBarInputPlaceholder() {
    BaseText(
        text = stringResource(R.string.chat_message_bar_placeholder),
        color = ChatConfigManager.Colors.basicOnBgSecondary,
        style = velrefenTypography.bodyLarge,
    )
}
