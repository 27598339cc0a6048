/*
 * Builds a fresh observable text state starting as an empty string, so two calls never return the
 * same instance.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ComposableSingletonsVelrefenAppReviewScreenKtDescriptionClosure8x2 : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
