/*
 * Renders one expandable service entry in a payment details list. A tappable header shows the
 * service name, the total with a currency symbol, and an up or down arrow. Expansion state lives
 * in the caller's DetailsPaymentItemState. The header only reports taps through onClick, so the
 * parent must flip isExpanded for the accruals breakdown to appear or disappear.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.detailscontent.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.profile.CurrencyType
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.DetailsPaymentItemState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.detailscontent.components.components.AccrualsCountInfo
import ru.velrefen.modern.ui.theme.velrefenTypography

/**
 * Stacks the header and, only when the item is expanded, the accruals breakdown, with 24dp between
 * them. A collapsed item renders just the header.
 */
@Composable
fun DetailsItem(
    state: DetailsPaymentItemState,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        DetailsItemLabelRow(
            onClick = onClick,
            isExpanded = state.isExpanded,
            nameService = state.nameService,
            total = state.smTotal
        )
        if (state.isExpanded) {
            // Parameter names differ from the state fields: smStateDuty feeds debt, smPayed feeds
            // paid and smRecalculations feeds recalculate. Check this mapping when adding a field.
            // The total is passed here as well as to the header.
            AccrualsCountInfo(
                smCharged = state.smCharged,
                smStart = state.smStart,
                debt = state.smStateDuty,
                volume = state.vlChargedVolume,
                tariff = state.vlTariff,
                total = state.smTotal,
                benefits = state.smBenefits,
                penalties = state.smPenalty,
                paid = state.smPayed,
                recalculate = state.smRecalculations
            )
        }
    }
}

@Composable
private fun DetailsItemLabelRow(
    onClick: () -> Unit,
    isExpanded: Boolean,
    nameService: String,
    total: String
) {
    // The interaction source is remembered so the same instance survives recomposition. Because
    // indication is null, a tap on the row shows no ripple.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = source,
            indication = null
        ) {
            onClick()
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column only the width left after the fixed 24dp arrow box. A
        // long service name is therefore cut to one line with an ellipsis instead of pushing the
        // arrow off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BaseText(
                text = nameService,
                style = velrefenTypography.body1.copy(fontWeight = FontWeight.W600),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The total is shown only when the selected currency has a known symbol
            CurrencyType.currencySymbolsMap[LocalSettingsHelper.currencyCode]?.let {
                // The total arrives as a string. It is parsed to a double and formatted by
                // StringsHelper, then the symbol's string resource is appended after a space.
                BaseText(
                    text = StringsHelper.getComposeFormattedPrice(StringsHelper.getDoubleValue(total)) + " ${
                        stringResource(it)
                    }",
                    style = velrefenTypography.body1.copy(fontWeight = FontWeight.W600)
                )
            }
        }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(24.dp)
        ) {
            // The arrow points up while expanded and down while collapsed. The content description
            // stays the same in both states.
            Icon(
                painter = painterResource(
                    if (isExpanded) R.drawable.ic_arrow_top else R.drawable.ic_arrow_bottom
                ),
                contentDescription = "Icon arrow down"
            )
        }
    }
}
