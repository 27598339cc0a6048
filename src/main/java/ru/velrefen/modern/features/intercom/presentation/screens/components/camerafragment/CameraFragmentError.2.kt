package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.runtime.Composable

/**
 * This preview shows the error view with the flag set; the one below shows it cleared.
 */
private val lambda1: @Composable () -> Unit = {
    CameraFragmentError(true) {}
}

private val lambda2: @Composable () -> Unit = {
    CameraFragmentError(false) {}
}

/**
 * The click handler is empty because a preview needs no action.
 */
private val lambda3: @Composable () -> Unit = {
    IntercomCameraFragmentError {}
}
