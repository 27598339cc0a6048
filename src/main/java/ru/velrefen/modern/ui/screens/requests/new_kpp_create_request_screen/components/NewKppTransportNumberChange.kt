/*
 * Handles edits to a transport number field. Each value is stored in the shared number state and
 * then reported to the callback with transportId.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import androidx.compose.runtime.MutableState

internal class NewKppTransportNumberChange(
    private val onTransportNumberValueChange: (id: Long, number: String) -> Unit,
    private val transportId: Long,
    private val numberState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(filteredNewValue: String) {
        numberState.value = filteredNewValue
        onTransportNumberValueChange(transportId, filteredNewValue)
    }
}
