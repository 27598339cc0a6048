/*
 * Renders the QR scanner screen without holding any state of its own: it draws everything from
 * QrScanScreenState and reports each user action through onEvent. Back navigation and closing the
 * error dialog are turned into events rather than handled here. The fragment content gets the same
 * onEvent, so events raised inside it reach the same handler.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.payments.qr_scan.components.QrScanFragment
import ru.velrefen.modern.ui.screens.payments.qr_scan.components.QrCodeFrame
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun QrScanScreen(
    state: QrScanScreenState,
    onEvent: (QrScanScreenEvent) -> Unit
) {
    // The error dialog is shown from state.errorDialogState; dismissing it only sends
    // OnHideErrorDialog, so it stays visible until the caller changes the state.
    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                type = AppTopBarType.REGULAR_BAR,
                title = stringResource(R.string.qr_scanner_title),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(QrScanScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(QrScanScreenEvent.OnHideErrorDialog) },
        content = {
            QrScanFragment(
                state = state.qrScanFragmentState,
                onEvent = onEvent
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun QrScanScreenPreview() {
    VelrefenTheme {
        // The default state puts the fragment in StandBy with the error dialog Gone.
        QrScanScreen(
            state = QrScanScreenState(),
            onEvent = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun QrCodeFramePreview() {
    VelrefenTheme {
        // Shows the frame alone with an empty content lambda.
        QrCodeFrame {}
    }
}
