/*
 * Reads the Long stored under the "meterId" key in the SavedStateHandle, or null when that key is
 * absent.
 */
package ru.velrefen.modern.ui.screens.meters.history

import androidx.lifecycle.SavedStateHandle

internal class MeterHistoryScreenViewModelMeterIdClosure2(
    private val savedStateHandle: SavedStateHandle
) : () -> Long? {
    override fun invoke(): Long? = savedStateHandle.get<Long>("meterId")
}
