/*
 * Renders a full-screen placeholder for a user who is not verified. It shows an icon, a centred
 * title, an explanation and one primary button, and a tap on the button is passed to the caller's
 * onClick. Colours come from VelrefenSdkConfigManager.ColorPalette and text styles from
 * velrefenTypography.
 */
package ru.velrefen.modern.ui.components.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun UserNotVerifiedPlaceholder(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so anything it adds wraps outside the fill and padding
    // set here. spacedBy also puts 24dp gaps around the spacers.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // This spacer and the one below both have weight 1f, so they split the leftover height
        // equally. The icon and texts end up midway between the top padding and the button, which
        // stays at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.drawable.ic_profile),
            contentDescription = "profile icon",
            modifier = Modifier.size(100.dp),
            tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgLargeIcons,
        )
        BaseText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.summary_screen_empty_hint_title_not_verified),
            style = velrefenTypography.h2,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            textAlign = TextAlign.Center
        )
        BaseText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.summary_screen_empty_hint_not_verified),
            style = velrefenTypography.body1,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1f))
        // The label comes from a registration string resource, and a tap does nothing but call
        // onClick.
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.registration_no_address_button_accept),
            onClick = onClick
        )
    }
}

/**
 * Shows the placeholder inside VelrefenTheme with a click handler that does nothing.
 */
@Composable
private fun UserNotVerifiedPlaceholderPreview() {
    VelrefenTheme {
        UserNotVerifiedPlaceholder(onClick = {})
    }
}
