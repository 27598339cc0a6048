/*
 * Reads the saved "meterId" value as a nullable Long, giving null when no such key is stored.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.lifecycle.SavedStateHandle

internal class MeterInputScreenViewModelMeterIdClosure2(
    private val savedStateHandle: SavedStateHandle,
) : () -> Long? {

    override fun invoke(): Long? = savedStateHandle.get<Long>("meterId")
}
