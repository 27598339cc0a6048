/*
 * Renders a full-width information banner: a rounded, tinted row holding an info icon next to a
 * message supplied by the caller, plus a preview with sample text.
 */
package ru.velrefen.modern.ui.screens.meters.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun NextBillingPeriodBanner(
    message: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then full width, the rounded background and 8 dp of
    // inner padding; colors come from the SDK config palette, not the Compose theme.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = VelrefenSdkConfigManager.ColorPalette.statusTintNew, shape = velrefenShapes.medium)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon is fixed at 24 dp and sits 8 dp from the text through spacedBy.
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = "info icon",
            modifier = Modifier.size(24.dp),
            tint = VelrefenSdkConfigManager.ColorPalette.statusPrimaryNew,
        )
        // The message is passed through unchanged, in body2 style with regular W400 weight.
        BaseText(
            text = message,
            style = velrefenTypography.body2,
            fontWeight = FontWeight.W400,
        )
    }
}

@Composable
@Preview
fun PreviewInfoBanner() {
    NextBillingPeriodBanner(
        message = "Период внесения показаний еще не наступил, поэтому внесенные показания будут зачислены за Октябрь 2021.\nОбновить показания можно в любой момент.",
    )
}
