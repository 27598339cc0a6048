/*
 * Accepts any RequestsScreenEvent and discards it, giving cards a handler that does nothing.
 */
package ru.velrefen.modern.ui.screens.requests.components

import ru.velrefen.modern.ui.screens.requests.RequestsScreenEvent

internal object RequestCardKppRequestCardDonePreviewClosure :
    (RequestsScreenEvent) -> Unit {

    override fun invoke(event: RequestsScreenEvent) = Unit
}
