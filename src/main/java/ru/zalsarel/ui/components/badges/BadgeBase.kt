/*
 * Draws a 16 dp circular badge in the configured alert colour inside a centred box, with optional
 * caller content above it.
 */
package ru.zalsarel.ui.components.badges

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.zalsarel.core.ChatConfigManager

@Composable
fun BadgeBase(
    modifier: Modifier = Modifier,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    // The caller's modifier is applied to both the box and the badge.
    Box(
        modifier = modifier.size(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The badge adds its own 16 dp size and circle clip.
        Badge(
            modifier = modifier
                .size(16.dp)
                .clip(CircleShape),
            containerColor = ChatConfigManager.Colors.basicOnBgAlert,
            content = `ComposableSingletons$BadgeBaseKt`.lambda_1,
        )

        // Runs last in BoxScope, so it draws over the badge; null leaves the badge alone.
        content?.invoke(this)
    }
}
