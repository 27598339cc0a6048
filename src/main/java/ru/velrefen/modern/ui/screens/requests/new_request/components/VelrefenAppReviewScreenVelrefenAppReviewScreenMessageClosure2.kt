/*
 * Creates the initial text state for the review message.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object VelrefenAppReviewScreenVelrefenAppReviewScreenMessageClosure2 : () -> MutableState<String> {
    /**
     * Each call returns a new state that starts empty and is not shared with earlier calls.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
