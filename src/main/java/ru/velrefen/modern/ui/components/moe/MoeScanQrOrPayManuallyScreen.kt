/*
 * Draws a full-screen, horizontally centered prompt that lets the user either scan a QR code or
 * enter the details by hand. It shows an icon, a title and an explanatory text, then two
 * full-width buttons. Taps are forwarded to an optional verification listener. The screen keeps no
 * state of its own, so every action depends on the listener the caller supplies. Without a
 * listener, the buttons still render but do nothing.
 */
package ru.velrefen.modern.ui.components.moe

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.VerificationWidgetViewHolder
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
fun MoeScanQrOrPayManuallyScreen(modifier: Modifier = Modifier, listener: VerificationWidgetViewHolder.VerificationWidgetListener? = null) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // This spacer and the one below the text both have weight 1f, so they split any leftover
        // height equally. That centers the icon and text in the free space and pushes the buttons
        // to the bottom. spacedBy(16.dp) still puts 16dp between every pair of children, spacers
        // included.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            modifier = Modifier.size(100.dp),
            painter = painterResource(id = R.drawable.ic_qr_scan_screen),
            contentDescription = "profile icon",
            tint = ColorPalette.basicOnBgLargeIcons
        )
        // The extra top padding of 8dp adds to the column's 16dp spacing, so the title sits 24dp
        // below the icon.
        BaseText(
            text = stringResource(id = R.string.counter_screen_moe_pay_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            style = velrefenTypography.h3,
            textAlign = TextAlign.Center,
            color = ColorPalette.basicOnBgPrimary
        )
        BaseText(
            text = stringResource(id = R.string.counter_screen_moe_pay_text),
            modifier = Modifier.fillMaxWidth(),
            style = velrefenTypography.body1,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            color = ColorPalette.basicOnBgSecondary
        )
        Spacer(modifier = Modifier.weight(1f))
        // The listener is called through a safe call, so a null listener makes this tap a no-op
        // instead of a crash.
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.qr_button),
            onClick = { listener?.onScanClicked() },
        )
        ButtonSecondary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.qr_hand_input),
            onClick = { listener?.onManualClicked() },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MoeScanQrOrPayManuallyScreenPreview() {
    VelrefenTheme {
        // The preview passes no listener, so both buttons are drawn but ignore taps.
        MoeScanQrOrPayManuallyScreen()
    }
}
