/*
 * Writes each value it receives into a shared text state, so whoever reads that state sees the
 * latest input.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import androidx.compose.runtime.MutableState

internal class DomopultAppReviewScreenDomopultAppReviewScreenClosure3x1x1x1(
    private val messageState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        messageState.value = value
    }
}
