/*
 * Writes each new text value into the shared message state, so every reader of messageState sees
 * the latest input.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import androidx.compose.runtime.MutableState

internal class VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x1x1(
    private val messageState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        messageState.value = newValue
    }
}
