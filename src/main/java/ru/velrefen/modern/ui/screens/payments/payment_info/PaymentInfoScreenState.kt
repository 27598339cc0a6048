/*
 * Immutable, parcelable state of the payment info screen, holding the formulas-tab visibility, the
 * sum header and formulas-tab contents, and the error dialog. With all defaults it starts with the
 * tab hidden, both contents Loading and no dialog.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab.CalculationFormulasTabState
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState

@Parcelize
data class PaymentInfoScreenState(
    val isCalculationFormulasTabShown: Boolean = false,
    val sumTitleSubtitleFragmentState: SumTitleSubtitleFragmentState = SumTitleSubtitleFragmentState.Loading,
    val calculationFormulasTabState: CalculationFormulasTabState = CalculationFormulasTabState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
