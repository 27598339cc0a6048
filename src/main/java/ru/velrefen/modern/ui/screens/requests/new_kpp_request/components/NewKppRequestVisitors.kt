/*
 * Renders the visitor section of a new KPP request: a bold header, then one LabelTextPrompt row
 * per visitor with the name as text and the pass status as the label. Each row's trailing icon and
 * label color come from the visitor's pass. A blocked pass selects the blocked icon and the alert
 * palette color, and any other pass selects the issued icon and the success color. A visitor with
 * no pass gets no icon and a null label color. A preview feeds two sample visitors through the app
 * theme.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.data.model.PassData
import ru.velrefen.modern.data.model.Visitor
import ru.velrefen.modern.ui.components.textfields.LabelTextPrompt
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Stateless: the list is only read, so the caller owns it and a new list triggers recomposition;
 * an empty list leaves just the header and spacer.
 */
@Composable
fun NewKppRequestVisitors(
    visitorList: List<Visitor>
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.request_kpp_visitor_header),
            style = velrefenTypography.body1,
            fontWeight = FontWeight.W600
        )
        // Gap between the header and the rows, the same 8.dp used between rows below.
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows follow list order; forEach adds no keys, so Compose matches rows to visitors by
            // position.
            visitorList.forEach { visitor ->
                LabelTextPrompt(
                    text = visitor.name,
                    labelText = visitor.passStatus,
                    trailingIcon = {
                        visitor.pass?.let {
                            // The same blocked flag also sets labelTextColor, which keeps icon and
                            // color in step; for example, blocked = true gives ic_pass_blocked
                            // with statusPrimaryAlert.
                            if (it.blocked) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_pass_blocked),
                                    contentDescription = "visitor_pass_blocked"
                                )
                            } else {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_pass_issued),
                                    contentDescription = "visitor_pass_issued"
                                )
                            }
                        }
                    },
                    labelTextColor = visitor.pass?.let { visitorPass ->
                        if (visitorPass.blocked) VelrefenSdkConfigManager.ColorPalette.statusPrimaryAlert
                        else VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess
                    }
                )
            }
        }
    }
}

@Preview(
    showBackground = true
)
@Composable
private fun NewRequestVisitorsPreview() {
    VelrefenTheme {
        // Both sample visitors carry a pass, so each preview row shows an icon and a colored
        // label.
        NewKppRequestVisitors(
            visitorList = listOf(
                Visitor(
                    name = "Петр Петрович Петров",
                    pass = PassData(
                        passNumber = "0984657",
                        creationDate = "10.11.2022 02:45 - 10.11.2022 03:00"
                    ),
                ),
                Visitor(
                    name = "Константин Константинович Константинов",
                    pass = PassData(
                        passNumber = "0393834",
                        creationDate = "11.11.2022 04:30 - 11.11.2022 05:00"
                    ),
                )
            )
        )
    }
}
