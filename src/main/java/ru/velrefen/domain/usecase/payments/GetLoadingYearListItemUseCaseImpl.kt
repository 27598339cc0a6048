/*
 * Marks the clicked year as loading in a list of year items. Each item whose year equals
 * clickedYear is replaced by a copy whose state has isLoading set to true. Every other item is
 * kept as the same instance, and the list order is kept. The new list comes back as
 * ResponseResult.Success.
 */
package ru.velrefen.domain.usecase.payments

import android.os.Parcelable
import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.YearItemDataView
import ru.velrefen.modern.ui.screens.base.YearItemState

class GetLoadingYearListItemUseCaseImpl @Inject constructor() : GetLoadingYearListItemUseCase {

    @Suppress("UNCHECKED_CAST")
    override operator fun <
            DATA: Parcelable,
            YEAR_ITEM : YearItemDataView<DATA>
            > invoke(
        clickedYear: Int,
        yearList: List<YEAR_ITEM>
    ): ResponseResult<List<YEAR_ITEM>> {
        return try {
            // Example: for years [2022, 2023] with clickedYear 2023, only the second item is
            // copied with isLoading true. If several items share that year, all of them are
            // marked.
            val resultList = yearList.map {
                return@map if (it.year == clickedYear) {
                    // The cast back to YEAR_ITEM is the unchecked cast that the suppression on the
                    // function covers.
                    return@map it.copy(
                        state = it.state.copy(
                            isLoading = true
                        )
                    ) as YEAR_ITEM
                } else it
            }
            ResponseResult.Success(resultList)
        } catch (e: Exception) {
            // Any exception raised while mapping becomes an error result with a new ErrorModelNew,
            // and the exception itself is dropped.
            ResponseResult.Error(error = ErrorModelNew())
        }
    }

}
