/*
 * Turns a back action into one OnBackPressed event sent to onEvent, each time it is invoked.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

internal class VelrefenAppReviewScreenVelrefenAppReviewScreenClosure1x1x1(
    private val onEvent: (VelrefenAppReviewScreenEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEvent(VelrefenAppReviewScreenEvent.OnBackPressed)
    }
}
