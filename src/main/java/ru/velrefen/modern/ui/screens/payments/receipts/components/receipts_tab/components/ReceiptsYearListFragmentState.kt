/*
 * Parcelable state of the receipts year list: loading and empty flags plus the receipts grouped by
 * year.
 */
package ru.velrefen.modern.ui.screens.payments.receipts.components.receipts_tab.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.data.model.YearItemDataView

/**
 * Defaults mean loading, with no years yet.
 */
@Parcelize
data class ReceiptsYearListFragmentState(
    val isLoading: Boolean = true,
    val isEmpty: Boolean = false,
    val receiptsYearList: List<YearItemDataView<PersonalAccountReceipt>> = emptyList(),
) : Parcelable
