/*
 * Tracks registration progress as a current stage out of a fixed step count, and can be passed in
 * a Parcel.
 */
package ru.velrefen.domain.models_old.progress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationProgress(
    var registrationStage: Int,
    val registrationStep: Int
) : Parcelable {
    val current: Int
        get() = registrationStage

    val max: Int
        get() = registrationStep

    /**
     * Advances current by one. max is a val, so it cannot change after construction.
     */
    fun up() {
        registrationStage++
    }
}
