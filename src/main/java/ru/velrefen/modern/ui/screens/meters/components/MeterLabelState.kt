/*
 * Parcelable label state of a meter: hidden, loading, or loaded with its MeterShortInfoState, from
 * which MeterValueCard takes the unit resource.
 */
package ru.velrefen.modern.ui.screens.meters.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.screens.meters.common.MeterShortInfoState

sealed class MeterLabelState : Parcelable {
    @Parcelize
    object Gone : MeterLabelState()

    @Parcelize
    object Loading : MeterLabelState()

    @Parcelize
    data class Loaded(val meterShortInfoState: MeterShortInfoState) : MeterLabelState()
}
