/*
 * Parcelable flags for intercom, camera and call features, each false by default.
 */
package ru.velrefen.modern.ui.screens.dashboard.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntercomServicesState(
    val isIntercomsShown: Boolean = false,
    val isCamerasShown: Boolean = false,
    val isCallsEnabled: Boolean = false
) : Parcelable {
    /**
     * True when cameras or intercoms are shown; the calls flag plays no part.
     */
    val isAnyIntercomsServicesShown: Boolean
        get() = isCamerasShown || isIntercomsShown
}
