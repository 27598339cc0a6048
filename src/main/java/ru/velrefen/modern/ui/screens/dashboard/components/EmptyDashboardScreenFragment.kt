/*
 * Renders a placeholder for an empty dashboard: an icon tinted from the SDK color palette above a
 * centered h2 message. The pair sits in a column inside a full-width box, and a design-time
 * preview shows it inside the app theme.
 */
package ru.velrefen.modern.ui.screens.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun EmptyDashboardScreenFragment(modifier: Modifier = Modifier) {
    // The box fills the width and centers the column, while any height has to come from the
    // caller's modifier.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // spacedBy puts 24dp between each neighboring pair, spacers included, so the four children
        // get three gaps, 72dp in all.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the last one split the leftover height equally, which centers the
            // icon and text vertically when the height is bounded.
            Spacer(Modifier.weight(1f))

            // The tint is read from the SDK configuration manager, not from the theme.
            Icon(
                painter = painterResource(id = R.drawable.ic_empty_dashboard_screen),
                contentDescription = "ic_empty_dashboard_screen",
                tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgLargeIcons
            )

            Text(
                text = stringResource(id = R.string.actual_adverts_and_services_empty_message),
                textAlign = TextAlign.Center,
                style = velrefenTypography.h2
            )

            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * This preview renders the placeholder with its default modifier inside the app theme.
 */
@Preview
@Composable
private fun EmptyDashboardScreenFragmentPreview() {
    VelrefenTheme {
        EmptyDashboardScreenFragment()
    }
}
