package ru.velrefen.modern.ui.screens.profile.settings.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Screen part of the second-factor confirmation states; they start loading.
 */
sealed class ConfirmSecondFactorScreenState : Parcelable {

    /**
     * The only case, so every instance of this type is Loading.
     */
    @Parcelize
    object Loading : ConfirmSecondFactorScreenState()
}
