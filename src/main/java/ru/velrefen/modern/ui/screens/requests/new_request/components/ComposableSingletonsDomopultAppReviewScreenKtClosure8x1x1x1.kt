package ru.velrefen.modern.ui.screens.requests.new_request.components

import androidx.compose.runtime.MutableState

/**
 * Change callback bound to one description state holder. Each instance writes only to the state it
 * was built with.
 */
internal class ComposableSingletonsDomopultAppReviewScreenKtClosure8x1x1x1(
    internal val descriptionDelegate: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Writes the new text into the delegated description state
        descriptionDelegate.value = newValue
    }
}
