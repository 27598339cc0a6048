/*
 * Holds a single composable lambda that renders DocumentsScreenLoading, created once and then
 * reused.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDocumentsScreenKt {

    val lambda1: @Composable () -> Unit = {
        DocumentsScreenLoading()
    }
}
