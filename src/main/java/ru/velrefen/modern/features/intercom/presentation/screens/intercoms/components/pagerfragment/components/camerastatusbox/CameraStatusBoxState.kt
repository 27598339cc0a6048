/*
 * Represents a camera status box as one of three states (loading, error or loaded), each
 * parcelable so it can be written into a Bundle.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when expression over this state must cover all three objects or add an else
 * branch.
 */
sealed class CameraStatusBoxState : Parcelable {

    @Parcelize
    data object Loading : CameraStatusBoxState()

    @Parcelize
    data object Error : CameraStatusBoxState()

    @Parcelize
    data object Loaded : CameraStatusBoxState()
}
