/*
 * Holds the full payments screen state as one immutable value and flattens it into an Android
 * Parcel by hand so it can be saved and restored. The fields are written in declaration order and
 * read back in the same order. Flags go in as ints. The tabs state is embedded inline, and every
 * other nested state is written with its concrete class so the right subtype comes back.
 */
package ru.velrefen.modern.ui.screens.payments

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.components.PayScreenTabsState
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.DebtsFragmentState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.ServicesTabState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

/**
 * The defaults give the first frame: every data section starts as Loading, and the address
 * selector and error dialog start as Gone.
 */
data class PaymentsScreenState(
    val isStartedFromServiceTab: Boolean = false,
    val isUserVerified: Boolean = false,
    val isTabsShown: Boolean = false,
    val tabsState: PayScreenTabsState = PayScreenTabsState(),
    val isQrPaymentAvailable: Boolean = false,
    val isCalendarShown: Boolean = false,
    val summaryFragmentState: SummaryPaymentsState = SummaryPaymentsState.Loading,
    val servicesSummaryFragmentState: SummaryPaymentsState = SummaryPaymentsState.Loading,
    val utilitiesFilterChipsState: FilterChipsState = FilterChipsState.Loading,
    val servicesFilterChipsState: FilterChipsState = FilterChipsState.Loading,
    val servicesTabState: ServicesTabState = ServicesTabState.Loading,
    val debtsFragmentState: DebtsFragmentState = DebtsFragmentState.Loading,
    val addressSelectorState: AddressSelectorState = AddressSelectorState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable {
    /**
     * Zero reports that no file descriptors or other special objects are inside the parcel.
     */
    override fun describeContents() = 0

    /**
     * A Parcel has no field names, so the write order here must match the read order in
     * createFromParcel exactly. Adding, removing or reordering a field on only one side shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is stored as 1 and false as 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (isStartedFromServiceTab) 1 else 0)
        parcel.writeInt(if (isUserVerified) 1 else 0)
        parcel.writeInt(if (isTabsShown) 1 else 0)
        // This writes the tabs state without its class name, so the reader must build it with
        // PayScreenTabsState's own creator rather than readParcelable.
        tabsState.writeToParcel(parcel, flags)
        parcel.writeInt(if (isQrPaymentAvailable) 1 else 0)
        parcel.writeInt(if (isCalendarShown) 1 else 0)
        // Each nested state must be Parcelable at runtime, or this cast throws. writeParcelable
        // records the concrete class, so a subtype such as Loading is restored as itself.
        parcel.writeParcelable(summaryFragmentState as Parcelable, flags)
        parcel.writeParcelable(servicesSummaryFragmentState as Parcelable, flags)
        parcel.writeParcelable(utilitiesFilterChipsState as Parcelable, flags)
        parcel.writeParcelable(servicesFilterChipsState as Parcelable, flags)
        parcel.writeParcelable(servicesTabState as Parcelable, flags)
        parcel.writeParcelable(debtsFragmentState as Parcelable, flags)
        parcel.writeParcelable(addressSelectorState as Parcelable, flags)
        parcel.writeParcelable(errorDialogState as Parcelable, flags)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when restoring this class.
     */
    companion object CREATOR : Parcelable.Creator<PaymentsScreenState> {
        /**
         * Each nested state is read with this class's class loader so its recorded class can be
         * found. It is then cast back to the declared state type.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentsScreenState(
            isStartedFromServiceTab = parcel.readInt() != 0,
            isUserVerified = parcel.readInt() != 0,
            isTabsShown = parcel.readInt() != 0,
            tabsState = parcelableCreator<PayScreenTabsState>().createFromParcel(parcel),
            isQrPaymentAvailable = parcel.readInt() != 0,
            isCalendarShown = parcel.readInt() != 0,
            summaryFragmentState = parcel.readParcelable<Parcelable>(PaymentsScreenState::class.java.classLoader) as SummaryPaymentsState,
            servicesSummaryFragmentState = parcel.readParcelable<Parcelable>(PaymentsScreenState::class.java.classLoader) as SummaryPaymentsState,
            utilitiesFilterChipsState = parcel.readParcelable<Parcelable>(PaymentsScreenState::class.java.classLoader) as FilterChipsState,
            servicesFilterChipsState = parcel.readParcelable<Parcelable>(PaymentsScreenState::class.java.classLoader) as FilterChipsState,
            servicesTabState = parcel.readParcelable<Parcelable>(PaymentsScreenState::class.java.classLoader) as ServicesTabState,
            debtsFragmentState = parcel.readParcelable<Parcelable>(PaymentsScreenState::class.java.classLoader) as DebtsFragmentState,
            addressSelectorState = parcel.readParcelable<Parcelable>(PaymentsScreenState::class.java.classLoader) as AddressSelectorState,
            errorDialogState = parcel.readParcelable<Parcelable>(PaymentsScreenState::class.java.classLoader) as ErrorDialogState,
        )

        /**
         * This is used when the framework restores arrays of this state, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<PaymentsScreenState?> = arrayOfNulls(size)
    }
}
