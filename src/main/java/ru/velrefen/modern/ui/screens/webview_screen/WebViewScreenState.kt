/*
 * Holds the web view screen's parcelable UI state: the loading flag, page URL and title, the
 * document flags and the error dialog.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

@Parcelize
data class WebViewScreenState(
    val isLoading: Boolean = true,
    val url: String = "",
    val title: String = "",
    val isPdf: Boolean = false,
    val isOnLocalStorage: Boolean = false,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
