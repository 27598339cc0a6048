/*
 * Detaches the given lifecycle observer from the back stack entry's lifecycle when the owning
 * Compose effect is disposed.
 */
package ru.velrefen.modern.ui.navigation.meters.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

class MeterListScreenContentMeterListScreenContentInvokeInlinedOnDisposeClosure2x1(
    private val backStackEntry: NavBackStackEntry,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Without this removal the observer would stay registered after the composable leaves the
        // screen.
        backStackEntry.lifecycle.removeObserver(observer)
    }
}
