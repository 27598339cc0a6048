/*
 * Draws one camera as a clickable preview image with its name laid over the lower-left corner.
 * Taps are reported by camera id, and a preview function renders the card inside the app theme.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun CameraCard(
    state: CameraState,
    onClick: (Long) -> Unit
) {
    // The click handler sits on the Box, so a tap on the image or on the caption passes state.id
    // to onClick.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clickable { onClick(state.id) }
    ) {
        ImageCard(
            imageUrl = state.previewUrl,
            type = ImageCardType.CAMERA_PREVIEW_IMAGE
        )
        // This is drawn after the image, so the caption stacks on top of it, 12 dp in from the
        // bottom-left edge. Long names are cut to two lines with an ellipsis.
        BaseText(
            text = state.name,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(12.dp),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = velrefenTypography.caption.copy(fontWeight = FontWeight.W500),
        )
    }
}

/**
 * Used only for previews. It renders the card inside VelrefenTheme so that colors and typography
 * match the app.
 */
@Composable
@Preview
private fun CameraCardPreview() = VelrefenTheme(content = `ComposableSingletons$CameraCardKt`.`lambda-4`)
