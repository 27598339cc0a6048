/*
 * Dashboard warning state: either hidden, or shown with a WarningMessageType and optional UiText,
 * and Parcelable so it can be saved and restored.
 */
package ru.velrefen.modern.ui.screens.dashboard.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.cards.WarningMessageType

sealed class WarningMessageState : Parcelable {

    @Parcelize
    object Gone : WarningMessageState()

    @Parcelize
    data class Visible(val warningType: WarningMessageType, val text: UiText? = null) : WarningMessageState()
}
