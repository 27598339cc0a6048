/*
 * Wraps an event sink as a two-argument callback that reports a new color string as a ChangeColor
 * event.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x8x1(private val onEvent: (NewKppCreateRequestScreenEvent) -> Unit) :
    (Long, String) -> Unit {
    override fun invoke(cacheId: Long, newColor: String) {
        // cacheId is passed on as the event's index.
        onEvent(
            NewKppCreateRequestScreenEvent.ChangeColor(
                index = cacheId,
                newColor = newColor
            )
        )
    }
}
