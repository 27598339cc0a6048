/*
 * Holds the whole UI state of a request-creation screen: the sub-states of its selector, fragment,
 * button and dialogs, the date strings, the permission and validation flags, the visitor,
 * transport and dynamic-field lists, and the error dialog state. Parcelable is written by hand.
 * The private constructor reads the values in exactly the order writeToParcel writes them, and
 * CREATOR is how the platform reaches that constructor. Any field that is added, removed or
 * reordered must change both methods together, or every later read picks up the wrong bytes.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.velrefen.data.model.Transport
import ru.velrefen.data.model.Visitor
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.requests.components.ServiceNameState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

/**
 * The two transport lists are MutableState objects rather than plain lists, and copy() on a data
 * class is shallow. Every copy made with copy() therefore shares the same state holders, and
 * setting .value through one copy is seen by all of them.
 */
data class NewKppCreateRequestState(
    val addressSelectorState: AddressSelectorState = AddressSelectorState.Gone,
    val customerAddressFragmentState: CustomerAddressFragmentState = CustomerAddressFragmentState.Loading,
    val buttonState: ButtonState = ButtonState.Loading,
    val requestSuccessDialogState: RequestSuccessDialogState = RequestSuccessDialogState.Gone,
    val buttonListDialogState: ButtonListDialogState = ButtonListDialogState.Gone,

    val whenDate: String? = "",
    val fromDate: String? = "",
    val toDate: String? = "",
    val isReusablePassAllowed: Boolean = false,
    val isCarPassAllowed: Boolean = false,
    val isMultiUsed: Boolean = false,
    val isDateError: Boolean = false,
    val isVisitorError: Boolean = false,
    val isTransportError: Boolean = false,
    val isDynamicFieldsFillError: Boolean = false,
    val isNewPassNotificationToGuestEnabled: Boolean = false,
    val showWaitingPlaceholder: Boolean = false,

    val serviceNameState: ServiceNameState = ServiceNameState(),

    val showVisitorList: List<Visitor> = listOf(Visitor()),
    val showTransportList: MutableState<List<Transport>> = mutableStateOf(listOf(Transport())),
    val showSearchTransportsResult: MutableState<List<Transport>> = mutableStateOf(emptyList()),
    val dynamicFieldsList: List<ObjectDynamicField> = emptyList(),

    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
): BaseComposeScreenState, Parcelable {

    /**
     * Each argument consumes the next value in the parcel, in declaration order. The sub-states
     * come back as Parcelable and are cast to their declared types. The date strings keep null if
     * null was written.
     */
    private constructor(source: Parcel) : this(
        source.readParcelable<Parcelable>(NewKppCreateRequestState::class.java.classLoader) as AddressSelectorState,
        source.readParcelable<Parcelable>(NewKppCreateRequestState::class.java.classLoader) as CustomerAddressFragmentState,
        source.readParcelable<Parcelable>(NewKppCreateRequestState::class.java.classLoader) as ButtonState,
        source.readParcelable<Parcelable>(NewKppCreateRequestState::class.java.classLoader) as RequestSuccessDialogState,
        source.readParcelable<Parcelable>(NewKppCreateRequestState::class.java.classLoader) as ButtonListDialogState,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        parcelableCreator<ServiceNameState>().createFromParcel(source),
        mutableListOf<Visitor>().apply {
            // The visitor list is stored as a count followed by raw Visitor bodies with no class
            // name, matching the write side. For example, two visitors give the int 2 and then two
            // bodies, each rebuilt through Visitor's generated creator.
            val count = source.readInt()
            repeat(count) { add(parcelableCreator<Visitor>().createFromParcel(source)) }
        },
        source.readValue(NewKppCreateRequestState::class.java.classLoader)
                as MutableState<List<Transport>>,
        source.readValue(NewKppCreateRequestState::class.java.classLoader)
                as MutableState<List<Transport>>,
        mutableListOf<ObjectDynamicField>().apply {
            // Dynamic fields were written with writeParcelable, so each one carries its class name
            // and is read back with readParcelable. The !! throws if any entry comes back null.
            val count = source.readInt()
            repeat(count) {
                add(source.readParcelable(NewKppCreateRequestState::class.java.classLoader)!!)
            }
        },
        source.readParcelable<Parcelable>(NewKppCreateRequestState::class.java.classLoader) as ErrorDialogState,
    )

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the contract that the private constructor reads against.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(addressSelectorState as Parcelable, flags)
        writeParcelable(customerAddressFragmentState as Parcelable, flags)
        writeParcelable(buttonState as Parcelable, flags)
        writeParcelable(requestSuccessDialogState as Parcelable, flags)
        writeParcelable(buttonListDialogState as Parcelable, flags)
        writeString(whenDate)
        writeString(fromDate)
        writeString(toDate)
        // Each boolean is stored as 1 or 0. The reader treats any non-zero int as true.
        writeInt((if (isReusablePassAllowed) 1 else 0))
        writeInt((if (isCarPassAllowed) 1 else 0))
        writeInt((if (isMultiUsed) 1 else 0))
        writeInt((if (isDateError) 1 else 0))
        writeInt((if (isVisitorError) 1 else 0))
        writeInt((if (isTransportError) 1 else 0))
        writeInt((if (isDynamicFieldsFillError) 1 else 0))
        writeInt((if (isNewPassNotificationToGuestEnabled) 1 else 0))
        writeInt((if (showWaitingPlaceholder) 1 else 0))
        // Written directly with no class-name header, so the reader must use ServiceNameState's
        // creator instead of readParcelable.
        serviceNameState.writeToParcel(dest, flags)
        writeInt(showVisitorList.size)
        showVisitorList.forEach { it.writeToParcel(dest, flags) }
        // writeValue tags the value with a type chosen from the runtime class of the state holder,
        // and readValue decodes it from that tag.
        writeValue(showTransportList)
        writeValue(showSearchTransportsResult)
        writeInt(dynamicFieldsList.size)
        dynamicFieldsList.forEach { writeParcelable(it, flags) }
        writeParcelable(errorDialogState as Parcelable, flags)
    }

    /**
     * Delegates to the private constructor, so all of the read logic stays in one place.
     */
    class Creator : Parcelable.Creator<NewKppCreateRequestState> {
        override fun createFromParcel(source: Parcel): NewKppCreateRequestState =
            NewKppCreateRequestState(source)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<NewKppCreateRequestState?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewKppCreateRequestState> = Creator()
    }
}
