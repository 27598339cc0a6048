/*
 * Works as a factory that returns a new MutableState holding empty text on every call; two calls
 * give two independent states.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object VelrefenAppReviewScreenVelrefenAppReviewScreenMessageClosure2 : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
