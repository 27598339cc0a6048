/*
 * Rebuilds a list of year rows so that the clicked year is either expanded with the given details
 * or collapsed, with every other year kept as it is. invoke chooses the mode, and both helpers map
 * the list and replace each matching year with a copy of the year and its state. The result is
 * wrapped in a ResponseResult.
 */
package ru.velrefen.domain.usecase.payments

import android.os.Parcelable
import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.YearItemDataView

class GetExpandedYearListItemUseCaseImpl @Inject constructor() : GetExpandedYearListItemUseCase {

    override operator fun <DATA : Parcelable, YEAR_ITEM : YearItemDataView<DATA>> invoke(
        isExpanded: Boolean,
        clickedYear: Int,
        yearList: List<YEAR_ITEM>,
        itemsList: List<DATA>?
    ): ResponseResult<List<YEAR_ITEM>> {
        // Any Exception thrown while building the list is turned into an Error result carrying a
        // default ErrorModelNew.
        return try {
            ResponseResult.Success(
                data = if (isExpanded && itemsList != null) {
                    getExpandedList(
                        clickedYear = clickedYear,
                        yearList = yearList,
                        detailsList = itemsList
                    )
                } else {
                    getCollapsedList(
                        clickedYear = clickedYear,
                        yearList = yearList
                    )
                },
                false
            )
        } catch (exception: Exception) {
            ResponseResult.Error(error = ErrorModelNew())
        }
    }

    /**
     * Each year equal to clickedYear has isLoading cleared, isExpanded set and its items replaced
     * by detailsList. If no year matches, the list comes back with the same items.
     */
    private fun <DATA : Parcelable, YEAR_ITEM : YearItemDataView<DATA>> getExpandedList(
        clickedYear: Int,
        yearList: List<YEAR_ITEM>,
        detailsList: List<DATA>
    ): List<YEAR_ITEM> {
        return yearList.map { year ->
            year.let {
                if (it.year == clickedYear) {
                    it.copy(
                        state = it.state.copy(
                            isLoading = false,
                            isExpanded = true,
                            items = detailsList
                        )
                    ) as YEAR_ITEM
                } else {
                    it
                }
            }
        }
    }

    /**
     * Only isExpanded is cleared for the clicked year; its items and loading flag are left as they
     * were.
     */
    private fun <DATA : Parcelable, YEAR_ITEM : YearItemDataView<DATA>> getCollapsedList(
        clickedYear: Int,
        yearList: List<YEAR_ITEM>
    ): List<YEAR_ITEM> {
        return yearList.map { year ->
            year.let {
                if (it.year == clickedYear) {
                    it.copy(
                        state = it.state.copy(
                            isExpanded = false
                        )
                    ) as YEAR_ITEM
                } else {
                    it
                }
            }
        }
    }
}
