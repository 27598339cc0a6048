/*
 * Shows a "select all" insurance checkbox row above one checkbox item per entry in the state, and
 * sends every toggle to a single onInsuranceClick callback. Item toggles carry that item's
 * configurationItemId and checkbox type, while the select-all row sends -1 with
 * InsuranceCheckBoxType.ALL. The select-all checked value is read from state.areAllSelected, so
 * the caller must update the state after a click for the box to change.
 */
package ru.velrefen.modern.features.splitpayments.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType
import ru.velrefen.modern.ui.components.dividers.BaseHorizontalDivider
import ru.velrefen.modern.ui.components.switchers.BaseCheckBox
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun SplitPaymentInsuranceFragment(
    modifier: Modifier = Modifier,
    state: SplitPaymentInsuranceFragmentState,
    onInsuranceClick: (Long, InsuranceCheckBoxType, Boolean) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SelectAllCheckBox(
            isChecked = state.areAllSelected,
            onCheckedChange = { checked ->
                // -1 is used as the item id for the select-all action
                onInsuranceClick(-1, InsuranceCheckBoxType.ALL, checked)
            },
        )
        // Items appear in list order, each with its address shown. Each click is tagged with the
        // clicked entry's configurationItemId so the caller can tell items apart. An empty list
        // leaves only the select-all row.
        state.checkBoxStates.forEach { checkBoxState ->
            InsuranceCheckBoxItem(
                modifier = Modifier.fillMaxWidth(),
                isAddressShown = true,
                state = checkBoxState,
                onCheckBoxClick = { type, isChecked ->
                    onInsuranceClick(checkBoxState.configurationItemId, type, isChecked)
                },
            )
        }
    }
}

@Composable
private fun SelectAllCheckBox(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Wraps the row and its divider so the divider sits 24dp below the row, matching the spacing
    // between items in the outer column.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Gets its checked value from the caller and reports each toggle through
            // onCheckedChange, holding no state of its own here.
            BaseCheckBox(
                modifier = Modifier.size(24.dp),
                checked = isChecked,
                onCheckedChange = onCheckedChange,
            )
            BaseText(
                text = stringResource(R.string.insurance_select_all),
                style = velrefenTypography.body1,
            )
        }
        BaseHorizontalDivider()
    }
}

@Preview(
    showSystemUi = true,
    device = "spec:width=428dp,height=926dp",
)
@Composable
private fun SplitPaymentInsuranceFragmentPreview() {
    // Both previews render only the theme with empty content.
    VelrefenTheme { }
}

@Preview
@Composable
private fun OneInsurancePreview() {
    VelrefenTheme { }
}
