/*
 * Draws a small rounded status badge for a camera: a colored dot followed by a caption, both
 * chosen from the current CameraStatusBoxState. Each state maps to a tint color for the card
 * background, a primary color shared by the dot and text, and a string resource. The preview
 * function renders all three states stacked in a column.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun CameraStatusBox(state: CameraStatusBoxState) {
    BaseCard(
        modifier = Modifier
            .height(26.dp),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = when (state) {
                CameraStatusBoxState.Error -> VelrefenSdkConfigManager.ColorPalette.statusTintAlert
                CameraStatusBoxState.Loaded -> VelrefenSdkConfigManager.ColorPalette.statusTintSuccess
                CameraStatusBoxState.Loading -> VelrefenSdkConfigManager.ColorPalette.statusTintHold
            },
        )
    ) {
        // This is computed once and passed to both the dot and the label, so the two always share
        // one color per state.
        val statusPrimaryColor = when (state) {
            CameraStatusBoxState.Error -> VelrefenSdkConfigManager.ColorPalette.statusPrimaryAlert
            CameraStatusBoxState.Loaded -> VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess
            CameraStatusBoxState.Loading -> VelrefenSdkConfigManager.ColorPalette.statusPrimaryHold
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 24dp size includes the horizontal padding, so the content area is 24 − 12 − 8 =
            // 4dp wide and 24dp tall, and the canvas is centered in that area.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .padding(
                        start = 12.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 0.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The radius is fixed at 4dp rather than derived from the canvas size, so the dot
                // is always 8dp across, centered on the canvas.
                Canvas(modifier = Modifier, onDraw = {
                    val radius = 4.dp.toPx()
                    drawCircle(
                        color = statusPrimaryColor,
                        radius = radius,
                        center = Offset(size.width / 2, size.height / 2)
                    )
                })
            }
            BaseText(
                text = when (state) {
                    CameraStatusBoxState.Error -> stringResource(R.string.smart_house_camera_disabled)
                    CameraStatusBoxState.Loaded -> stringResource(R.string.smart_house_camera_active)
                    CameraStatusBoxState.Loading -> stringResource(R.string.smart_house_camera_connecting)
                },
                modifier = Modifier.padding(
                    top = 5.dp,
                    end = 12.dp,
                    bottom = 5.dp
                ),
                color = statusPrimaryColor,
                style = velrefenTypography.caption
            )
        }
    }
}

@Preview
@Composable
private fun CameraStatusBoxPreview() {
    // The theme wrapper lets the BaseCard and BaseText inside the preview pick up theme values.
    VelrefenTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each state is shown once, in the order Loading, Loaded, Error.
            CameraStatusBox(CameraStatusBoxState.Loading)
            CameraStatusBox(CameraStatusBoxState.Loaded)
            CameraStatusBox(CameraStatusBoxState.Error)
        }
    }
}
