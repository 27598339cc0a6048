/*
 * Parcelable state for the single-field entry screen: the title and label as UiText (both empty by
 * default), an error flag for the field, and the error dialog that BaseComposeScreenState
 * requires.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

/**
 * Holds no entered text; the screen keeps that itself and reports it through events.
 */
@Parcelize
data class QrEnterItemNameScreenState(
    val fieldTitle: UiText = UiText.DynamicString(""),
    val fieldSubtitle: UiText = UiText.DynamicString(""),
    val isItemNameError: Boolean = false,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
