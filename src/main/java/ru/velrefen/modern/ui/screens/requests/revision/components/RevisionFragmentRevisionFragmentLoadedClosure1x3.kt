/*
 * Renders one lazy-list item for the receiver form. It passes the stored ReceiverFragmentState to
 * ReceiverFragment and turns each of the three user inputs (name, phone, toggle) into a
 * RevisionScreenEvent sent through onEvent.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.ReceiverFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment.ReceiverFragmentState
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent

internal class RevisionFragmentRevisionFragmentLoadedClosure1x3(
    private val receiverFragmentState: ReceiverFragmentState,
    private val onEvent: (RevisionScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ReceiverFragment(
            state = receiverFragmentState,
            onNameValueChange = remember(onEvent) {
                { newValue: String -> onEvent(RevisionScreenEvent.SetContactPersonName(newValue)) }
            },
            onPhoneNumberChanged = remember(onEvent) {
                { newValue: String -> onEvent(RevisionScreenEvent.SetContactPersonPhone(newValue)) }
            },
            onToggleClicked = remember(onEvent) {
                { isReceiverNotMe: Boolean ->
                    onEvent(RevisionScreenEvent.OnReceiverToggleClicked(newValue = isReceiverNotMe))
                }
            },
        )
    }
}
