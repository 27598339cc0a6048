/*
 * Parcelable snapshot of the three video control buttons' states and the matching rotate,
 * full-screen and audio flags.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.buttons.ButtonState

/**
 * The defaults hide every button and turn every flag off.
 */
@Parcelize
data class VideoSettingsState(
    val buttonRotateVideoState: ButtonState = ButtonState.Gone,
    val buttonFullScreenVideoState: ButtonState = ButtonState.Gone,
    val buttonToggleAudio: ButtonState = ButtonState.Gone,

    val isVideoRotated: Boolean = false,
    val isVideoFullScreen: Boolean = false,
    val isAudioEnabled: Boolean = false
) : Parcelable
