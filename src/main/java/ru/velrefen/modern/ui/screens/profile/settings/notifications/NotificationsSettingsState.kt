/*
 * Holds the parcelable state of the notifications settings screen, which starts out loading, with
 * no dialog prompting a move to notification settings and no error dialog showing.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

@Parcelize
data class NotificationsSettingsState(
    val notificationsState: NotificationsScreenState = NotificationsScreenState.Loading,
    val goToNotificationSettingsDialog: Boolean? = false,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
