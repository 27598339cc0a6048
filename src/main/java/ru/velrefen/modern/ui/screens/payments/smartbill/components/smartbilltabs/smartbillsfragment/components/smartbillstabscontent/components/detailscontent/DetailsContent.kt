/*
 * Renders a payment-details section: a title made of a localized prefix plus the payment date,
 * then one DetailsItem per entry in detailsItems. A click on an item reaches the caller only as
 * that item's index in the list. The caller must therefore resolve it against the same list it
 * passed in.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.detailscontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment.components.SmartBillTabTitle
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.DetailsPaymentItemState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.detailscontent.components.DetailsItem

@Composable
fun DetailsContent(
    modifier: Modifier,
    paymentDate: String,
    detailsItems: List<DetailsPaymentItemState>,
    onDetailsItemClick: (Int) -> Unit
) {
    // The outer column spaces the title and the item block 16dp apart. It extends the caller's
    // modifier to fill the width rather than replacing it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The resource string, one space and paymentDate are joined as given; the date is not
        // formatted here.
        SmartBillTabTitle(text = stringResource(R.string.payment_for_date) + " " + paymentDate)
        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list renders only the title. Position is zero-based, so the third item
            // reports 2.
            detailsItems.forEachIndexed { position, item ->
                DetailsItem(item) {
                    onDetailsItemClick(position)
                }
            }
        }
    }
}
