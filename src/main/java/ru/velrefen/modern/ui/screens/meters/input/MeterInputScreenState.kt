/*
 * Holds the full UI state of the meter reading input screen as an immutable data class that can be
 * saved to and restored from an Android Parcel. writeToParcel writes the fields in a fixed order,
 * and the CREATOR companion reads them back in that same order, so the two must always be changed
 * together.
 */
package ru.velrefen.modern.ui.screens.meters.input

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.domain.models_old.meters.MeterNewValue
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.meters.common.MeterInputState
import ru.velrefen.modern.ui.screens.meters.common.MeterNextPeriodBillingState
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState

/**
 * Every property has a default, so MeterInputScreenState() describes the initial screen: label and
 * send button loading, page loaded, all dialogs gone.
 */
data class MeterInputScreenState(
    val cachedMeterNewValue: MeterNewValue? = null,
    val showWaitingPlaceholder: Boolean = false,

    val meterLabelState: MeterLabelState = MeterLabelState.Loading,
    val buttonSendValuesState: ButtonState = ButtonState.Loading,
    val meterInputState: MeterInputState = MeterInputState(),
    val meterNextPeriodBillingState: MeterNextPeriodBillingState = MeterNextPeriodBillingState.Gone,
    val pageState: PageState = PageState.Loaded,
    val newValueTooBigDialogState: DialogState = DialogState.Gone,
    val newValueSuccessSendDialogState: DialogState = DialogState.Gone,

    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable {
    /**
     * Returns no content flags, as the Parcelable contract allows when no file descriptors are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading int marks presence, 0 for null and 1 for the value's own fields after it;
            // createFromParcel treats a 0 as null.
            if (cachedMeterNewValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cachedMeterNewValue.writeToParcel(parcel, flags)
            }
            // The Boolean is stored as an int, true as 1 and false as 0, and is read back as true
            // for anything non-zero.
            writeInt(if (showWaitingPlaceholder) 1 else 0)
            // writeParcelable stores the class name ahead of the contents, so subtypes such as
            // Loading or Gone come back as the right type when read with a class loader.
            writeParcelable(meterLabelState, flags)
            writeParcelable(buttonSendValuesState, flags)
            // Written inline without class info, so it must be read with MeterInputState.CREATOR
            // rather than readParcelable.
            meterInputState.writeToParcel(parcel, flags)
            writeParcelable(meterNextPeriodBillingState, flags)
            writeParcelable(pageState, flags)
            writeParcelable(newValueTooBigDialogState, flags)
            writeParcelable(newValueSuccessSendDialogState, flags)
            writeParcelable(errorDialogState, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MeterInputScreenState> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Each !! assumes the parcel came from writeToParcel, where these fields are never
            // null; a null slot throws here.
            MeterInputScreenState(
                cachedMeterNewValue = if (readInt() == 0) null else MeterNewValue.CREATOR.createFromParcel(
                    parcel
                ),
                showWaitingPlaceholder = readInt() != 0,
                meterLabelState = readParcelable<MeterLabelState>(
                    MeterInputScreenState::class.java.classLoader
                )!!,
                buttonSendValuesState = readParcelable<ButtonState>(
                    MeterInputScreenState::class.java.classLoader
                )!!,
                meterInputState = MeterInputState.CREATOR.createFromParcel(parcel),
                meterNextPeriodBillingState = readParcelable<MeterNextPeriodBillingState>(
                    MeterInputScreenState::class.java.classLoader
                )!!,
                pageState = readParcelable<PageState>(
                    MeterInputScreenState::class.java.classLoader
                )!!,
                newValueTooBigDialogState = readParcelable<DialogState>(
                    MeterInputScreenState::class.java.classLoader
                )!!,
                newValueSuccessSendDialogState = readParcelable<DialogState>(
                    MeterInputScreenState::class.java.classLoader
                )!!,
                errorDialogState = readParcelable<ErrorDialogState>(
                    MeterInputScreenState::class.java.classLoader
                )!!
            )
        }

        /**
         * Parcelable.Creator requires this; it returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<MeterInputScreenState?> {
            return arrayOfNulls(size)
        }
    }

}
