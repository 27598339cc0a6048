/*
 * Renders a request's guest details in Compose: a service cell with the visit period, then a
 * visitor list and a car list. Each list is a bold header followed by one PassCard per entry.
 * GuestsFragment passes its nullable lists down unchanged, and the private lists map each
 * KppGuestsData to a card's name, pass presence and blocked flag.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.TextCells
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun GuestsFragment(
    temporalityType: String,
    visitorStartDate: String?,
    visitorEndDate: String?,
    visitors: List<KppGuestsData>?,
    cars: List<KppGuestsData>?,
) {
    // Spaces the service cell, the visitor list and the car list 32dp apart, in that order.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The period text is built from the start date. A missing start gives "" even when an
            // end date exists. A start with no end shows the start alone. Both dates give "start -
            // end", so "01.02" and "05.02" become "01.02 - 05.02".
            TextCells(
                title = stringResource(id = R.string.request_service_name),
                text = temporalityType,
                additionalText =
                    (visitorStartDate?.plus(
                        if (visitorEndDate == null) ""
                        else " - $visitorEndDate"
                    ) ?: "")
            )
        }
        VisitorsList(visitors = visitors)
        CarsList(cars = cars)
    }
}

@Composable
private fun VisitorsList(modifier: Modifier = Modifier, visitors: List<KppGuestsData>?) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BaseText(
            text = stringResource(id = R.string.request_kpp_visitor_header),
            style = velrefenTypography.body1.copy(fontWeight = FontWeight.W600)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null or empty list still shows the header, just with no cards under it.
            visitors?.forEach {
                // For visitors, a missing name shows as blank, and the blocked flag comes from the
                // pass, so a visitor with no pass is never shown as blocked.
                PassCard(
                    name = it.name ?: "",
                    hasPass = it.pass != null,
                    isBlocked = it.pass?.blocked ?: false
                )
            }
        }
    }
}

@Composable
private fun CarsList(modifier: Modifier = Modifier, cars: List<KppGuestsData>?) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BaseText(
            text = stringResource(id = R.string.request_transport_header),
            style = velrefenTypography.body1.copy(fontWeight = FontWeight.W600)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            cars?.forEach {
                // Unlike visitors, a car's blocked flag is read from the car itself rather than
                // its pass, while hasPass still depends only on whether a pass exists.
                PassCard(
                    name = (it.car?.model + ", " + it.car?.number),
                    hasPass = it.pass != null,
                    isBlocked = it.car?.blocked == true
                )
            }
        }
    }
}
