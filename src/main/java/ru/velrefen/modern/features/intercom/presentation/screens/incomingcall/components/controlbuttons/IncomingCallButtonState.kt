/*
 * Parcelable wrapper that holds only the type of one call-screen button.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomingCallButtonState(
    val type: IncomingCallButtonType,
) : Parcelable
