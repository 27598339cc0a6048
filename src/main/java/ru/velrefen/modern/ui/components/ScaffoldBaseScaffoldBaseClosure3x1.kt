/*
 * Wraps a composable lambda; invoke simply calls the stored content within the caller's
 * composition.
 */
package ru.velrefen.modern.ui.components

import androidx.compose.runtime.Composable

internal class ScaffoldBaseScaffoldBaseClosure3x1(private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
