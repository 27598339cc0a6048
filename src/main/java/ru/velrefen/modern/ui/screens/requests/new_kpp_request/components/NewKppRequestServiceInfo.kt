/*
 * Renders a fixed-width, left-aligned block for a service: a bold localized label, the service
 * name, then its validity period in a smaller secondary-colored line. The three texts are stacked
 * top-down with 8dp gaps, and the public composable takes plain preformatted strings, so callers
 * supply any date formatting.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun NewKppRequestServiceInfo(serviceName: String, validityStart: String, validityFinish: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.service_label),
            fontWeight = FontWeight.W600,
            style = velrefenTypography.body1
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = serviceName,
            style = velrefenTypography.body1
        )

        Spacer(Modifier.height(8.dp))

        // The period is joined with " - ", so start "A" and finish "B" show "A - B"; if both are
        // empty, the line shows just " - ".
        Text(
            text = "$validityStart - $validityFinish",
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.body2
        )
    }
}

/**
 * Both previews share one group, so the same sample renders in light and dark mode.
 */
@Preview(
    name = "Day mode",
    group = "Change day mode",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true
)
@Preview(
    name = "Night mode",
    group = "Change day mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
private fun NewKppRequestServiceInfo() {
    VelrefenTheme {
        NewKppRequestServiceInfo("Пропуск", "Дата 12.12.2021", "Дата 14.12.2021")
    }
}
