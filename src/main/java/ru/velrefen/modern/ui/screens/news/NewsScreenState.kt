/*
 * Holds the news screen's error dialog state and filter chips state, and writes both to a Parcel
 * by hand so the companion creator can rebuild the screen state from them in the same order.
 */
package ru.velrefen.modern.ui.screens.news

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

data class NewsScreenState(
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val filterChipsState: FilterChipsState = FilterChipsState.Loading
) : BaseComposeScreenState, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The casts need each state value to implement Parcelable, and the write order here must
        // match the read order in createFromParcel.
        parcel.writeParcelable(errorDialogState as Parcelable, flags)
        parcel.writeParcelable(filterChipsState as Parcelable, flags)
    }

    /**
     * Zero declares no file descriptors among the written contents.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsScreenState> {
        override fun createFromParcel(parcel: Parcel): NewsScreenState {
            // Reads the error dialog first and the chips second, matching the write order; this
            // class's loader resolves their concrete classes.
            return NewsScreenState(
                parcel.readParcelable<Parcelable>(NewsScreenState::class.java.classLoader) as ErrorDialogState,
                parcel.readParcelable<Parcelable>(NewsScreenState::class.java.classLoader) as FilterChipsState
            )
        }

        override fun newArray(size: Int): Array<NewsScreenState?> {
            return arrayOfNulls(size)
        }
    }
}
