package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "check your e-mail" alert after a code was sent; destination is the address it went to.
 */
sealed class ShowCheckEmailAlertState : Parcelable {

    @Parcelize
    object Gone : ShowCheckEmailAlertState()

    /**
     * destination defaults to null, so Visible() is valid when no address is known.
     */
    @Parcelize
    data class Visible(val destination: String? = null) : ShowCheckEmailAlertState()
}
