/*
 * Parcelable state of the full-screen image screen, pairing the image data with the error dialog
 * state that BaseComposeScreenState requires.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

/**
 * With no arguments it starts from a default image state, with the error dialog set to Gone.
 */
@Parcelize
data class FullScreenImageScreenState(
    val fullScreenImageState: FullScreenImageState = FullScreenImageState(),
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
): BaseComposeScreenState, Parcelable
