/*
 * Load outcome of the adverts screen: loading, error, or success carrying the paging flow of
 * adverts.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.adverts

import android.os.Parcelable
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.velrefen.data.model.Advert

sealed class AdvertsState : Parcelable {

    @Parcelize
    object Loading : AdvertsState()

    @Parcelize
    object Error : AdvertsState()

    @Parcelize
    data class Success(val advertPager: @RawValue Flow<PagingData<Advert>>) : AdvertsState()
}
