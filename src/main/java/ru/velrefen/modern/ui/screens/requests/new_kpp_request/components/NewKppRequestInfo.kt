/*
 * Renders the header of a KPP request: its number with a copy icon, the date, and the status text.
 * NewKppRequestInfo stacks three pieces from top to bottom with 8dp gaps between them:
 * RequestNumber, a date Text and RequestStatus. These composables hold no state, and every value
 * comes from parameters. A tap on the copy icon only calls the caller's onCopyClick, so the
 * copying itself is left to the caller.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun NewKppRequestInfo(
    requestNumber: String,
    requestDate: String,
    requestStatus: String,
    onCopyClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RequestNumber(requestNumber = requestNumber, onCopyClick = onCopyClick)
        Spacer(modifier = Modifier.height(8.dp))
        // The date is prefixed by a literal written in the string template rather than by a string
        // resource.
        Text(
            text = "от $requestDate", style = velrefenTypography.body1
        )
        Spacer(modifier = Modifier.height(8.dp))
        RequestStatus(requestStatus = requestStatus)
    }
}

@Composable
private fun RequestNumber(
    requestNumber: String,
    onCopyClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(text = "№$requestNumber", style = velrefenTypography.h2)
        // The 48dp box reserves space and centers the icon, but the clickable modifier sits on the
        // Image, so taps register only within the image's own bounds.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = "copy",
                modifier = Modifier.clickable { onCopyClick() }
            )
        }
    }
}

@Composable
private fun RequestStatus(
    requestStatus: String
) {
    // Status text is matched against the localized status strings to pick its color
    val statusColor = when {
        // Branches are checked from top to bottom by exact string equality against each resource
        // in the current locale; a status that differs in case or wording matches none of them and
        // gets the else color.
        requestStatus == stringResource(R.string.request_kpp_pass_issued) -> VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess
        requestStatus == stringResource(R.string.request_waiting) -> VelrefenSdkConfigManager.ColorPalette.statusPrimaryProcessing
        requestStatus == stringResource(R.string.request_kpp_pass_blocked) -> VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert
        else -> VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
    }
    Text(
        text = requestStatus,
        color = statusColor,
        style = velrefenTypography.body1
    )
}

@Preview(showBackground = true)
@Composable
private fun RequestStatusPreview() {
    // The copy callback is empty here, and the status color shown depends on whether this literal
    // equals request_waiting in the preview's resources.
    VelrefenTheme { NewKppRequestInfo("0312", "28.04.2022", "Ожидание") {} }
}
