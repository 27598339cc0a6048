/*
 * Returns the activity's ViewModelStore when invoked, so the lookup waits until the function is
 * called.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LoginPasswordActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : kotlin.Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
