/*
 * Wraps an event sink as a two-argument callback that turns a new international-number flag into a
 * SetTransportInternationalNumber event.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x9x1(
    private val onEvent: (NewKppCreateRequestScreenEvent) -> Unit
) : (Long, Boolean) -> Unit {
    override fun invoke(cacheId: Long, newInternational: Boolean) {
        // cacheId is passed on unchanged as the event's index.
        onEvent(
            NewKppCreateRequestScreenEvent.SetTransportInternationalNumber(
                index = cacheId,
                isInternationalNumber = newInternational
            )
        )
    }
}
