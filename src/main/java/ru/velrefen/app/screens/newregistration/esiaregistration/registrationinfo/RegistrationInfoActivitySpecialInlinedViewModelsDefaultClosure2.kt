/*
 * Supplies the activity's ViewModelStore, so the view models it creates belong to that activity.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RegistrationInfoActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
