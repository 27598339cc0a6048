/*
 * Holds the details tab's year list for the screen, starting in a loading state with no years, and
 * can be saved and restored as a Parcelable.
 */
package ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.data.model.YearItemDataView
import ru.velrefen.domain.models_old.TurnoverStatement

@Parcelize
data class DetailsYearListFragmentState(
    val isLoading: Boolean = true,
    val isEmpty: Boolean = false,
    val detailsYearList: List<YearItemDataView<TurnoverStatement>> = emptyList()
) : Parcelable
