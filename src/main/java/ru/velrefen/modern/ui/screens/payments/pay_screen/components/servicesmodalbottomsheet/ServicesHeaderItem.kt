/*
 * Renders the first lazy-list entry of the services bottom sheet: the shared sheet header showing
 * the services subtitle, with its dismiss action passed through from the caller, then 24 dp of
 * space before the next entry.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R

@Composable
internal fun LazyItemScope.ServicesHeaderItem(
    onDismiss: () -> Unit
) {
    ModalBottomSheetHeader(
        text = stringResource(R.string.additional_services_dialog_subtitle),
        onDismiss = onDismiss
    )
    Spacer(modifier = Modifier.height(24.dp))
}
