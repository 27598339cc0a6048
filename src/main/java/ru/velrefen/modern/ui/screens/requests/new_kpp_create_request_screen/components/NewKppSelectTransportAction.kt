/*
 * Runs when a transport number is picked from a dropdown of search results. It writes the number
 * into the shared number state and fills name and color from the result with that number. It then
 * reports the choice, name and color to callbacks keyed by transportId and closes the list.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import androidx.compose.runtime.MutableState

import ru.velrefen.data.model.Transport

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument click lambda is
 * expected.
 */
internal class NewKppSelectTransportAction(
    private val selectionOption: String,
    private val searchTransportsResult: List<Transport>,
    private val onChooseTransportFromSearch: (id: Long, transport: Transport) -> Unit,
    private val transportId: Long,
    private val onTransportNameValueChange: (id: Long, name: String) -> Unit,
    private val onTransportColorValueChange: (id: Long, color: String) -> Unit,
    private val numberState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val colorState: MutableState<String>,
    private val transportListExpandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        numberState.value = selectionOption
        // Name and color are taken from the matching search result, if there is one
        val foundTransport = searchTransportsResult.find { it.number == numberState.value }
        // find takes the first result with that number if several match. With no match, name and
        // color keep whatever the user already had.
        nameState.value = foundTransport?.firm ?: nameState.value
        colorState.value = foundTransport?.color ?: colorState.value
        if (foundTransport != null) {
            onChooseTransportFromSearch(transportId, foundTransport)
        }
        // These callbacks run even without a match, so the caller always receives the final name
        // and color.
        onTransportNameValueChange(transportId, nameState.value)
        onTransportColorValueChange(transportId, colorState.value)
        transportListExpandedState.value = false
    }
}
