/*
 * Declares a generic operation that takes a clicked year and a list of year items. It returns a
 * list of the same item type wrapped in a ResponseResult.
 */
package ru.velrefen.domain.usecase.payments

import android.os.Parcelable
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.YearItemDataView

interface GetLoadingYearListItemUseCase {

    operator fun <
            DATA: Parcelable,
            YEAR_ITEM : YearItemDataView<DATA>
            > invoke(
        clickedYear: Int,
        yearList: List<YEAR_ITEM>
    ): ResponseResult<List<YEAR_ITEM>>

}
