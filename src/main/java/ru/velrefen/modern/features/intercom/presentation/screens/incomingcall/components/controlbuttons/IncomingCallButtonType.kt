package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.velrefen.R

/**
 * Every control button of the call screen; the icon and title are the ones the button shows.
 */
enum class IncomingCallButtonType(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    /**
     * The button composable reads iconRes and titleRes directly to draw each entry.
     */
    OPEN(R.drawable.ic_smart_house_door_opened, R.string.smart_house_intercom_open_door_button_closed),
    /**
     * OPEN's opened state: a filled icon and an opened title.
     */
    OPENED(R.drawable.ic_smart_house_door_opened_filled, R.string.smart_house_intercom_open_door_button_opened),
    DECLINE(R.drawable.ic_call_decline, R.string.smart_house_incoming_call_button_decline),
    /**
     * FINISH uses DECLINE's icon with a title of its own.
     */
    FINISH(R.drawable.ic_call_decline, R.string.smart_house_incoming_call_button_finish),
    ANSWER(R.drawable.ic_call, R.string.smart_house_incoming_call_button_answer),
    HEADSET(R.drawable.ic_headset, R.string.smart_house_incoming_call_button_headset),
    LOUD_SPEAKER(R.drawable.ic_speaker_loud, R.string.smart_house_incoming_call_button_speaker),
    /**
     * Both speaker types share one title; only the icon tells them apart.
     */
    REGULAR_SPEAKER(R.drawable.ic_speaker_regular, R.string.smart_house_incoming_call_button_speaker),
    MICROPHONE_ON(R.drawable.ic_microphone, R.string.smart_house_incoming_call_button_microphone),
    /**
     * Likewise, the microphone states differ only by icon.
     */
    MICROPHONE_OFF(R.drawable.ic_microphone_muted, R.string.smart_house_incoming_call_button_microphone),
}
