/*
 * Lazily supplies the activity's default ViewModelProvider.Factory, reading it only when invoke
 * runs rather than at construction.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ConnectionDataActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
