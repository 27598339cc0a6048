/*
 * Returns the given activity's default view model factory, read from the activity each time invoke
 * is called rather than at construction.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AddressEnterActivitySpecialInlinedViewModelsDefaultClosure(
        private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
                return activity.defaultViewModelProviderFactory
        }
}
