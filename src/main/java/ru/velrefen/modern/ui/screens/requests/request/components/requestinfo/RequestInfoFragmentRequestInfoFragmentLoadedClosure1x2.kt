/*
 * Composes the warning-message item of a loaded request list. It passes the captured padding and
 * WarningMessageState to WarningMessage and turns the card's click events into screen events.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.velrefen.modern.ui.components.cards.WarningMessage
import ru.velrefen.modern.ui.components.cards.WarningMessageClickEvent
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent

internal class RequestInfoFragmentRequestInfoFragmentLoadedClosure1x2(
    private val horizontalPadding: Modifier,
    private val warningMessageState: WarningMessageState,
    private val onEvent: (RequestScreenEvent) -> Unit
): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The click handler is remembered with onEvent as its key, so it is rebuilt only when
        // onEvent changes. Only OnPayDebtClicked is forwarded, as OnDebtPayClicked, and every
        // other click event is ignored.
        WarningMessage(
            modifier = horizontalPadding,
            warningMessageState = warningMessageState,
            onEvent = remember(onEvent) {
                { clickEvent: WarningMessageClickEvent ->
                    when(clickEvent) {
                        is WarningMessageClickEvent.OnPayDebtClicked -> onEvent(RequestScreenEvent.OnDebtPayClicked)
                        else -> {}
                    }
                }
            }
        )
    }

}
