/*
 * Lays out the customer part of the new request form as a full-width column. The column holds the
 * address section and a 4dp gap below it. It renders the address state it is given and passes the
 * selector click straight through, with no state of its own.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState

@Composable
fun CustomerFragment(
    modifier: Modifier = Modifier,
    customerAddressFragmentState: CustomerAddressFragmentState,
    onAddressSelectorClick: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's modifiers are applied
    // first.
    Column(modifier = modifier.fillMaxWidth()) {
        CustomerAddressFragment(customerAddressFragmentState, onAddressSelectorClick)
        // The spacer starts from a fresh Modifier, so the caller's modifier affects only the
        // column.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
