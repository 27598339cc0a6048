/*
 * Draws a full-width status banner whose look depends on a StatusCardType. StatusCard turns the
 * type into three values: a background tint, a primary colour and an icon. The tint fills the
 * card, and the primary colour is used for both the icon and the text. The private previews render
 * each type inside VelrefenTheme in light mode.
 */
package ru.velrefen.modern.ui.components.cards

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The caller's modifier is kept, with fillMaxWidth appended, so the card always spans the
 * available width. The type defaults to SUCCESS.
 */
@Composable
fun StatusCard(
    modifier: Modifier = Modifier,
    text: String,
    type: StatusCardType = StatusCardType.SUCCESS
) {
    // The three when blocks have no else branch, so adding a StatusCardType value stops
    // compilation until each block handles it. This value becomes the card's container colour.
    val statusTint = when (type) {
        StatusCardType.SUCCESS -> VelrefenSdkConfigManager.ColorPalette.statusTintSuccess
        StatusCardType.ALERT -> VelrefenSdkConfigManager.ColorPalette.statusTintAlert
        StatusCardType.PROCESSING -> VelrefenSdkConfigManager.ColorPalette.statusTintProcessing
    }
    // One colour serves both the icon tint and the text colour, so the two always match for a
    // given type.
    val statusPrimary = when (type) {
        StatusCardType.SUCCESS -> VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess
        StatusCardType.ALERT -> VelrefenSdkConfigManager.ColorPalette.statusPrimaryAlert
        StatusCardType.PROCESSING -> VelrefenSdkConfigManager.ColorPalette.statusPrimaryProcessing
    }
    // The drawable is drawn through ColorFilter.tint, so the icon shows in statusPrimary rather
    // than in its own colours.
    val iconResId = when (type) {
        StatusCardType.SUCCESS -> R.drawable.ic_status_meter_green
        StatusCardType.ALERT -> R.drawable.ic_alert
        StatusCardType.PROCESSING -> R.drawable.ic_time
    }

    // Only the container colour is overridden; the other card colours keep their CardDefaults
    // values.
    val colors = CardDefaults.cardColors(containerColor = statusTint)

    BaseCard(
        modifier = modifier.fillMaxWidth(),
        shape = velrefenShapes.small,
        colors = colors
    ) {
        // Top alignment pins the 24dp icon to the first line when the text wraps onto several
        // lines.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = "statusIcon",
                modifier = Modifier
                    .size(24.dp, 24.dp),
                colorFilter = ColorFilter.tint(statusPrimary)
            )
            // The 3dp top padding moves the text down relative to the icon's top edge.
            BaseText(
                text = text,
                modifier = Modifier.padding(top = 3.dp),
                color = statusPrimary,
                style = velrefenTypography.body2
            )
        }
    }
}

/**
 * Each preview wraps StatusCard in VelrefenTheme and is grouped by its status type.
 */
@Preview(group = "SUCCESS message", uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun SuccessMessageOneLinePreview() {
    VelrefenTheme {
        StatusCard(
            text = "Payment details confirm",
            type = StatusCardType.SUCCESS
        )
    }
}

@Preview(group = "ALERT message", uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun AlertMessageOneLinePreview() {
    VelrefenTheme {
        StatusCard(
            text = "Payment details confirm",
            type = StatusCardType.ALERT
        )
    }
}

@Preview(group = "PROCESSING message", uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun HoldMessageOneLinePreview() {
    VelrefenTheme {
        StatusCard(
            text = "Payment details confirm",
            type = StatusCardType.PROCESSING
        )
    }
}

/**
 * Embedded line breaks check the layout when the text spans several lines.
 */
@Preview(group = "SUCCESS message", uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun SuccessMessageSeveralLinePreview() {
    VelrefenTheme {
        StatusCard(
            text = "Payment details confirm\nfdfdfddfdfdfdfdf\ndfdfdf",
            type = StatusCardType.SUCCESS
        )
    }
}
