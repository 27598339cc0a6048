/*
 * Contract for expanding or collapsing one year in a list of year items, generic over the data
 * each year holds.
 */
package ru.velrefen.domain.usecase.payments

import android.os.Parcelable
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.YearItemDataView

interface GetExpandedYearListItemUseCase {
    operator fun <DATA : Parcelable, YEAR_ITEM : YearItemDataView<DATA>> invoke(
        isExpanded: Boolean,
        clickedYear: Int,
        yearList: List<YEAR_ITEM>,
        itemsList: List<DATA>? = null
    ): ResponseResult<List<YEAR_ITEM>>
}
