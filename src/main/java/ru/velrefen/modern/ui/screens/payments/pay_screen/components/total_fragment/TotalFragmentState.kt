/*
 * Holds what the total screen shows (sum, address, payment type, loading and error-hint flags) and
 * saves and restores it through a Parcel. Fields are written and read in the same order.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.total_fragment

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.core.domain.common.UiText

data class TotalFragmentState(
    val canChangeSum: Boolean = false,
    val isLoading: Boolean = true,
    val sum: String = "0,00",
    val address: String? = "",
    val paymentType: UiText = UiText.DynamicString(""),
    val isTotalErrorHintShown: Boolean = false
) : Parcelable {
    /**
     * Zero, so the state holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canChangeSum) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeString(sum)
        // address is nullable; null is written and read back as null, while the default stays an
        // empty string.
        dest.writeString(address)
        // The cast requires the UiText instance to also be Parcelable, or writing fails.
        dest.writeParcelable(paymentType as Parcelable, flags)
        dest.writeInt(if (isTotalErrorHintShown) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalFragmentState> = object : Parcelable.Creator<TotalFragmentState> {
            override fun createFromParcel(parcel: Parcel): TotalFragmentState {
                return TotalFragmentState(
                    canChangeSum = parcel.readInt() != 0,
                    isLoading = parcel.readInt() != 0,
                    sum = parcel.readString()!!,
                    address = parcel.readString(),
                    paymentType = parcel.readParcelable<Parcelable>(TotalFragmentState::class.java.classLoader) as UiText,
                    isTotalErrorHintShown = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TotalFragmentState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
