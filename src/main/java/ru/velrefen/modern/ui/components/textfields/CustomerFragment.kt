/*
 * Stacks the customer name fragment above the customer address fragment in a full-width column
 * aligned to the top and start. Both fragments get their state objects from the caller, so this
 * composable holds no state of its own and only arranges the two fragments.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_name_fragment.CustomerNameFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_name_fragment.CustomerNameFragmentState

@Composable
fun CustomerFragment(
    modifier: Modifier = Modifier,
    customerNameFragmentState: CustomerNameFragmentState,
    customerAddressFragmentState: CustomerAddressFragmentState,
) {
    // fillMaxWidth is chained after the caller's modifier, so the column always fills the
    // available width, whatever width the caller's modifier sets.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomerNameFragment(
            state = customerNameFragmentState,
        )
        // A fixed 27dp gap separates the name fragment from the address fragment.
        Spacer(modifier = Modifier.height(27.dp))
        CustomerAddressFragment(
            state = customerAddressFragmentState,
            onAddressSelectorClick = {},
        )
        // The trailing 4dp spacer adds a small margin below the address fragment, inside the
        // column.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
