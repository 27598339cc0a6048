/*
 * Draws a date label centred across the full width, with an 8 dp spacer above and below, and a
 * preview of it inside the app theme.
 */
package ru.zalsarel.ui.components.chatitems.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.ZalsaRelTheme
import ru.zalsarel.ui.theme.velrefenTypography
import ru.zalsarel.utils.UiText
import ru.zalsarel.utils.uiText

@Composable
fun ChatDate(text: UiText?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together, the two spacers put 16 dp of vertical space around the label.
        Spacer(modifier = Modifier.height(8.dp))

        BaseText(
            text = text?.asString(LocalContext.current) ?: "",
            color = ChatConfigManager.Colors.basicOnBgSecondary,
            style = velrefenTypography.bodySmall
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Preview
@Composable
private fun CharDatePreview() {
    // The preview shows ChatDate in the app theme with a fixed sample label.
    ZalsaRelTheme {
        ChatDate(text = "Сегодня".uiText())
    }
}
