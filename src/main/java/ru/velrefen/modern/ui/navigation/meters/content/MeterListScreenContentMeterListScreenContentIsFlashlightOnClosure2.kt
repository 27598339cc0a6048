/*
 * Gives a new Compose state holding false on every call, wherever a factory lambda for boolean
 * state is expected.
 */
package ru.velrefen.modern.ui.navigation.meters.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MeterListScreenContentMeterListScreenContentIsFlashlightOnClosure2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
