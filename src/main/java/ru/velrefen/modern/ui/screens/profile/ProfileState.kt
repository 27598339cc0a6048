/*
 * Holds profile screen state as a parcelable data class; all fields are vals, so changes need a
 * new instance, e.g. via copy().
 */
package ru.velrefen.modern.ui.screens.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.models.ConfigurationItemsList
import ru.velrefen.modern.data.network.dto.registration.AuthMode
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

/**
 * authMode's default reads SharedPreferencesHelper whenever no value is passed; userState starts
 * as Loading.
 */
@Parcelize
data class ProfileState(
    val configurationItemList: ConfigurationItemsList? = null,
    val baseConfigurationItemId: String = "",
    val showUnbindEsiaDialog: Boolean? = false,
    val showDeleteProfileDialog: Boolean = false,
    val showDeletedProfileDialog: Boolean = false,
    val userState: UserState = UserState.Loading,
    val authMode: AuthMode = SharedPreferencesHelper.getAuthMode(),
) : Parcelable
