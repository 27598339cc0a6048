/*
 * Returns the given activity's view model store, read at call time rather than captured when the
 * object is constructed.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AddressEnterActivitySpecialInlinedViewModelsDefaultClosure2(
        private val activity: ComponentActivity
) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
                return activity.viewModelStore
        }
}
