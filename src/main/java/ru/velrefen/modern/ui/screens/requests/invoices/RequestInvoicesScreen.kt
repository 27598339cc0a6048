package ru.velrefen.modern.ui.screens.requests.invoices

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.R
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.requests.invoices.components.RequestInvoicesListFragment

/**
 * Stateless screen: all taps but a failed load's repeat become RequestInvoicesScreenEvent values,
 * and the paged list is passed in rather than collected here, so the caller owns loading; the
 * repeat retries that list.
 */
@Composable
fun RequestInvoicesScreen(
    state: RequestInvoicesScreenState,
    requestInvoicesList: LazyPagingItems<Invoice>,
    onEvent: (RequestInvoicesScreenEvent) -> Unit
) {
    // The error dialog is drawn by the scaffold from state, and dismissing it only sends
    // OnHideErrorDialog; the dialog stays visible until the caller updates state.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                type = AppTopBarType.REGULAR_BAR,
                title = stringResource(R.string.request_invoices_title),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(RequestInvoicesScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(RequestInvoicesScreenEvent.OnHideErrorDialog) }
    ) {
        // The list shares the screen's onEvent, so receipt and pay taps from rows reach the same
        // handler as the back button.
        RequestInvoicesListFragment(
            list = requestInvoicesList,
            onEvent = onEvent
        )
    }
}
