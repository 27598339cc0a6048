/*
 * Provides lazy-list item content that composes RequestInvoicesButtonFragment with the shared
 * padding and button state. A click on the button is sent through onEvent as
 * RequestScreenEvent.OnAllInvoicesClicked.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton.RequestInvoicesButtonFragment
import ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton.RequestInvoicesButtonState

// List item with the button opening all invoices of the request.
internal class RequestInfoFragmentRequestInfoFragmentLoadedClosure1x6(
    private val horizontalPadding: Modifier,
    private val requestInvoicesButtonState: RequestInvoicesButtonState,
    private val onEvent: (RequestScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The click lambda is remembered with onEvent as its key, so each recomposition reuses the
        // same instance until a different onEvent arrives, rather than handing the button a new
        // lambda every time.
        RequestInvoicesButtonFragment(
            horizontalPadding,
            requestInvoicesButtonState,
            remember(onEvent) { { onEvent(RequestScreenEvent.OnAllInvoicesClicked) } }
        )
    }
}
