package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Countdown to the next code request: hidden, running from secondsToNextCode, or finished (the
 * resend link is active).
 */
sealed class TimerForNextCodeState : Parcelable {

    @Parcelize
    object Gone : TimerForNextCodeState()

    /**
     * secondsToNextCode is nullable, so Visible can exist before a countdown value is known.
     */
    @Parcelize
    data class Visible(val secondsToNextCode: Int?) : TimerForNextCodeState()

    @Parcelize
    object Finished : TimerForNextCodeState()
}
