/*
 * Ignores every RequestsScreenEvent passed to it, acting as an empty event handler for cards.
 */
package ru.velrefen.modern.ui.screens.requests.components

import ru.velrefen.modern.ui.screens.requests.RequestsScreenEvent

internal object RequestCardRequestCardDonePreviewClosure :
    (RequestsScreenEvent) -> Unit {

    override fun invoke(event: RequestsScreenEvent) = Unit
}
