/*
 * Holds the immutable state of a QR payment screen and saves it to and restores it from an Android
 * Parcel. Its fields cover a title, three data sections, three bottom pickers, an error dialog and
 * a button. writeToParcel and the CREATOR must handle the fields in the same order, because a
 * Parcel carries values by position, not by name. The defaults describe a screen that is still
 * loading, with the pickers hidden and no error shown.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.DateSelectorState
import ru.velrefen.modern.ui.screens.base.interfaces.BottomItemsSelectorState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment.AcceptorDataFragmentState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment.PaymentDataFragmentState

/**
 * Any new field must be written in writeToParcel and read in createFromParcel at the same
 * position, or every later read gets the wrong value.
 */
data class QrScanPaymentScreenState(
    val title: String = "",
    val paymentDataFragmentState: PaymentDataFragmentState = PaymentDataFragmentState.Loading,
    val payerDataFragmentState: PayerDataFragmentState = PayerDataFragmentState.Loading,
    val acceptorDataFragmentState: AcceptorDataFragmentState = AcceptorDataFragmentState.Loading,
    val servicePickerState: BottomItemsSelectorState = BottomItemsSelectorState.Hidden,
    val addressPickerState: BottomItemsSelectorState = BottomItemsSelectorState.Hidden,
    val paymentPeriodPickerState: DateSelectorState = DateSelectorState.Hidden,
    val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val buttonState: ButtonState = ButtonState.Loading,
) : Parcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QrScanPaymentScreenState> =
            object : Parcelable.Creator<QrScanPaymentScreenState> {
                // Reads the title and then the eight sub-states in the order writeToParcel wrote
                // them. This class's class loader lets readParcelable build each concrete state
                // class, and the non-null asserts throw if a null comes back.
                override fun createFromParcel(parcel: Parcel): QrScanPaymentScreenState {
                    return QrScanPaymentScreenState(
                        title = parcel.readString()!!,
                        paymentDataFragmentState = parcel.readParcelable(QrScanPaymentScreenState::class.java.classLoader)!!,
                        payerDataFragmentState = parcel.readParcelable(QrScanPaymentScreenState::class.java.classLoader)!!,
                        acceptorDataFragmentState = parcel.readParcelable(QrScanPaymentScreenState::class.java.classLoader)!!,
                        servicePickerState = parcel.readParcelable(QrScanPaymentScreenState::class.java.classLoader)!!,
                        addressPickerState = parcel.readParcelable(QrScanPaymentScreenState::class.java.classLoader)!!,
                        paymentPeriodPickerState = parcel.readParcelable(QrScanPaymentScreenState::class.java.classLoader)!!,
                        errorDialogState = parcel.readParcelable(QrScanPaymentScreenState::class.java.classLoader)!!,
                        buttonState = parcel.readParcelable(QrScanPaymentScreenState::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<QrScanPaymentScreenState?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns 0, declaring no file descriptors among the contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The title goes first as a string; the rest follow as parcelables, with the caller's
            // flags passed on.
            writeString(title)
            writeParcelable(paymentDataFragmentState, flags)
            writeParcelable(payerDataFragmentState, flags)
            writeParcelable(acceptorDataFragmentState, flags)
            writeParcelable(servicePickerState, flags)
            writeParcelable(addressPickerState, flags)
            writeParcelable(paymentPeriodPickerState, flags)
            writeParcelable(errorDialogState, flags)
            writeParcelable(buttonState, flags)
        }
    }
}
