/*
 * Draws a small alert-coloured badge holding a count, capped so that it stays short.
 */
package ru.zalsarel.ui.components.badges

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.velrefenTypography

/**
 * Alert badge with a count; more than 99 shows "99+".
 */
@Composable
fun BadgeCounter(
    count: Long,
    modifier: Modifier = Modifier,
) {
    Badge(
        modifier = modifier,
        containerColor = ChatConfigManager.Colors.basicOnBgAlert,
    ) {
        // Counts above 99 collapse: 100 or 5000 show "99+", 99 shows "99"; zero and negative
        // counts print as they are.
        BaseText(
            text = if (count > 99) "99+" else count.toString(),
            color = ChatConfigManager.Colors.basicOnBgOnAccent,
            style = velrefenTypography.labelSmall,
        )
    }
}
