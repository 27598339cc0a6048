/*
 * Lazily supplies CreationExtras: a non-null result from the optional producer wins, and a missing
 * producer or a null result falls back to the activity's default extras.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ConnectionDataActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
