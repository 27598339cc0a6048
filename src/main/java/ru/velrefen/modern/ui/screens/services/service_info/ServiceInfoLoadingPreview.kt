/*
 * Renders the full service loading placeholder on its own, with nothing around it.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.runtime.Composable

/**
 * Takes no arguments and holds no state; it only calls ServiceInfoLoading.
 */
@Composable
internal fun ServiceInfoLoadingPreview() {
    ServiceInfoLoading()
}
