/*
 * Models the calculation formulas tab as loading, empty, or a loaded tariff list, and is
 * Parcelable so any state can be written to a Parcel.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import ru.velrefen.domain.models_old.Tariff

sealed class CalculationFormulasTabState : Parcelable {

    @Parcelize
    object Loading : CalculationFormulasTabState()

    @Parcelize
    object Empty : CalculationFormulasTabState()

    @Parcelize
    data class Loaded(val tariffsList: @RawValue List<Tariff>) : CalculationFormulasTabState()

}
