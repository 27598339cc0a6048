/*
 * Defines the meter list screen's page states as a closed, parcelable set, so the current state
 * can be saved and restored as a Parcelable and matched exhaustively.
 */
package ru.velrefen.modern.ui.screens.meters.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState

@Parcelize
sealed class MeterListScreenPageState(
) : Parcelable {

    data object Loading : MeterListScreenPageState()

    /**
     * The list defaults to empty, so an empty Loaded is possible and stays distinct from
     * NoMetersInSelectedAddress.
     */
    data class Loaded(
        val meterInfoList: List<MeterInfoState> = listOf()
    ) : MeterListScreenPageState()

    data object Error : MeterListScreenPageState()

    data object NoMetersInSelectedAddress : MeterListScreenPageState()

    data object NeedUserVerification : MeterListScreenPageState()

}
