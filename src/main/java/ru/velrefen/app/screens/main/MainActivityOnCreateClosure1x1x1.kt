/*
 * A coroutine body that only starts the currency symbol flow in local settings and ignores the
 * scope.
 */
package ru.velrefen.app.screens.main

import kotlinx.coroutines.CoroutineScope
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

internal class MainActivityOnCreateClosure1x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocalSettingsHelper.initCurrencySymbolFlow()
    }
}
