/*
 * Shows a centred placeholder when a services search finds nothing: an icon, a bold headline and a
 * secondary line of explanation. Colours come from the SDK colour palette and text styles from the
 * app typography.
 */
package ru.velrefen.modern.ui.screens.services.components.services_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun EmptySearchResult() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the equal-weight spacer at the bottom split the free space, so the
        // content sits in the vertical middle of the column. Because of this, the top arrangement
        // has no visible effect.
        Spacer(modifier = Modifier.weight(1f))
        // Drawn as a fixed 104 by 104 dp icon tinted from the palette, with 18 dp of padding above
        // it and 26 dp below.
        Icon(
            painter = painterResource(id = R.drawable.ic_upset_smile),
            contentDescription = "upsetSmile",
            modifier = Modifier
                .padding(top = 18.dp, bottom = 26.dp)
                .width(104.dp)
                .height(104.dp),
            tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgLargeIcons,
        )
        // The headline uses the h2 style with its weight forced to bold. It and the line below are
        // centre-aligned, so text that wraps stays centred.
        Text(
            text = stringResource(id = R.string.services_empty_message),
            modifier = Modifier
                .padding(bottom = 16.dp),
            style = velrefenTypography.h2.copy(
                fontWeight = FontWeight.Bold,
            ),
            textAlign = TextAlign.Center,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        )
        Text(
            text = stringResource(id = R.string.services_empty_extra_message),
            modifier = Modifier
                .padding(bottom = 16.dp),
            style = velrefenTypography.body1,
            textAlign = TextAlign.Center,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
