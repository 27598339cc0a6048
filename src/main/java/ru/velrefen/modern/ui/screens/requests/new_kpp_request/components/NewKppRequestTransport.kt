/*
 * Renders the list of vehicles attached to a checkpoint request: a bold header, then one row per
 * transport showing its firm and number, a pass-status label and a trailing icon. Each vehicle's
 * pass drives both the label color and the icon. A blocked pass gives the alert color and blocked
 * icon, an unblocked pass gives the success color and issued icon, and a missing pass leaves both
 * unset.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.data.model.PassData
import ru.velrefen.modern.data.model.Transport
import ru.velrefen.modern.ui.components.textfields.LabelTextPrompt
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun NewKppRequestTransport(
    transportList: List<Transport>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The header is shown even when the list is empty, in which case no rows follow.
        Text(
            text = stringResource(id = R.string.request_kpp_transport_header),
            style = velrefenTypography.body1,
            fontWeight = FontWeight.W600
        )
        Spacer(modifier = Modifier.height(8.dp))
        // spacedBy puts 8dp only between rows, so a single row gets no extra gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Color is computed per row and stays null when the transport has no pass.
            transportList.forEach { transport ->
                val color = transport.pass?.let {
                    if (it.blocked)
                        VelrefenSdkConfigManager.ColorPalette.statusPrimaryAlert else
                        VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess
                }
                // For the preview data the row text reads "ГАЗ, Х777ХХ". The label text comes from
                // getPassStatus, independent of the color chosen above.
                LabelTextPrompt(
                    text = "${transport.firm}, ${transport.number}",
                    labelText = transport.getPassStatus(),
                    trailingIcon = {
                        transport.pass?.let { pass ->
                            if (pass.blocked) {
                                // The icon follows the same blocked check as the color, so icon
                                // and label color always agree for a given pass.
                                Image(
                                    painter = painterResource(R.drawable.ic_pass_blocked),
                                    contentDescription = "visitor_pass_blocked"
                                )
                            } else if (!pass.blocked) {
                                Image(
                                    painter = painterResource(R.drawable.ic_pass_issued),
                                    contentDescription = "visitor_pass_issued"
                                )
                            }
                        }
                    },
                    labelTextColor = color
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun NewKppRequestTransportPreview(

) {
    VelrefenTheme {
        // The single unblocked pass exercises the success color and issued-icon branch only.
        NewKppRequestTransport(
            mutableListOf(
                Transport(
                    id = 1,
                    number = "Х777ХХ",
                    firm = "ГАЗ",
                    pass = PassData(
                        id = 2,
                        blocked = false
                    )
                )
            )
        )
    }
}
