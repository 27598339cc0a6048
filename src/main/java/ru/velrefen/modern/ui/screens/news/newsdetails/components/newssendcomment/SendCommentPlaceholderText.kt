/*
 * Draws the placeholder for the comment field at full width, using the SDK palette's secondary
 * on-background color and body1 typography.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
private fun SendCommentPlaceholderText(placeholder: String) {
    // An empty placeholder emits no composable at all, so an empty string adds nothing to the
    // layout.
    if (placeholder.isNotEmpty()) {
        BaseText(
            text = placeholder,
            modifier = Modifier.fillMaxWidth(),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.body1
        )
    }
}
