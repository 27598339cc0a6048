package ru.velrefen.modern.ui.screens.payments.components.services_tab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of the invoice list of the services tab.
 */
sealed class ServicesTabState : Parcelable {

    /**
     * Each state is a parcelable object, so it survives being saved and restored.
     */
    @Parcelize
    data object Loading : ServicesTabState()

    @Parcelize
    data object Loaded : ServicesTabState()

    @Parcelize
    data object Empty : ServicesTabState()
}
