/*
 * Returns the activity's ViewModelStore when invoked, so view models kept there are scoped to that
 * activity.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ConfirmSecondFactorCodeActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
