/*
 * Holds the state of a service info screen and turns it into an Android Parcel and back, so the
 * state can be saved and restored. writeToParcel writes the fields in one fixed order and
 * CREATOR.createFromParcel reads them back in that same order. Any field added, removed or
 * reordered must be changed in both places, or later reads get the wrong bytes. Booleans are
 * stored as 1 or 0. Nullable values are stored as a presence int, followed by the object's own
 * data when present.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.TimeSlot
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState

/**
 * The defaults describe the first frame before any data arrives: service and button are loading,
 * every dialog is Gone, and no slot is chosen.
 */
data class ServiceInfoState(
    val serviceState: ServiceState = ServiceState.Loading,
    val showWaitingPlaceholder: Boolean = false,
    val isDebtorMessageShown: Boolean = false,
    val buttonState: OrderButtonState = OrderButtonState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val requestSuccessDialogState: RequestSuccessDialogState = RequestSuccessDialogState.Gone,
    val timeSlotSelectorState: TimeSlotSelectorState = TimeSlotSelectorState.Gone,
    val timeSlotFragmentState: TimeSlotFragmentState = TimeSlotFragmentState.Loading,
    val datesTimeSlotList: List<DatesTimeSlot?>? = null,
    val datesTimeSlot: DatesTimeSlot? = null,
    val timeSlot: TimeSlot? = null
) : BaseComposeScreenState, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceInfoState> = object : Parcelable.Creator<ServiceInfoState> {
            // Each cast throws if the stored value is null or of another type, so writeToParcel
            // must always write a non-null value of the matching type.
            override fun createFromParcel(source: Parcel): ServiceInfoState = ServiceInfoState(
                serviceState = source.readParcelable<Parcelable>(ServiceInfoState::class.java.classLoader) as ServiceState,
                showWaitingPlaceholder = source.readInt() != 0,
                isDebtorMessageShown = source.readInt() != 0,
                buttonState = source.readParcelable<Parcelable>(ServiceInfoState::class.java.classLoader) as OrderButtonState,
                errorDialogState = source.readParcelable<Parcelable>(ServiceInfoState::class.java.classLoader) as ErrorDialogState,
                requestSuccessDialogState = source.readParcelable<Parcelable>(ServiceInfoState::class.java.classLoader) as RequestSuccessDialogState,
                timeSlotSelectorState = source.readParcelable<Parcelable>(ServiceInfoState::class.java.classLoader) as TimeSlotSelectorState,
                timeSlotFragmentState = source.readParcelable<Parcelable>(ServiceInfoState::class.java.classLoader) as TimeSlotFragmentState,
                // presence flag, size, then a presence flag before each element
                datesTimeSlotList = if (source.readInt() == 0)
                    null
                else
                    List(source.readInt()) {
                        // Elements are read through DatesTimeSlot.CREATOR directly, not through
                        // readParcelable, because it.writeToParcel in writeToParcel writes no
                        // class name ahead of the data.
                        if (source.readInt() != 0)
                            DatesTimeSlot.CREATOR.createFromParcel(source)
                        else
                            null
                    },
                datesTimeSlot = if (source.readInt() != 0)
                    DatesTimeSlot.CREATOR.createFromParcel(source)
                else
                    null,
                timeSlot = if (source.readInt() != 0)
                    TimeSlot.CREATOR.createFromParcel(source)
                else
                    null
            )

            // Used when Android builds arrays of this type; arrayOfNulls gives size empty slots.
            override fun newArray(size: Int): Array<ServiceInfoState?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means none of the written data contains file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable writes the class name before the contents, which is why the reader needs
        // a class loader to rebuild the object.
        dest.writeParcelable(serviceState as Parcelable, flags)
        dest.writeInt(if (showWaitingPlaceholder) 1 else 0)
        dest.writeInt(if (isDebtorMessageShown) 1 else 0)
        dest.writeParcelable(buttonState as Parcelable, flags)
        dest.writeParcelable(errorDialogState as Parcelable, flags)
        dest.writeParcelable(requestSuccessDialogState as Parcelable, flags)
        dest.writeParcelable(timeSlotSelectorState as Parcelable, flags)
        dest.writeParcelable(timeSlotFragmentState as Parcelable, flags)
        // Example: the list [a, null] writes 1, then 2, then 1 followed by a's data, then 0 for
        // the null element.
        if (datesTimeSlotList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(datesTimeSlotList.size)
            datesTimeSlotList.forEach {
                if (it == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // The single selected date and time slot use the same flag-then-data layout as the list
        // elements, so a null writes only 0.
        if (datesTimeSlot == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            datesTimeSlot.writeToParcel(dest, flags)
        }
        if (timeSlot == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            timeSlot.writeToParcel(dest, flags)
        }
    }
}
