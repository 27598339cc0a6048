/*
 * Fills a lazy list with two items: the first comes from a nested closure that receives the same
 * state and event callback, and the second is a full-width warning message driven by the state's
 * notConfirmedEmailMessageState. Clicks on the warning are translated into screen events and
 * passed to onEvent, except the pay-debt click, which is ignored.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import ru.velrefen.modern.ui.components.cards.WarningMessage
import ru.velrefen.modern.ui.components.cards.WarningMessageClickEvent

internal class PersonalDataScreenPersonalDataScreenClosure1x3x1x1(
    private val state: PersonalDataScreenState,
    private val onEvent: (PersonalDataScreenEvent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // A new nested closure is built and invoked with the item scope each time this item's
            // content runs.
            item { PersonalDataScreenPersonalDataScreenClosure1x3x1x1x1(state, onEvent)(this) }
            item {
                WarningMessage(
                    modifier = Modifier
                        .fillMaxWidth(),
                    warningMessageState = state.notConfirmedEmailMessageState,
                    onEvent = { clickEvent ->
                        when (clickEvent) {
                            // Cancel and resend clicks map one-to-one onto screen events, and
                            // whatever handles onEvent decides their effect.
                            WarningMessageClickEvent.OnCancelEmailChangingClicked -> onEvent(
                                PersonalDataScreenEvent.OnCancelEmailChanging
                            )
                            WarningMessageClickEvent.OnResendEmailClicked -> onEvent(
                                PersonalDataScreenEvent.OnResendEmailClicked
                            )
                            // This screen offers no debt payment, so the click is dropped rather
                            // than forwarded.
                            WarningMessageClickEvent.OnPayDebtClicked -> {
                                // No actions
                            }
                        }
                    }
                )
            }
        }
    }
}
