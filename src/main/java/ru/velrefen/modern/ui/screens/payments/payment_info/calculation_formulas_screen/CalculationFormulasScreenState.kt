/*
 * Holds all that the screen draws: the fragment's content state and the error dialog state, which
 * overrides a member of BaseComposeScreenState. It is Parcelable, so it can be saved in a Bundle.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components.CalculationFormulasFragmentState

/**
 * With the defaults, a new state shows the content as Loading and the error dialog as Gone.
 */
@Parcelize
data class CalculationFormulasScreenState(
    val calculationFormulasFragmentState: CalculationFormulasFragmentState = CalculationFormulasFragmentState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
