/*
 * Immutable UI state for the profile screen, parcelable so it can be saved and restored, and by
 * default showing no dialogs and no error.
 */
package ru.velrefen.modern.ui.screens.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

/**
 * The authMode default is read from LocalSettingsHelper each time an instance is built without
 * one, while copy() keeps the value already held.
 */
@Parcelize
data class ProfileScreenState(
    val configurationItemList: ConfigurationItemsList? = null,
    val baseConfigurationItemId: String = "",
    val showUnbindEsiaDialog: Boolean = false,
    val showDeleteProfileDialog: Boolean = false,
    val showDeletedProfileDialog: Boolean = false,
    val userState: UserState = UserState(),
    val authMode: AuthMode = LocalSettingsHelper.authMode,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
