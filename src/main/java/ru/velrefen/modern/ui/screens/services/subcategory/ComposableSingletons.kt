package ru.velrefen.modern.ui.screens.services.subcategory

import androidx.compose.runtime.Composable

/**
 * Holds a composable lambda in one shared instance so every use reuses the same object.
 */
object ComposableSingletons {
    // Content shown while the subcategories are loading.
    internal val lambda1: @Composable () -> Unit = {
        SubcategoryLoading()
    }
}
