/*
 * Parcelable state of the call-screen controls. It stores the three buttons whose type can change
 * and builds the two ordered rows from them. The incoming row is decline, door, answer; the
 * accepted row is microphone, door, speaker, finish. Decline, answer and finish have no stored
 * state and are created again each time a row is read. The getters beneath the constructor expose
 * the stored fields under other names.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningIndicatorState

/**
 * Buttons stay hidden until the SIP account is registered; the door, speaker and microphone
 * buttons change type as they are pressed.
 */
@Parcelize
data class ControlButtonsState(
    val isVisibility: Boolean = false,
    val buttonsType: ControlButtonsType = ControlButtonsType.INCOMING_CALL,
    val buttonOpenDoor: IncomingCallButtonState = IncomingCallButtonState(IncomingCallButtonType.OPEN),
    val buttonSpeaker: IncomingCallButtonState = IncomingCallButtonState(IncomingCallButtonType.LOUD_SPEAKER),
    val buttonMicrophone: IncomingCallButtonState = IncomingCallButtonState(IncomingCallButtonType.MICROPHONE_ON),
    val doorOpeningIndicatorState: DoorOpeningIndicatorState = DoorOpeningIndicatorState.Gone,
) : Parcelable {
    /**
     * These aliases return the stored fields unchanged.
     */
    val isVisible: Boolean get() = isVisibility
    val displayedButtonsType: ControlButtonsType get() = buttonsType
    val openingDoorIndicatorState: DoorOpeningIndicatorState get() = doorOpeningIndicatorState

    /**
     * A new list is built on every read, so two reads are equal but are not the same instance.
     */
    val visibleIncomingCallButtonsSorted: List<IncomingCallButtonState>
        get() = listOf(IncomingCallButtonState(IncomingCallButtonType.DECLINE), buttonOpenDoor, IncomingCallButtonState(IncomingCallButtonType.ANSWER))

    /**
     * The same buttonOpenDoor value appears in both rows, so a door opened before answering still
     * shows as opened afterwards.
     */
    val visibleAcceptedCallButtonsSorted: List<IncomingCallButtonState>
        get() = listOf(buttonMicrophone, buttonOpenDoor, buttonSpeaker, IncomingCallButtonState(IncomingCallButtonType.FINISH))
}
