/*
 * Renders the customer-address block of a new request form from its state: nothing for Gone, two
 * placeholder bars while Loading, and a bold heading plus the selected address once Loaded. It
 * does not change the selection; it shows state.selectedAddress and reports clicks through
 * onAddressSelectorClick.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.DropDownTextField
import ru.velrefen.modern.ui.theme.VelrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
fun CustomerAddressFragment(
    state: CustomerAddressFragmentState,
    onAddressSelectorClick: () -> Unit
) {
    // Any state other than Loading or Loaded draws nothing, like Gone.
    when (state) {
        is CustomerAddressFragmentState.Gone -> {}
        is CustomerAddressFragmentState.Loading -> CustomerAddressFragmentLoading()
        is CustomerAddressFragmentState.Loaded -> CustomerAddressFragmentLoaded(
            configurationItems = state.addresses,
            onAddressSelectorClick = onAddressSelectorClick,
            selectedAddress = state.selectedAddress
        )

        else -> {}
    }
}

@Composable
private fun CustomerAddressFragmentLoaded(
    configurationItems: List<AddressForService>?,
    onAddressSelectorClick: () -> Unit,
    selectedAddress: AddressForService?
) {
    // A null list draws nothing, not even the heading; an empty list still reaches the dropdown
    // branch below.
    configurationItems?.let { addresses ->
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.request_address),
                color = ColorPalette.basicOnBgPrimary,
                fontWeight = FontWeight.Bold,
                style = VelrefenTypography.body1
            )

            // With exactly one address there is nothing to choose, so it is shown as plain text
            // with no click handler; sizes 0 or 3, for example, get the dropdown.
            if (addresses.size == 1) {
                // A null selectedAddress or address becomes the literal text "null", because
                // Kotlin's nullable toString() returns it.
                Text(selectedAddress?.address.toString(), color = ColorPalette.basicOnBgPrimary)
            } else {
                DropDownTextField(
                    text = selectedAddress?.address.toString(),
                    onClicked = { onAddressSelectorClick() }
                )
            }
        }
    }
}

@Composable
private fun CustomerAddressFragmentLoading() {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The bar height takes the numeric value of body1's line height and uses it as dp, so it
        // matches the heading's text line; the first bar is fixed at 120dp wide.
        TextLineLoading(Modifier.width(120.dp), height = VelrefenTypography.body1.lineHeight.value.dp)
        TextLineLoading(height = VelrefenTypography.body1.lineHeight.value.dp)
    }
}
