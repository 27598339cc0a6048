/*
 * Renders the last lazy-list entry of the services bottom sheet: a 32 dp gap, then a full-width
 * primary button.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary

@Composable
internal fun LazyItemScope.ServicesAllButtonItem(
    onToAllServicesClick: () -> Unit
) {
    Spacer(modifier = Modifier.height(32.dp))
    // The label comes from a string resource and so follows the app's locale, and the click is
    // handed straight to the caller's onToAllServicesClick.
    ButtonPrimary(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.additional_services_dialog_to_services),
        onClick = onToAllServicesClick
    )
}
