package ru.velrefen.app.screens.main

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this local with no provider above it throws, so the currency symbol must always be
 * supplied explicitly.
 */
val LocalCurrencySymbolProvider: ProvidableCompositionLocal<String> =
    staticCompositionLocalOf { error("LocalCurrencySymbolProvider not initialized") }
