/*
 * Draws a debt warning banner: a row with an alert icon and the debtor message, with a full-width
 * pay button below it. A tap on the button goes straight to the caller's onPayClicked callback.
 * The composable holds no state of its own, so showing or hiding it, and handling payment, is up
 * to the caller. A private preview renders it inside VelrefenTheme with a no-op callback.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.debt_info

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.VelrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Icon edge length in dp. With its 18 dp top padding, the icon box spans from 18 to 44 dp below
 * the top of the row.
 */
private const val IMAGE_SIZE = 26

/**
 * Shows the debtor message unconditionally, so the caller decides whether to display it. Colours
 * come from VelrefenSdkConfigManager.ColorPalette rather than the Material theme.
 */
@Composable
fun DebtInfoFragment(modifier: Modifier = Modifier, onPayClicked: () -> Unit) {
    // The caller's modifier comes first in the chain, so full width and the alert background are
    // added after anything the caller sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(VelrefenSdkConfigManager.ColorPalette.statusTintAlert),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // align(Alignment.Top) overrides the row's CenterVertically for the icon alone. If the
            // message wraps, the icon stays by its first lines instead of being centred.
            Image(
                painter = painterResource(R.drawable.ic_alert),
                contentDescription = "alert",
                modifier = Modifier
                    .padding(start = 18.dp, top = 18.dp, end = 10.dp)
                    .size(IMAGE_SIZE.dp)
                    .align(Alignment.Top)
            )
            // In Compose, the explicit fontSize and fontWeight take precedence over the same
            // values in body1. The 20 dp top padding is set against the icon's 18 dp.
            Text(
                text = stringResource(R.string.message_service_for_debtor),
                modifier = Modifier.padding(top = 20.dp),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                style = VelrefenTypography.body1,
            )
        }
        // Each tap calls onPayClicked again, because nothing here disables the button or ignores
        // repeat taps.
        Button(
            onClick = onPayClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive
            ),
            contentPadding = PaddingValues(5.dp)
        ) {
            // The 12 dp vertical padding adds to the button's 5 dp contentPadding, so the label
            // sits 17 dp from the button's top and bottom edges.
            Text(
                text = stringResource(R.string.feature_pay),
                color = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(vertical = 12.dp),
                style = VelrefenTypography.body2,
            )
        }
    }
}

@Preview
@Composable
private fun DebtInfoSuccessPreview() {
    VelrefenTheme {
        DebtInfoFragment(onPayClicked = {})
    }
}
