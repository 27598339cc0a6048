/*
 * Renders the accrual rules tab as either a loading placeholder or a titled column of one button
 * per rule string. The public entry point picks between the two from the state. The loaded layout
 * adds the title above the list. The list builder turns each string into a button whose click
 * reports that item's position back to the caller's onClick.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.accrualrulescontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonImageText
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment.components.SmartBillTabTitle
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.TabsContentLoading

@Composable
fun AccrualRulesContent(modifier: Modifier, state: AccrualRulesTabState, onClick: (Int) -> Unit) {
    // While isLoading is true the rule list is not shown, even if it already holds items.
    if(state.isLoading) {
        TabsContentLoading(modifier)
    } else {
        AccrualRulesContentLoaded(
            modifier = modifier,
            list = state.accrualRulesList,
            onClick = onClick
        )
    }
}

@Composable
private fun AccrualRulesContentLoaded(
    modifier: Modifier = Modifier,
    list: List<String>,
    onClick: (Int) -> Unit
) {
    // The title and the list are spaced 16.dp apart, while the buttons inside the list are 12.dp
    // apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SmartBillTabTitle(text = stringResource(R.string.calculate_tariff))

        AccrualsListFragment(
            list = list,
            onClick = onClick
        )
    }
}

@Composable
private fun AccrualsListFragment(list: List<String>, onClick: (Int) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // onClick receives the string's index in accrualRulesList, so tapping the first rule
        // reports 0; an empty list shows only the title.
        list.forEachIndexed { index, s ->
            ButtonImageText(text = s, onClick = {
                onClick(index)
            })
        }
    }
}
