/*
 * Parcelable top-bar state that starts out loading, with a string-resource title as the default
 * service name.
 */
package ru.velrefen.modern.ui.screens.requests.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText

@Parcelize
data class ServiceNameState(
    val isLoading: Boolean = true,
    val serviceName: UiText = UiText.StringResource(R.string.demonstration1_title),
) : Parcelable
