/*
 * Models the fragment as either Loading, which has no data, or Loaded with the tariff fields;
 * @Parcelize makes both Parcelable.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CalculationFormulasFragmentState : Parcelable {

    @Parcelize
    data class Loaded(
        val tariffName: String,
        val tariffAmount: Double,
        val tariffUnit: String,
        val tariffDescription: String
    ) : CalculationFormulasFragmentState()

    @Parcelize
    object Loading : CalculationFormulasFragmentState()

}
