/*
 * Immutable, parcelable state of the receipts screen, holding a selected item id, summary and
 * year-list states for receipts and details, and an error dialog state. The defaults give a start
 * state with both summaries loading and no dialog shown.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState
import ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab.components.DetailsYearListFragmentState
import ru.velrefen.modern.ui.screens.payments.receipts.components.receipts_tab.components.ReceiptsYearListFragmentState

@Parcelize
data class ReceiptsScreenState(
    val selectedItemId: Long = 0,
    val sumTitleSubtitleReceiptsFragmentState: SumTitleSubtitleFragmentState = SumTitleSubtitleFragmentState.Loading,
    val sumTitleSubtitleDetailsYearListFragmentState: SumTitleSubtitleFragmentState = SumTitleSubtitleFragmentState.Loading,
    val receiptsYearListFragmentState: ReceiptsYearListFragmentState = ReceiptsYearListFragmentState(),
    val detailsYearListFragmentState: DetailsYearListFragmentState = DetailsYearListFragmentState(),
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
