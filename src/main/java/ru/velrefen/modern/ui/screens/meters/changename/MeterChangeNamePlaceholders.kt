/*
 * Two loading-aware composables for the meter screens: AddressView shows the selected address name
 * or a placeholder line according to AddressState, and MeterPlaceholderItem draws one card-shaped
 * placeholder.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.theme.velrefenTypography

/** The selected address above the meters; a placeholder line while addresses load. */
@Composable
internal fun AddressView(state: AddressState) {
    // A Loaded state with no selected item still draws an empty text; any state other than Loaded
    // or Loading draws nothing.
    when (state) {
        is AddressState.Loaded -> BaseText(text = state.selectedItem?.name.orEmpty(), style = velrefenTypography.body1)
        is AddressState.Loading -> TextLineLoading(Modifier.width(200.dp), 20.dp)
        else -> Unit
    }
}

/** Placeholder of one meter row while meters load. */
@Composable
internal fun MeterPlaceholderItem() {
    // Fills the width at a fixed 96dp height.
    CardLoading(modifier = Modifier.fillMaxWidth().height(96.dp))
}
