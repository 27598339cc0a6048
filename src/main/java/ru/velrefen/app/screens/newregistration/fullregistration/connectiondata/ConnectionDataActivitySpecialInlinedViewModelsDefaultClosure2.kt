/*
 * Lazily supplies the activity's ViewModelStore, reading it only when invoke runs rather than at
 * construction.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ConnectionDataActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
