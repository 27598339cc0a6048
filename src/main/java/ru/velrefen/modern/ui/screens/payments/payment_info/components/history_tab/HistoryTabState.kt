/*
 * Holds the history tab's UI state, starting in Loading, and implements Parcelable by hand so the
 * state survives being saved and restored; writeToParcel stores the single nested state and
 * CREATOR reads it back from that same slot.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState

data class HistoryTabState(
    val sumTitleSubtitleFragmentState: SumTitleSubtitleFragmentState = SumTitleSubtitleFragmentState.Loading
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTabState> =
            object : Parcelable.Creator<HistoryTabState> {
                // Reads with this class's class loader and asserts non-null, so a parcel holding
                // null in this slot throws rather than yielding a state.
                override fun createFromParcel(source: Parcel) = HistoryTabState(
                    source.readParcelable<SumTitleSubtitleFragmentState>(HistoryTabState::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<HistoryTabState?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeParcelable(sumTitleSubtitleFragmentState, flags)
    }
}
