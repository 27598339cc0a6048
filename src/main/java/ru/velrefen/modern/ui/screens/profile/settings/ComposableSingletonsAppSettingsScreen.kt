/*
 * Keeps, in one top-level value, a composable lambda that shows AppSettingsLoading.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    AppSettingsLoading()
}
