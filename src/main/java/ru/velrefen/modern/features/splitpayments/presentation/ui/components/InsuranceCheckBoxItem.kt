/*
 * Renders one insurance choice block: an optional bold, single-line address above checkbox lines
 * for house and life insurance. InsuranceCheckBoxItem takes the address, sums and checked flags
 * from its state and hands them to CheckBoxes. CheckBoxes passes each line's toggle to the
 * caller's callback, tagged HOUSE or LIFE. Checked flags come only from the passed state, so a box
 * shows a new value only when the caller supplies updated state.
 */
package ru.velrefen.modern.features.splitpayments.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.components.InsuranceLine
import ru.velrefen.modern.ui.components.dividers.BaseHorizontalDivider
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
internal fun InsuranceCheckBoxItem(
    modifier: Modifier = Modifier,
    state: InsuranceCheckBoxItemState,
    isAddressShown: Boolean,
    onCheckBoxClick: (type: InsuranceCheckBoxType, isChecked: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is applied to this inner column, not to the outer one.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A long address is cut to one line and ends with an ellipsis.
            if (isAddressShown) {
                BaseText(
                    text = state.address,
                    style = velrefenTypography.body1.copy(fontWeight = FontWeight.W600),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            CheckBoxes(
                houseSum = state.houseSum,
                lifeSum = state.lifeSum,
                isHouseChecked = state.isHouseChecked,
                isLifeChecked = state.isLifeChecked,
                onCheckedChange = onCheckBoxClick,
            )
        }
    }
}

/**
 * Lays out up to two insurance lines and a closing divider, using only the values passed in.
 */
@Composable
private fun CheckBoxes(
    houseSum: Double,
    lifeSum: Double,
    isHouseChecked: Boolean,
    isLifeChecked: Boolean,
    onCheckedChange: (InsuranceCheckBoxType, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only insurance types with a positive sum get a line
        if (houseSum > 0) {
            // The trailing lambda adds the HOUSE type to the line's new checked value before
            // calling the callback.
            InsuranceLine(
                isChecked = isHouseChecked,
                title = stringResource(R.string.insurance_house),
                sum = houseSum,
            ) { isChecked ->
                onCheckedChange(InsuranceCheckBoxType.HOUSE, isChecked)
            }
        }
        if (lifeSum > 0) {
            InsuranceLine(
                isChecked = isLifeChecked,
                title = stringResource(R.string.insurance_life),
                sum = lifeSum,
            ) { isChecked ->
                onCheckedChange(InsuranceCheckBoxType.LIFE, isChecked)
            }
        }
        // The divider is drawn only when at least one line was drawn. For example, with houseSum
        // 0.0 and lifeSum 1500.0, only the life line and the divider appear; with both sums at
        // zero, the column stays empty.
        if (houseSum > 0 || lifeSum > 0) {
            BaseHorizontalDivider()
        }
    }
}
