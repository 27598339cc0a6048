/*
 * Supplies the activity's default ViewModelProvider.Factory, read again on each invoke.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PersonalDataFullActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
