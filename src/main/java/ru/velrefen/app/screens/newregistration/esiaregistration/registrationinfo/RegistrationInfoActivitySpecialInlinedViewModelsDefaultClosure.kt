/*
 * Supplies the activity's default view model factory, read each time it is invoked rather than
 * once at construction.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RegistrationInfoActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
