/*
 * Shows a modal dialog holding a fixed 160 dp rounded card with a tinted check icon centred above
 * a single text line. Colours come from the SDK colour palette and the shape and type from the
 * theme. Closing is left to the caller through onDismiss.
 */
package ru.velrefen.modern.ui.components.moe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Both defaults apply only when the caller omits them. The text resolves from resources at
 * composition time, and the no-op onDismiss means back presses and outside taps close nothing.
 */
@Composable
fun SuccessIconDialog(
    mainText: String = stringResource(id = R.string.counter_dialog_send_success),
    onDismiss: () -> Unit = {},
) {
    // The dialog stays on screen as long as this call stays in composition, so the caller must
    // stop calling it to hide it.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // Clip comes before background so the fill is cut to the rounded shape; in the other order
        // the corners would paint square.
        Box(
            modifier = Modifier
                .size(160.dp)
                .clip(velrefenShapes.large)
                .background(
                    VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Filling the whole box lets the Column centre the icon and text both ways, which
            // overrides the box's TopStart alignment.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fixing only the width with FillWidth keeps the icon's aspect ratio, so its
                // height follows from the 60 dp width.
                Image(
                    modifier = Modifier
                        .width(60.dp),
                    painter = painterResource(
                        R.drawable.ic_done,
                    ),
                    contentDescription = "dialog icon",
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(
                        VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
                    ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                BaseText(
                    text = mainText,
                    fontWeight = FontWeight.W500,
                    style = velrefenTypography.body1,
                )
            }
        }
    }
}

@Preview
@Composable
private fun SuccessIconDialogPreview() {
    VelrefenTheme {
        // Uses both defaults, so the preview shows the resource text with a no-op dismiss.
        SuccessIconDialog()
    }
}
